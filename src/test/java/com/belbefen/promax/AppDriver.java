/*
 * Drives the app under Robolectric the way a device and a user would. standIn must be called first
 * in each test: it detects a new Application, empties the app's and libraries' statics and the
 * request log, and on first use starts one StandInServer and points the JVM's HTTP proxy at it.
 * launch and start take activities through their lifecycle, answer permission requests and idle
 * the main looper. activate and next chain the splash screen to the screen it starts, and served,
 * count, texts and screenshot let tests inspect traffic, database and screen.
 */
package com.belbefen.promax;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import androidx.core.content.FileProvider;

import com.belbefen.promax.database.AppDatabase;
import com.belbefen.promax.stubs.StandInServer;
import com.belbefen.promax.utils.PublicConst;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The host's part of running the app: the stand-in servers, the launcher, permissions, the looper. */
public final class AppDriver {
    /**
     * Started once and kept for the JVM's life; nothing here stops it, so later tests reuse its
     * port.
     */
    private static StandInServer server;
    /** The stand-ins' log of the requests served since the test began, a line each (method host path?query status). */
    public static final StringBuffer requests = new StringBuffer();
    /**
     * The Application seen at the last standIn call; a different one means a new test, which
     * triggers newProcess.
     */
    private static Application process;

    static {
        // Runs on first use of the class, before test code reaches Retrofit, so its platform is
        // chosen while the property reads Dalvik.
        androidPlatform();
    }

    private AppDriver() {
    }

    /** Retrofit picks its platform by java.vm.name: as on a device, its callbacks then run on the main looper. */
    private static void androidPlatform() {
        String vm = System.getProperty("java.vm.name");
        // Class.forName initialises retrofit2.Platform while the property reads Dalvik; the
        // finally block restores the real value for all other code.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Starts the stand-in servers once and points the JVM's plain-HTTP traffic at them. */
    public static synchronized StandInServer standIn() throws Exception {
        // Robolectric gives each test a new Application, so an identity comparison tells that a
        // new test began.
        if (process != app()) {
            process = app();
            newProcess();
        }
        if (server == null) {
            PrintStream out = System.out;
            // Every println through System.out, the servers' request lines among them, is also
            // appended to requests; autoflush keeps the console output immediate.
            System.setOut(new PrintStream(out, true) {
                @Override
                public void println(String line) {
                    requests.append(line).append('\n');
                    super.println(line);
                }
            });
            // Port 0 lets the system pick a free port, which getPort reads back for the proxy
            // setting.
            server = StandInServer.start(0);
            // With the proxy set, plain-HTTP requests to any host name reach this server, so the
            // app's own URLs work unchanged.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        }
        return server;
    }

    /** Each test is a new process on a device: the statics that the app and its libraries keep start empty. */
    private static void newProcess() throws Exception {
        // The log restarts so served only sees this test's requests.
        requests.setLength(0);
        PublicConst.sharedPreferences = null;
        PublicConst.editor = null;
        PublicConst.USER_NAME = PublicConst.PASSWORD = PublicConst.MAC_ADDRESS = null;
        clearStatic(AppDatabase.class, "instance");
        clearStatic(FileProvider.class, "sCache");
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A map is emptied in place rather than replaced; any other value is set to null, so the
        // next lookup starts from nothing.
        if (field.get(null) instanceof Map)
            ((Map<?, ?>) field.get(null)).clear();
        else
            field.set(null, null);
    }

    /** Whether the stand-ins have served a request whose log line holds every part. */
    public static boolean served(String... parts) {
        // Each log line is tested on its own: served("vod_id=207&", " 200") is true only if a
        // single line holds both parts. With no parts it is always true.
        return Arrays.stream(requests.toString().split("\n")).anyMatch(line -> Arrays.stream(parts).allMatch(line::contains));
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the manifest's launcher activity and answers its permission request as the system would. */
    public static Activity launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity start(Intent intent) throws Exception {
        // The class is loaded from the intent's component name, so the intent must name an
        // explicit component.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume and makes the activity visible, so permission
        // requests made in those callbacks are already recorded when answerPermissions looks.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        answerPermissions(activity);
        idle();
        return activity;
    }

    /** Types the account into the activation screen, presses Activate and waits until the app starts its next screen. */
    public static Activity activate(String user, String password) throws Exception {
        Activity splash = launch();
        ((EditText) splash.findViewById(R.id.username_editText)).setText(user);
        ((EditText) splash.findViewById(R.id.password_editText)).setText(password);
        splash.findViewById(R.id.activate_btn).performClick();
        // peek leaves the started intent queued so next can still take it; idleUntil keeps the
        // looper running while activation's network calls complete.
        idleUntil("home", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return splash;
    }

    /** Starts the activity that the app asked the system to start last, which must be of the given type. */
    public static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // getNextStartedActivity removes the intent from the queue, so calling next twice for one
        // start fails the second time.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        return type.cast(start(intent));
    }

    /** Grants each requested permission that the manifest declares, refuses the others. */
    static void answerPermissions(Activity activity) throws PackageManager.NameNotFoundException {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null)
            return;
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        // GET_PERMISSIONS fills requestedPermissions with the manifest's declared permissions,
        // which decide each answer.
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS);
        List<String> declared = Arrays.asList(info.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        // results keeps the request's order: asking for a declared A and an undeclared B gives
        // GRANTED then DENIED, and only A is granted to the application.
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            boolean granted = declared.contains(permission);
            if (granted)
                shadowOf(app()).grantPermissions(permission);
            results[i] = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // The answer is delivered straight to the activity, as the system would after the user
        // chose.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Runs what is due on the main looper. */
    public static int count(String table) {
        // Returns the row count of the named table: the query yields one row with one column, read
        // after moveToFirst, and try-with-resources closes the cursor.
        try (Cursor c = AppDatabase.getInstance(app()).getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    public static void idle() {
        // Runs the tasks already due on the main looper without moving its clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while background work (network, database) goes on, until the condition holds. */
    public static void idleUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // Gives up 20 seconds after the call; the condition is checked right after each idle, so
        // one already true returns at once.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for " + what);
            // The pause lets background threads make progress between looper runs.
            Thread.sleep(20);
        }
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped as well.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Empty texts are left out; children are visited depth first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the activity must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

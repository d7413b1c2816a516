/*
 * Shows the main menu's account expiry text and wires its six menu entries. onCreateView inflates
 * the layout into the static binding field, so onViewCreated and showAccountExpiry can only run
 * after it. onViewCreated fills the expiry label, then gives every entry the same focus handler
 * and its own click listener. The focus handler only forwards focus gain or loss to MainActivity's
 * static uiHandler as message 0 or 1. The expiry text reads "exp_date" and "exp_date_long" from
 * the shared preferences held in PublicConst.
 */
package com.belbefen.promax.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belbefen.promax.databinding.FragmentMenuBindingImpl;
import com.belbefen.promax.binding.MenuBindingFactory;
import com.belbefen.promax.utils.PublicConst;

import java.util.Locale;
import java.util.Objects;

public class MenuFragment extends Fragment {

    /**
     * Static, so each new view replaces it, and any code reading MenuFragment.binding sees the
     * views of the fragment created last.
     */
    public static FragmentMenuBindingImpl binding;

    /**
     * The returned root becomes this fragment's view; the binding has to be assigned here because
     * onViewCreated reads it right away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = MenuBindingFactory.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the listeners are attached, so the label is filled before any menu entry can
        // react.
        showAccountExpiry();
        // All six entries share one handler, so the handler cannot tell which entry gained or lost
        // focus.
        binding.lilLive.setOnFocusChangeListener((v, hasFocus) -> sendMenuFocusMessage(hasFocus));
        binding.lilMovies.setOnFocusChangeListener((v, hasFocus) -> sendMenuFocusMessage(hasFocus));
        binding.lilSeries.setOnFocusChangeListener((v, hasFocus) -> sendMenuFocusMessage(hasFocus));
        binding.lilOndemand.setOnFocusChangeListener((v, hasFocus) -> sendMenuFocusMessage(hasFocus));
        binding.lilSettings.setOnFocusChangeListener((v, hasFocus) -> sendMenuFocusMessage(hasFocus));
        binding.lilExit.setOnFocusChangeListener((v, hasFocus) -> sendMenuFocusMessage(hasFocus));
        // Each click listener is given this fragment.
        binding.lilLive.setOnClickListener(new LiveClickListener(this));
        binding.lilMovies.setOnClickListener(new MoviesClickListener(this));
        binding.lilSeries.setOnClickListener(new SeriesClickListener(this));
        binding.lilOndemand.setOnClickListener(new OnDemandClickListener(this));
        binding.lilSettings.setOnClickListener(new SettingsClickListener(this));
        binding.lilExit.setOnClickListener(new ExitClickListener(this));
    }

    public void showAccountExpiry() {
        try {
            // Lazily loads the "user_info" preferences into the shared PublicConst field; if the
            // fragment is not attached, requireNonNull throws and the catch below leaves the label
            // untouched.
            if (PublicConst.sharedPreferences == null)
                PublicConst.sharedPreferences = Objects.requireNonNull(getActivity()).getSharedPreferences("user_info", 0);
            // The literal "Forever" skips every timestamp step and shows "Unlimited".
            if (!Objects.equals(PublicConst.sharedPreferences.getString("exp_date", ""), "Forever")) {
                long currentTimeStamp = System.currentTimeMillis() / 1000L;
                // Parsed before any text is set, so a missing or non-numeric value throws here and
                // the label keeps its layout text.
                long pastTimeStamp = Long.parseLong(Objects.requireNonNull(PublicConst.sharedPreferences.getString("exp_date_long", "")));
                binding.accountValid.setText(String.format(Locale.ENGLISH, "Expire in:\n %s", PublicConst.sharedPreferences.getString("exp_date", "")));
                // close to expiry: show the remaining days instead of the date
                if (currentTimeStamp > pastTimeStamp - 908940L) {
                    // Remaining seconds are divided by 86400 and truncated, e.g. 259200 seconds
                    // left shows "3 days". The check only compares the current time against the
                    // stored timestamp minus 908940, so it also holds after expiry.
                    binding.accountValid.setText(String.format(Locale.ENGLISH, "Expire in:\n %s", (Long.parseLong(Objects.requireNonNull(PublicConst.sharedPreferences.getString("exp_date_long", ""))) - currentTimeStamp) / 86400L + " days"));
                }
            } else {
                binding.accountValid.setText("Expire in:\nUnlimited");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends message 0 when focus is gained and 1 when it is lost; if uiHandler is still null,
     * nothing is sent.
     */
    public void sendMenuFocusMessage(boolean isFocusing) {
        if (isFocusing) {
            if (MainActivity.uiHandler != null) {
                MainActivity.uiHandler.sendEmptyMessage(0);
            }
        } else {
            if (MainActivity.uiHandler != null) {
                MainActivity.uiHandler.sendEmptyMessage(1);
            }
        }
    }
}

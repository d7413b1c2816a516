package com.belbefen.promax.di.component;

import android.app.Application;

import com.belbefen.promax.QuickPlayerApp;
import com.belbefen.promax.di.module.AppModule;

public interface AppComponent {

    /**
     * Both setters must be called before build(). The DaggerAppComponent builder throws
     * IllegalStateException if either is missing.
     */
    interface Builder {
        //Register created application instance to component
        void setApplication(Application application);

        //Register created modules instance to component
        void setAppModule(AppModule appModule);

        AppComponent build(); // Initialize builder and build
    }

    void inject(QuickPlayerApp app); // Do dependency injection in application class
}

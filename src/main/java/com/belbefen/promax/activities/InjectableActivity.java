package com.belbefen.promax.activities;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public class InjectableActivity extends AppCompatActivity implements HasAndroidInjector {
    DispatchingAndroidInjector<Object> injector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns the injector set by InjectableActivityMembersInjector. It is null until that injection
        // has run.
        return this.injector;
    }
}

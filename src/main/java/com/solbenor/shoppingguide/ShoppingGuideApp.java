package com.solbenor.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * The Application; it gives helpers without a context of their own the app context.
 */
public class ShoppingGuideApp extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so getAppContext returns null until the Application has been created.
        appContext = this;
    }

    public static Context getAppContext() {
        return appContext;
    }
}

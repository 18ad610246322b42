package com.google.firebase;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's FirebaseApp, which isn't served here: an app's context and the key its
 * stored state is kept under, and the default app that hands out its components (Crashlytics),
 * the members the app's code calls.
 */
public class FirebaseApp {
    private static final FirebaseApp DEFAULT_APP = new FirebaseApp(null, "[DEFAULT]");

    private final Context applicationContext;
    private final String name;
    private final Map<Class<?>, Object> components = new HashMap<>();

    public FirebaseApp(Context context, String name) {
        this.applicationContext = context == null ? null : context.getApplicationContext();
        this.name = name;
        components.put(FirebaseCrashlytics.class, new FirebaseCrashlytics());
    }

    /** The default app; the real one is made at the app's start, this one on first use. */
    public static FirebaseApp getInstance() {
        return DEFAULT_APP;
    }

    /** The app's component of the given type, or null when the app has none. */
    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getPersistenceKey() {
        return name;
    }
}

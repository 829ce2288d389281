// Stand-in for Firebase Crashlytics: keeps the custom keys and user id it is given; no crash was recorded before.
package com.google.firebase.crashlytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    public final Map<String, Object> customKeys = Collections.synchronizedMap(new HashMap<>());
    public volatile String userId;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public boolean didCrashOnPreviousExecution() {
        return false;
    }

    public void setCustomKey(String key, Object value) {
        customKeys.put(key, value);
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}

// Stand-in for Firebase Analytics: keeps the events it is given, in order.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Pair;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();
    public final List<Pair<String, Bundle>> events = new CopyOnWriteArrayList<>();

    public static FirebaseAnalytics getInstance() {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Pair<>(name, params));
    }
}

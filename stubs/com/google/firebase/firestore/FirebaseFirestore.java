// Stand-in for Cloud Firestore's FirebaseFirestore: one database in memory, shared by all clients of the process.
// getInstance() is the app's client. Other code here (the cards-server stand-in, tests playing other devices) writes
// through its own new FirebaseFirestore(), so the app's listeners get those writes as the server's (no pending writes).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    static final Gson gson = new Gson();
    private static final Map<String, JsonElement> documents = new HashMap<>();
    private static final List<Object[]> listeners = new ArrayList<>();
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public Task<Void> waitForPendingWrites() {
        return Tasks.forResult(null);
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    // Keeps the object's fields (as gson reads them); the document's listeners get the new state, the writer's own
    // listeners with pending writes, as Firestore's latency compensation gives them.
    static synchronized void write(FirebaseFirestore writer, String path, Object data) {
        JsonElement json = gson.toJsonTree(data);
        documents.put(path, json);
        for (Object[] l : listeners) if (l[1].equals(path)) deliver(l, json, l[0] == writer);
    }

    static synchronized ListenerRegistration listen(FirebaseFirestore client, String path, EventListener<DocumentSnapshot> listener) {
        Object[] l = {client, path, listener};
        listeners.add(l);
        deliver(l, documents.get(path), false);
        return () -> {
            synchronized (FirebaseFirestore.class) {
                listeners.remove(l);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Object[] l, JsonElement json, boolean pendingWrites) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (FirebaseFirestore.class) {
                if (!listeners.contains(l)) return;
            }
            ((EventListener<DocumentSnapshot>) l[2]).onEvent(new DocumentSnapshot(json, pendingWrites), null);
        });
    }
}

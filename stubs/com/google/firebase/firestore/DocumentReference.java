// Stand-in for Cloud Firestore's DocumentReference: set() and snapshot listeners on the in-memory database.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    private final FirebaseFirestore client;
    private final String path;

    DocumentReference(FirebaseFirestore client, String path) {
        this.client = client;
        this.path = path;
    }

    public Task<Void> set(Object data) {
        FirebaseFirestore.write(client, path, data);
        return Tasks.forResult(null);
    }

    // The listener gets the current document, then every change, on the main thread.
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return FirebaseFirestore.listen(client, path, listener);
    }
}

// Stand-in for Cloud Firestore's CollectionReference (see FirebaseFirestore).
package com.google.firebase.firestore;

/**
 * Document paths join ids with a slash.
 */
public class CollectionReference {
    private final FirebaseFirestore client;
    private final String path;

    CollectionReference(FirebaseFirestore client, String path) {
        this.client = client;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(client, path + "/" + documentPath);
    }
}

// Stand-in for Cloud Firestore's DocumentSnapshot: a document's fields at one moment, rebuilt into a class by gson.
package com.google.firebase.firestore;

import com.google.gson.JsonElement;

/**
 * A missing document has null data here.
 */
public class DocumentSnapshot {
    private final JsonElement data;
    private final SnapshotMetadata metadata;

    DocumentSnapshot(JsonElement data, boolean hasPendingWrites) {
        this.data = data;
        metadata = new SnapshotMetadata(hasPendingWrites);
    }

    public boolean exists() {
        return data != null;
    }

    public <T> T toObject(Class<T> valueType) {
        // Uses gson, not Firestore's own class mapper.
        return data == null ? null : FirebaseFirestore.gson.fromJson(data, valueType);
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    public static class SnapshotMetadata {
        private final boolean hasPendingWrites;

        SnapshotMetadata(boolean hasPendingWrites) {
            this.hasPendingWrites = hasPendingWrites;
        }

        public boolean hasPendingWrites() {
            return hasPendingWrites;
        }
    }
}

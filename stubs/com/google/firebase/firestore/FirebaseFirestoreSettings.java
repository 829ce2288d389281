// Stand-in for Cloud Firestore's FirebaseFirestoreSettings (the in-memory database has no disk cache to persist).
package com.google.firebase.firestore;

/**
 * Keeps only the persistence flag.
 */
public class FirebaseFirestoreSettings {
    private final boolean persistenceEnabled;

    private FirebaseFirestoreSettings(boolean persistenceEnabled) {
        this.persistenceEnabled = persistenceEnabled;
    }

    public boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }

    public static class Builder {
        private boolean persistenceEnabled = true;

        public boolean isPersistenceEnabled() {
            return persistenceEnabled;
        }

        /**
         * Returns void, unlike the real builder's chaining setter.
         */
        public void setPersistenceEnabled(boolean enabled) {
            persistenceEnabled = enabled;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(persistenceEnabled);
        }
    }
}

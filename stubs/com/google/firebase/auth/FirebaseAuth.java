// Stand-in for Firebase Authentication's FirebaseAuth. A custom token signs in only if the cards-server stand-in
// issued it here with issueCustomToken (the Admin SDK's createCustomToken); any other token fails.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sign-in sets the user at once and posts every registered listener to the main thread; issued
 * tokens live in a static map for the process.
 */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private static final Map<String, String> issuedTokens = new ConcurrentHashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    // A new custom token that signs in as uid.
    public static String issueCustomToken(String uid) {
        String token = UUID.randomUUID().toString();
        issuedTokens.put(token, uid);
        return token;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        notify(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * The returned task is already complete, unlike the real SDK's network sign-in.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        String uid = issuedTokens.get(token);
        if (uid == null) return Tasks.forException(new FirebaseException("The custom token format is incorrect."));
        FirebaseUser user = new FirebaseUser(uid);
        setCurrentUser(user);
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    public void signOut() {
        setCurrentUser(null);
    }

    private void setCurrentUser(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener l : listeners) notify(l);
    }

    private void notify(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public interface AuthResult {
        FirebaseUser getUser();
    }
}

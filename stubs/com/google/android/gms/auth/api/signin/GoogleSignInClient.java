// Stand-in for Google Sign-In's GoogleSignInClient (see GoogleSignIn). Silent sign-in fails only after an explicit sign-out.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    /**
     * Succeeds unless signOut came first; the real silentSignIn can also fail otherwise.
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        if (GoogleSignIn.signedOut) return Tasks.forException(new ApiException(new Status(4))); // SIGN_IN_REQUIRED
        return Tasks.forResult(GoogleSignIn.signedIn = GoogleSignIn.deviceAccount);
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<Void> signOut() {
        GoogleSignIn.signedIn = null;
        GoogleSignIn.signedOut = true;
        return Tasks.forResult(null);
    }
}

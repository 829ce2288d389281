// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth). The device has one Google account; it is signed in
// by silent sign-in or by any result of the sign-in screen, and stays so until signOut.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static final GoogleSignInAccount deviceAccount = new GoogleSignInAccount("112233445566778899001", "Card Player");
    static GoogleSignInAccount signedIn;
    static boolean signedOut;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        signedOut = false;
        return Tasks.forResult(signedIn = deviceAccount);
    }
}

// Stand-in for Play Games Services' Games entry points: the games client (where its popups go) and the players client.
package com.google.android.gms.games;

import android.content.Context;
import android.view.View;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
    public static GamesClient getGamesClient(Context context, GoogleSignInAccount account) {
        return new GamesClient();
    }

    public static PlayersClient getPlayersClient(Context context, GoogleSignInAccount account) {
        return new PlayersClient(account);
    }

    // No popups are drawn here.
    public static class GamesClient {
        public void setViewForPopups(View view) {
        }

        public void setGravityForPopups(int gravity) {
        }
    }
}

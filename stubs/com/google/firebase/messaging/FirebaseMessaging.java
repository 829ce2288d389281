// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: this install's registration token, and deliver(),
// by which the cards-server stand-in hands a message to the app's messaging service as the system would.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    // Runs onMessageReceived of the service that the manifest declares for com.google.firebase.MESSAGING_EVENT.
    public static void deliver(Context context, RemoteMessage message) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
            try {
                ((FirebaseMessagingService) Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance()).onMessageReceived(message);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

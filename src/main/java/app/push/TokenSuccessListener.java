package app.push;

import com.google.android.gms.tasks.OnSuccessListener;

import util.L;

/**
 * Receives this device's Firebase Cloud Messaging registration token when the splash asks for it,
 * and writes it to the debug log.
 */
public final class TokenSuccessListener implements OnSuccessListener<String> {

    @Override
    public final void onSuccess(String token) {
        L.d("FirebaseMessaging token: " + token);
    }
}

/*
 * Holds the current App Check token and restores it from persistent storage on construction. The
 * constructor opens the app's TokenStore, sets up background-refresh handling through
 * AppCheckInitializer, then reads the saved token type and token string and rebuilds cachedToken
 * from them.
 */
package appcheck;

import java.util.ArrayList;
import java.util.Objects;

import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppCheckTokenManager {
  public final ArrayList callbacks;
  public final ArrayList listeners;
  public final app.callback.ValueSupplier<?> internalProvider;
  public AppCheckToken cachedToken;

  public AppCheckTokenManager(
      FirebaseApp firebaseApp,
      app.callback.ValueSupplier<?> internalProvider) {
    Objects.requireNonNull(firebaseApp, "null reference");
    this.internalProvider = Objects.requireNonNull(internalProvider, "null reference");
    this.listeners = new ArrayList();
    this.callbacks = new ArrayList();
    TokenStore persistedTokenStore = new TokenStore(firebaseApp.getApplicationContext(), firebaseApp.getPersistenceKey());
    // The initializer gets this manager before cachedToken is restored, so its scheduler and
    // listener exist while cachedToken is still null.
    new AppCheckInitializer(firebaseApp.getApplicationContext(), this);
    // Restore the persisted token; an unknown token type clears the store.
    String type = persistedTokenStore.preferences.getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
    String tokenString = persistedTokenStore.preferences.getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
    if (type != null && tokenString != null) {
      try {
        int tokenTypeIndex = TokenType.valueOf(type).ordinal();
        // The first TokenType constant stores a JSON object with token, receivedAt and expiresIn,
        // and the second stores the raw JWT, which is parsed for its claims; any other type leaves
        // cachedToken null.
        if (tokenTypeIndex != 0) {
          if (tokenTypeIndex == 1) {
            this.cachedToken = AppCheckToken.parse(tokenString);
          }
        } else {
          try {
            JSONObject jsonObject = new JSONObject(tokenString);
            String token = jsonObject.getString("token");
            long receivedAtMillis = jsonObject.getLong("receivedAt");
            long expiresInMillis = jsonObject.getLong("expiresIn");
            this.cachedToken = new AppCheckToken(token, expiresInMillis, receivedAtMillis);
          } catch (JSONException e) {
            e.getMessage();
          }
        }
      } catch (IllegalArgumentException e) {
        e.getMessage();
        persistedTokenStore.preferences.edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
      }
    }
  }
}

package appcheck;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Preconditions;

import java.util.Objects;

public final class TokenStore {

  public SharedPreferences preferences;

  public TokenStore(Context context, String persistenceKey) {
    SharedPreferences sharedPreferences;
    Context context2 = (Context) Objects.requireNonNull(context, "null reference");
    Preconditions.checkStringNotEmpty(persistenceKey);
    // Each persistence key gets its own preferences file; mode 0 is MODE_PRIVATE, so only this app
    // reads it.
    sharedPreferences = context2.getSharedPreferences(String.format("com.google.firebase.appcheck.store.%s", persistenceKey), 0);
    this.preferences = sharedPreferences;
  }
}

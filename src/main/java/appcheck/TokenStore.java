package appcheck;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Preconditions;

import java.util.Objects;

public final class TokenStore {

  public SharedPreferences preferences;

  public TokenStore(Context context, String persistenceKey) {
    SharedPreferences sharedPreferences;
    Objects.requireNonNull(context, "null reference");
    Preconditions.checkStringNotEmpty(persistenceKey);
    // Each persistence key gets its own preferences file; MODE_PRIVATE means only this app
    // reads it.
    sharedPreferences = context.getSharedPreferences(String.format("com.google.firebase.appcheck.store.%s", persistenceKey), Context.MODE_PRIVATE);
    this.preferences = sharedPreferences;
  }
}

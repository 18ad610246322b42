/*
 * Supplies App Check tokens either directly or as a Task, and invalidates them.
 */
package appcheck.api;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
  String getToken();
  void invalidateToken();
  Task<String> getTokenAsync();
}

package appcheck.api;

import r5.Ka84fUPw;

/**
 * The token is offered both as a direct return value and as an asynchronous result.
 */
public interface TokenProvider {
  String getToken();
  void invalidateToken();
  Ka84fUPw<String> getTokenAsync();
}

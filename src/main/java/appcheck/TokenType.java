package appcheck;

/**
 * How a stored token is written: DEFAULT as JSON with token, receivedAt and expiresIn; UNKNOWN as a
 * raw JWT.
 */
public enum TokenType {
  DEFAULT_APP_CHECK_TOKEN,
  UNKNOWN_APP_CHECK_TOKEN
}

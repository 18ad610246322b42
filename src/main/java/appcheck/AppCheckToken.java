/*
 * Holds an App Check token string along with its lifetime and receipt time in milliseconds, built
 * either directly or from a JWT. Parsing splits the JWT, base64-decodes its payload, turns the
 * JSON into plain maps and lists through toMap and toValue, and then reads the iat and exp claims
 * with getLongClaim. A decoding or JSON failure leaves the claims empty, which gives zero for both
 * times.
 */
package appcheck;

import android.text.TextUtils;
import android.util.Base64;

import androidx.core.util.Preconditions;

import org.json.JSONArray;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppCheckToken {
  public static final int DEFAULT_TYPE = 0;

  public final String token;
  public final long expiresInMillis;
  public final long receivedAtMillis;

  public AppCheckToken(String token, long expiresInMillis, long receivedAtMillis) {
    // A null or empty token string is rejected with an exception.
    Preconditions.checkStringNotEmpty(token);
    this.token = token;
    this.expiresInMillis = expiresInMillis;
    this.receivedAtMillis = receivedAtMillis;
  }

  /** Builds a token from a JWT, reading its "iat" and "exp" claims from the payload part. */
  public static AppCheckToken parse(String jwt) {
    Map<String, Object> jwtClaims = Collections.emptyMap();
    Objects.requireNonNull(jwt, "null reference");
    Preconditions.checkStringNotEmpty(jwt);
    // The -1 limit keeps trailing empty parts, and index 1 is the payload: "h.p.s" splits into
    // three parts with "p" second. Fewer than two parts leaves the claims empty.
    String[] split = jwt.split("\\.", -1);
    if (split.length >= 2) {
      try {
        String decodedJwtPayload = new String(Base64.decode(split[1], 11), "UTF-8");
        Map<String, Object> decodedClaims = null;
        // An empty decoded payload leaves decodedClaims null, so the empty default map stays in
        // place.
        if (!TextUtils.isEmpty(decodedJwtPayload)) {
          try {
            JSONObject jSONObject = new JSONObject(decodedJwtPayload);
            if (jSONObject != JSONObject.NULL) {
              decodedClaims = toMap(jSONObject);
            }
          } catch (Exception e) {
            e.toString();
            decodedClaims = Collections.emptyMap();
          }
        }
        if (decodedClaims != null) {
          jwtClaims = decodedClaims;
        }
      } catch (UnsupportedEncodingException e) {
        e.toString();
      }
    }
    long longClaim = getLongClaim(jwtClaims, "iat");
    // Claims are multiplied by 1000 to get milliseconds: with iat 1000 and exp 4600,
    // expiresInMillis is 3,600,000 and receivedAtMillis is 1,000,000.
    return new AppCheckToken(jwt, (getLongClaim(jwtClaims, "exp") - longClaim) * 1000, longClaim * 1000);
  }

  /** Returns the claim as a long, or 0 when it is absent. */
  public static long getLongClaim(Map<String, Object> map, String claimName) {
    Objects.requireNonNull(map, "null reference");
    Preconditions.checkStringNotEmpty(claimName);
    Integer num = (Integer) map.get(claimName);
    if (num == null) {
      return 0L;
    }
    return num.longValue();
  }

  /** The object's members as a map: nested objects become maps, arrays lists, JSON null null. */
  public static Map<String, Object> toMap(JSONObject json) throws JSONException {
    Map<String, Object> map = new HashMap<>();
    Iterator<String> keys = json.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      map.put(key, toValue(json.get(key)));
    }
    return map;
  }

  private static Object toValue(Object value) throws JSONException {
    if (value instanceof JSONObject) {
      return toMap((JSONObject) value);
    }
    if (value instanceof JSONArray) {
      JSONArray array = (JSONArray) value;
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) {
        list.add(toValue(array.get(i)));
      }
      return list;
    }
    // JSONObject.NULL becomes Java null; strings, numbers and booleans pass through unchanged.
    return value == JSONObject.NULL ? null : value;
  }
}

/*
 * Array helper that holds shared constants and an order-preserving intersection of two arrays. The
 * intersection's result array is always created with String as its component type.
 */
package app.security;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class ArrayIntersect {
   public static final String[] EMPTY_STRING_ARRAY = new String[0];
   public static final Charset UTF_8 = StandardCharsets.UTF_8;

   // Elements of first that also occur in second, in first's order, as a String array.
   public static Object[] intersect(Object[] first, Object[] second) {
      ArrayList result = new ArrayList();

      for(Object item : first) {
         int index = 0;

         for(int length = second.length; index < length; ++index) {
            Object candidate = second[index];
            // Stops at the first match, so each entry of first adds at most one element: first
            // {a,b,a} with second {a} yields {a,a}.
            if (item.equals(candidate)) {
               result.add(candidate);
               break;
            }
         }
      }

      return result.toArray((Object[])Array.newInstance(String.class, result.size()));
   }
}

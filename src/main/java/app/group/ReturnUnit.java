/*
 * Zero-argument lambda that does nothing and returns Unit; the shared INSTANCE lets callers reuse
 * one no-op.
 */
package app.group;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ReturnUnit extends Lambda implements kotlin.jvm.functions.Function0 {
   public static final ReturnUnit INSTANCE = new ReturnUnit();

   
   public ReturnUnit() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}

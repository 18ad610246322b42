/*
 * Adapts a one-argument lambda that receives a boxed number into a call on an Integer callback,
 * and returns Unit. It serves as the item handler of the change-group list dialog.
 */
package app.group;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class IndexCallbackAdapter extends Lambda implements Function1 {
   public final Function1<Integer, Unit> callback;

   public IndexCallbackAdapter(Function1<? super Integer, Unit> callback) {
      super(1);
      this.callback = (Function1<Integer, Unit>) callback;
   }

   @Override
   public final Object invoke(Object index) {
      int intValue = ((Number) index).intValue();
      this.callback.invoke(intValue);
      return Unit.INSTANCE;
   }
}

/*
 * Zero-argument action that hands an EditText's current contents to a String callback; the
 * add-group dialog installs it as its confirm-button listener.
 */
package app.group;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ConfirmInputAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
   public final Function1<String, Unit> callback;
   public final EditText editText;

   public ConfirmInputAction(Function1<? super String, Unit> callback, EditText editText) {
      super(0);
      this.callback = (Function1<String, Unit>) callback;
      this.editText = editText;
   }

   @Override
   public final Unit invoke() {
      // The text is read when the action runs, not when it is built, so it holds whatever the user
      // typed last.
      this.callback.invoke(this.editText.getText().toString());
      return Unit.INSTANCE;
   }
}

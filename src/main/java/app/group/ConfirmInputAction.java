package app.group;

import android.widget.EditText;

import cd.wUkgW2wl;

import dd.Ka84fUPw;

import sc.vxH83SPW;

public final class ConfirmInputAction extends Ka84fUPw implements cd.ISyARpnL {
   public final wUkgW2wl<String, vxH83SPW> callback;
   public final EditText editText;

   public ConfirmInputAction(wUkgW2wl<? super String, vxH83SPW> callback, EditText editText) {
      super(0);
      this.callback = (wUkgW2wl<String, vxH83SPW>) callback;
      this.editText = editText;
   }

   @Override
   public final Object U0kvS8T2() {
      // The text is read when confirm runs, not at construction, so it reflects the final edit.
      this.callback.U6r335Pr(this.editText.getText().toString());
      return vxH83SPW.ISyARpnL;
   }
}

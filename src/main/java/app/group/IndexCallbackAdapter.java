package app.group;

import cd.wUkgW2wl;

import dd.Ka84fUPw;

import sc.vxH83SPW;

public final class IndexCallbackAdapter extends Ka84fUPw implements wUkgW2wl {
   public final wUkgW2wl<Integer, vxH83SPW> callback;

   public IndexCallbackAdapter(wUkgW2wl<? super Integer, vxH83SPW> callback) {
      super(1);
      this.callback = (wUkgW2wl<Integer, vxH83SPW>) callback;
   }

   @Override
   public final Object U6r335Pr(Object index) {
      // Any Number is accepted and narrowed to int; a non-Number argument throws
      // ClassCastException.
      int intValue = ((Number) index).intValue();
      this.callback.U6r335Pr(intValue);
      return vxH83SPW.ISyARpnL;
   }
}

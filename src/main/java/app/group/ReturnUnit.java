package app.group;

import dd.Ka84fUPw;

import sc.vxH83SPW;

public final class ReturnUnit extends Ka84fUPw implements cd.ISyARpnL {
   /**
    * Holds no state, so one shared instance can serve every caller.
    */
   public static final ReturnUnit INSTANCE = new ReturnUnit();

   
   public ReturnUnit() {
      super(0);
   }

   @Override
   public final Object U0kvS8T2() {
      return vxH83SPW.ISyARpnL;
   }
}

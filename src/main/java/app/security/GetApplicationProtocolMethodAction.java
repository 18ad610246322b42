/*
 * Privileged action that looks up SSLSocket's public getApplicationProtocol method reflectively,
 * throwing NoSuchMethodException when the runtime lacks it.
 */
package app.security;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLSocket;

public final class GetApplicationProtocolMethodAction implements PrivilegedExceptionAction {
   
   @Override
   public final Object run() throws NoSuchMethodException {
      return SSLSocket.class.getMethod("getApplicationProtocol");
   }
}

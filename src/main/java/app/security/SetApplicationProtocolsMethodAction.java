/*
 * Privileged action that returns the reflective handle to
 * SSLParameters.setApplicationProtocols(String[]), throwing NoSuchMethodException on runtimes
 * without that method.
 */
package app.security;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLParameters;

public final class SetApplicationProtocolsMethodAction implements PrivilegedExceptionAction {
   
   @Override
   public final Object run() throws NoSuchMethodException {
      return SSLParameters.class.getMethod("setApplicationProtocols", String[].class);
   }
}

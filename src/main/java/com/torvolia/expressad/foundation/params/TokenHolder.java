/*
 * Holds one token string whose accessors are private to this class.
 */
package com.torvolia.expressad.foundation.params;

public final class TokenHolder {
   private String token;

   private String getToken() {
      return this.token;
   }

   private void setToken(String token) {
      this.token = token;
   }
}

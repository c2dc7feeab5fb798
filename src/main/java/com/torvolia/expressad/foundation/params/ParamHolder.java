/*
 * Holds a name, an integer state, a string value and a map of string extras. Its accessors are
 * private, so code outside the class reaches the data only through the package-private fields.
 */
package com.torvolia.expressad.foundation.params;

import java.util.Map;

public final class ParamHolder {
   String name;
   int state;
   String value;
   /**
    * The setter stores the caller's map reference as given.
    */
   Map<String, String> extras;

   private String getName() {
      return this.name;
   }

   private void setName(String name) {
      this.name = name;
   }

   private int getState() {
      return this.state;
   }

   private String getValue() {
      return this.value;
   }

   private void setState(int state) {
      this.state = state;
   }

   private void setValue(String value) {
      this.value = value;
   }

   private void setExtras(Map<String, String> extras) {
      this.extras = extras;
   }

   private Map<String, String> getExtras() {
      return this.extras;
   }
}

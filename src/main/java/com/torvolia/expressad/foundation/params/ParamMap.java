/*
 * Wraps a string-to-string HashMap of parameters. A public writer turns non-null values into text,
 * and a public getter returns the live map. Empty keys are ignored, and empty strings are dropped
 * rather than stored.
 */
package com.torvolia.expressad.foundation.params;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class ParamMap {
   private Map<String, String> params = new HashMap<>();

   private Object getParam(String key) {
      return this.params.get(key);
   }

   /**
    * Null or empty keys are skipped.
    */
   private void removeParam(String key) {
      if (this.params != null) {
         if (!TextUtils.isEmpty(key)) {
            this.params.remove(key);
         }
      }

   }

   /**
    * Entries of the other map overwrite entries in this one that have the same key.
    */
   private void mergeFrom(ParamMap param) {
      if (param != null) {
         Map<String, String> paramMap = param.params;
         if (paramMap != null) {
            // After the source map is checked, the variable is reused to point at this instance's
            // own map.
            paramMap = this.params;
            if (paramMap != null) {
               paramMap.putAll(param.params);
            }
         }
      }

   }

   private void putAllParams(Map map) {
      if (map != null && map.size() > 0) {
         this.params.putAll(map);
      }

   }

   private boolean hasParam(String key) {
      return this.params.containsKey(key);
   }

   /**
    * Returns the backing map itself, so changes made by the caller show up here.
    */
   public final Map<String, String> getParams() {
      return this.params;
   }

   /**
    * Example: putParam("k", 5) stores "5", while putParam("k", "") leaves any earlier value for
    * "k" unchanged.
    */
   public final void putParam(String key, Object value) {
      if (!TextUtils.isEmpty(key)) {
         if (value != null) {
            try {
               if (value instanceof String) {
                  String strVal = (String) value;
                  if (!TextUtils.isEmpty(strVal)) {
                     this.params.put(key, strVal);
                  }
               } else {
                  this.params.put(key, String.valueOf(value));
               }
            } catch (Exception e) {
            }
         }
      }

   }
}

/* Stand-in for a closed ad SDK type (com.torvolia.core.common.nativead.binding.model). */
package com.torvolia.core.common.nativead.binding.model;

public class BindingInfo {
}

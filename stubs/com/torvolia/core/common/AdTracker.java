/* Stand-in for a closed ad SDK type (com.torvolia.core.common). */
package com.torvolia.core.common;

public class AdTracker {
}

/* Stand-in for a closed ad SDK type (com.torvolia.core.common.lifecycle). */
package com.torvolia.core.common.lifecycle;

public class LoadResult {
}

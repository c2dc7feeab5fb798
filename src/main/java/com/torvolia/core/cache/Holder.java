/*
 * Declares an empty final class with no members or behavior.
 */
package com.torvolia.core.cache;

public final class Holder {
}

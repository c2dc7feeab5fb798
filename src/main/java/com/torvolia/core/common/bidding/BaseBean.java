/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.torvolia.core.common.bidding;

public abstract class BaseBean {
}

package com.torvolia.expressad.out;

/**
 * The polarity value
 */
public enum Polarity {
    undefined, positive, negative
}

package com.torvolia.core.api;

/**
 * Stand-in for the closed ad mediation SDK's listener of a native ad's shake or slide view.
 */
public interface TUShakeViewListener {
}

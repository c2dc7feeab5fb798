/*
 * Stand-in for the closed ad mediation SDK's splash dismiss info (com.torvolia.splashad.api).
 */
package com.torvolia.splashad.api;

public class TUSplashAdExtraInfo {
}

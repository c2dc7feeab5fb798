package com.torvolia.core.api;

/**
 * Stand-in for the closed ad mediation SDK's custom video of a native ad.
 */
public class TUCustomVideo {
}

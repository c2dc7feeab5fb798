/* Stand-in for AppLovin's mediation error (closed SDK), a type only. */
package com.applovin.mediation;

public interface MaxError {
}

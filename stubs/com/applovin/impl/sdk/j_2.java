/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.sdk.j), a type only. */
package com.applovin.impl.sdk;

public class j_2 {
}

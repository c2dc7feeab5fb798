/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.sdk.ad.e), a type only. */
package com.applovin.impl.sdk.ad;

public class e {
}

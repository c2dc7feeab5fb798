/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.adview.a), a type only. */
package com.applovin.impl.adview;

public class a_2 {
}

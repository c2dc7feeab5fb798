/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.sdk.c.a): a value handed to listeners of type b_2. */
package com.applovin.impl.sdk.c;

public class a_2 {
}

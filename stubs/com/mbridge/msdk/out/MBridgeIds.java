/* Stand-in for the Mintegral SDK's ad ids (closed SDK), a type only. */
package com.mbridge.msdk.out;

public class MBridgeIds {
}

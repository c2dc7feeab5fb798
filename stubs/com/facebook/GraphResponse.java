/* Stand-in for the Facebook SDK's graph response (facebook-core), a type only. */
package com.facebook;

public class GraphResponse {
}

/* Stand-in for the Facebook login SDK's native app login (facebook-login): sign-in is not rebuilt, so a request's result is not checked (l) and no result is reported (r, q). */
package com.facebook.login;

import android.os.Bundle;

public class NativeAppLoginMethodHandler {
    public void l(LoginClient.Request request, Bundle extras) {
    }

    public void r(LoginClient.Request request, Bundle extras) {
    }

    public void q(LoginClient.Request request, String error, String errorMessage, String errorCode) {
    }
}

/* Stand-in for the Facebook login SDK's custom tab login (facebook-login): sign-in is not rebuilt, so a request's result is not checked (l) and no result is reported (q). */
package com.facebook.login;

import android.os.Bundle;
import com.facebook.FacebookException;

public class CustomTabLoginMethodHandler {
    public void l(LoginClient.Request request, Bundle extras) {
    }

    public void q(LoginClient.Request request, Bundle extras, FacebookException error) {
    }
}

/* Stand-in for the Facebook login SDK's client (facebook-login): a login request, a type only. */
package com.facebook.login;

public class LoginClient {
    public static class Request {
    }
}

/* Stand-in for the Facebook SDK's service exception (facebook-core): a failure the server reported, with its error (b). */
package com.facebook;

public class FacebookServiceException extends FacebookException {
    public final FacebookRequestError b;

    public FacebookServiceException(FacebookRequestError error, String message) {
        super(message);
        this.b = error;
    }
}

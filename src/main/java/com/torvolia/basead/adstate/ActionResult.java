/*
 * Holds a click action's outcome, a success flag and a message, built only through the static
 * create factory.
 */
package com.torvolia.basead.adstate;

public final class ActionResult {

    boolean success;
    String  message;

    private ActionResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public static ActionResult create(boolean success, String message) {
        return new ActionResult(success, message);
    }

    /**
     * Only the flag has a getter; the message is read through the package-private field.
     */
    public final boolean getSuccess() {
        return success;
    }
}

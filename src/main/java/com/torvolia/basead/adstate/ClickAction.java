/*
 * Contract for click handling: two ways to run an action, plus release.
 */
package com.torvolia.basead.adstate;

public interface ClickAction {

    ActionResult execute();

    ActionResult executeWithArgs(String extra, ActionCallback callback);

    void release();
}

/*
 * Listener interface notified when a rover starts, stops or resets.
 */
package com.torvolia.expressad.rover;

public interface RoverCallback {

  public void onStart();

  public void onStop();

  public void onReset();

}

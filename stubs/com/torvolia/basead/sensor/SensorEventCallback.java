package com.torvolia.basead.sensor;

import android.hardware.SensorEvent;

/**
 * Stand-in for the closed ad SDK's sensor callback; true when the event was consumed.
 */
public abstract class SensorEventCallback {
    public abstract boolean onSensorEvent(SensorEvent event);
}

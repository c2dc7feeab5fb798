package com.torvolia.core.express.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.torvolia.basead.sensor.SensorEventCallback;
import com.torvolia.core.common.lifecycle.TaskScheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the closed ad SDK's sensor helper: forwards accelerometer events to the registered
 * callbacks while any is registered.
 */
public class SensorHelper implements SensorEventListener {
    private static final SensorHelper INSTANCE = new SensorHelper();
    private final List<SensorEventCallback> callbacks = new CopyOnWriteArrayList<>();

    public static SensorHelper getInstance() {
        return INSTANCE;
    }

    private SensorManager manager() {
        Context context = TaskScheduler.getInstance().getContext();
        return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void register(SensorEventCallback callback) {
        if (callback == null || callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
        SensorManager manager = manager();
        if (callbacks.size() == 1 && manager != null) {
            Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void unregister(SensorEventCallback callback) {
        callbacks.remove(callback);
        SensorManager manager = manager();
        if (callbacks.isEmpty() && manager != null) {
            manager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        for (SensorEventCallback callback : callbacks) {
            callback.onSensorEvent(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

/*
 * Turns accelerometer readings into shake events. start registers this object for the default
 * accelerometer. onSensorChanged computes how far each reading's magnitude exceeds gravity and
 * calls the listener when that passes the threshold more than a second after the last shake. stop
 * unregisters. lastShakeTime is the only state carried between readings, and stop does not reset
 * it.
 */
package com.bririvan.pcddd.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.bririvan.pcddd.PcddApplication;

/**
 * 摇一摇: start 后监听加速度传感器, 每次摇动手机 (两次间隔至少 1 秒) 通知一次随机选号; stop 停止监听.
 */
public class DismissHelper implements SensorEventListener {

    public interface OnRandomSelectListener {
        void onRandomSelect();
    }

    /**
     * In m/s² above standard gravity.
     */
    private static final float SHAKE_THRESHOLD = 15f;
    private final OnRandomSelectListener listener;
    private long lastShakeTime;

    public DismissHelper(OnRandomSelectListener listener) {
        this.listener = listener;
    }

    private SensorManager sensorManager() {
        return (SensorManager) PcddApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        // Unregistering first means each start begins from no registration.
        stop();
        Sensor sensor = sensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer nothing is registered and no shake is ever reported.
        if (sensor != null) {
            sensorManager().registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager().unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // 去掉重力后的加速度超过阈值即为一次摇动
        double force = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        long now = SystemClock.elapsedRealtime();
        // lastShakeTime starts at 0 and elapsedRealtime counts from boot, so the first strong
        // reading fires. Later shakes must be more than 1000 ms apart.
        if (force > SHAKE_THRESHOLD && now - lastShakeTime > 1000) {
            lastShakeTime = now;
            listener.onRandomSelect();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

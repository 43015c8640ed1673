/*
 * One-dimensional motion with speed in units per second. jumpUp or fallDown chooses the
 * acceleration held in gravity, and each update integrates it over delta milliseconds. position
 * and travelled advance together, while startPosition marks where a fall is predicted to stop;
 * Scroller reads it.
 */
package com.bririvan.game.anim;

import android.graphics.RectF;

public abstract class Motion extends TimedNode {

    private float speed;
    private float gravity;
    private float upSpeed;
    private float downSpeed;
    /**
     * -1 means no cap; setMaxSpeed stores an absolute value, so only the default leaves speed
     * uncapped.
     */
    private float maxSpeed = -1;

    float startPosition;
    float position;
    private float travelled;

    Motion(RectF bounds) {
        super(bounds);
    }

    public Motion setUpSpeed(float upSpeed) {
        this.upSpeed = Math.abs(upSpeed);
        return this;
    }

    public Motion setDownSpeed(float downSpeed) {
        this.downSpeed = -Math.abs(downSpeed);
        return this;
    }

    public float getSpeed() {
        return speed;
    }

    public Motion setMaxSpeed(float maxSpeed) {
        this.maxSpeed = Math.abs(maxSpeed);
        return this;
    }

    float getTravelled() {
        return travelled;
    }

    public void resetState() {
        startPosition = 0;
        travelled = 0;
    }

    public Motion jumpUp() {
        resetState();
        gravity = upSpeed;
        return this;
    }

    public Motion fallDown() {
        gravity = downSpeed;
        startPosition = travelled;
        // Adds the distance left before speed reaches zero under the new deceleration, v²/(2|g|),
        // minus 0.02v. Example: speed 200 and downSpeed 400 give 50 - 4, so startPosition =
        // travelled + 46.
        startPosition += speed * speed / Math.abs(gravity) / 2 - 0.02f * speed;
        return this;
    }

    @Override
    public void update(long delta) {
        if (speed == 0 && gravity == 0) return;
        // Example: gravity 400 over a 16 ms delta adds 6.4 to speed.
        speed += gravity * delta / 1000;

        // Speed never goes below zero, so the motion stops instead of reversing.
        if (speed < 0) speed = Math.max(0, speed);
        else if (maxSpeed != -1) speed = Math.min(maxSpeed, speed);

        if (speed != 0) {
            float p = speed * delta / 1000;
            position += p;
            travelled += p;
        }
    }

    @Override
    public void reset() {
        // Speed and gravity are kept, so motion continues from the origin.
        position = 0;
        travelled = 0;
    }
}

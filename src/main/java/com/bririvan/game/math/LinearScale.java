package com.bririvan.game.math;

/**
 * Maps a real value to some other range.
 * 
 *知道两点坐标 （x1,y1）（x2,y2）求线性拟合方程
 */
public class LinearScale {
    /**
     * Line through two points: slope and intercept of y = slope*x + intercept; equal x values give
     * an infinite or NaN slope.
     */
    private float slope;
    private float intercept;

    public void setLine(float x1, float y1, float x2, float y2) {
        float dy = y1 - y2;
        float dx = x1 - x2;
        slope = dy / dx;
        intercept = y1 - slope * x1;
    }

    /**
     * Translates a value from one scale into the other.
     * slope*x+intercept = y
     */
    public float toX(float y) {
        // Inverse of the line; a zero slope (equal y values) divides by zero and yields infinity
        // or NaN.
        return (y - intercept) / slope;
    }
}

/*
 * Interpolates x, y and scale between start and end values. The progress fraction is computed only
 * when setElapsed is called, and each getter runs it through the optional Interpolator and clamps
 * it to 0..1.
 */
package com.bririvan.game.anim;

import android.view.animation.Interpolator;

public class Tween {

	private float startX, startY, endX, endY;
	private long duration;
	private long elapsed;
	private float progress;
	private Interpolator interpolator;

	private float scaleX = 1.0f, scaleY = 1.0f;
	
	public Tween setRange(float startX, float startY, float endX, float endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		return this;
	}

	/**
	 * The start scale is stored in scaleX and the end scale in scaleY; getScale interpolates
	 * between them.
	 */
	public Tween setScale(float startScale, float endScale) {
		this.scaleX = startScale;
		this.scaleY = endScale;
		return this;
	}

	public Tween setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
		return this;
	}
	
	public long getElapsed() {
		return elapsed;
	}
	
	public Tween setElapsed(long elapsed) {
		this.elapsed = elapsed;
		// Set duration first. With duration 400 and elapsed 100, progress is 0.25. Duration 0 with
		// positive elapsed divides to infinity, which min caps at 1. Negative values pass through
		// here and are clamped later.
		this.progress = Math.min(1, (float) elapsed / duration);
		return this;
	}
	
	public Tween setDuration(long duration) {
		this.duration = duration;
		return this;
	}

	public float getX() {
		float t = progress;
		t = applyInterpolation(t);
		// Example: start 0, end 100, progress 0.25 and no interpolator give 25.
		return t * (endX - startX) + startX;
	}

	public float getY() {
		float t = progress;
		t = applyInterpolation(t);
		return t * (endY - startY) + startY;
	}

	public float getScale() {
		float t = progress;
		t = applyInterpolation(t);
		return t * (scaleY - scaleX) + scaleX;
	}

	private float applyInterpolation(float t) {
		if (interpolator != null) {
			t = interpolator.getInterpolation(t);
		}
		// Clamping comes after the interpolator, so overshooting curves still stay within the
		// range.
		t = t > 1.0f ? 1.0f : t;
		t = t < 0.0f ? 0.0f : t;
		return t;
	}

}

/*
 * Falling, spinning sprite. reset scatters it at a random spot above its area with random drift
 * and spin, and update moves it down a fixed-gravity fall curve. draw paints content translated
 * and rotated, and skips it once it lies fully outside bounds.
 */
package com.bririvan.game.anim;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.Random;

public class Particle extends TimedNode {

	private Random random;

	private float x, y;
	private float velocityX, velocityY;
	private float startY;

	private float time;
	private float rotation;

	private BaseDrawable content;

	public Particle(RectF bounds, Random random, BaseDrawable content) {
		super(bounds);
		this.content = content;
		this.random = random;
		reset();
	}

	@Override
	public void update(long delta) {
		time += delta;
		float g = 9.8f;
		// Fall distance is 0.5·9.8·t²·20 with t in seconds, so after 1000 ms y is startY + 98.
		y = 0.5f * g * (float) Math.pow(time / 1000, 2) * 20.0f + startY;
		// Drift and spin grow by a fixed step per call, whatever delta is.
		x += velocityX;
		rotation += velocityY;
	}

	@Override
	public void reset() {
		// nextInt needs a positive bound, so bounds must be at least 1 unit wide and 1 unit high.
		x = random.nextInt((int) bounds.width());
		y = random.nextInt((int) bounds.height());
		y -= 100;
		velocityX = random.nextFloat() * 1.5f + 0.5f;
		velocityY = random.nextFloat() * 14 + 2;
		// x holds a whole number here, so an odd x reverses both drift and spin.
		if (x % 2 == 1) {
			velocityX = -velocityX;
			velocityY = -velocityY;
		}
		startY = y;
		time = 0;
	}

	@Override
	public void draw(Canvas canvas) {
		if (content == null || x + content.getWidth() < 0 || x > bounds.width() || y + content.getHeight() < 0 || y > bounds.height())
			return;
		int cp = canvas.save();
		canvas.translate(x, y);
		canvas.rotate(rotation, content.getWidth() / 2, content.getHeight() / 2);
		content.draw(canvas);
		canvas.restoreToCount(cp);
	}
}

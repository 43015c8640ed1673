/*
 * Builds a side-scrolling race animation from bitmap assets in a 1080×375 design space and gives
 * one composed stage node all per-frame work and control. The constructor assembles a scrolling
 * backdrop, a scene with three tweened poses, two ten-frame badge sprite sheets, rotating wheel
 * nodes, threshold-revealed frame animations and a particle overlay, all nested under the stage.
 * update advances the stage by the base class's sleep time and drawGame draws it. startGame and
 * placeOrder return false while rendering is stopped, and the listener setters pass through to the
 * stage.
 */
package com.bririvan.game.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bririvan.game.callback.GameProgressCallBack;
import com.bririvan.game.callback.OrderCallBack;
import com.bririvan.game.graphics.BadgeRenderer;
import com.bririvan.game.anim.BitmapNode;
import com.bririvan.game.anim.CascadeLayout;
import com.bririvan.game.anim.FrameAnimation;
import com.bririvan.game.anim.Group;
import com.bririvan.game.anim.Particle;
import com.bririvan.game.anim.PathShape;
import com.bririvan.game.anim.Rotator;
import com.bririvan.game.anim.Scroller;
import com.bririvan.game.anim.SlotGroup;
import com.bririvan.game.anim.SpriteSheet;
import com.bririvan.game.anim.ThresholdReveal;
import com.bririvan.game.anim.Tween;

import java.util.Random;

import nuosuhardwrite.running_game.R;

public class RunningGameView2 extends BaseOrderGameView {
	/*--------------------------变量---------------------------*/
	/** 号码颜色数组 */
	private int[] colors;
			
	/** 字体类型 */
	private Typeface typeface;
	/** 随机数 */
	private Random random;
	/** 矩形范围 */
	private final RectF bounds;
	/** 动画插入器 */
	private AccelerateDecelerateInterpolator interpolator;
	
	/** 场景 */
	private SlotGroup scene;
	/** 滚动背景 */
	private Scroller panel;
	/** 主舞台 */
	private CascadeLayout stage;
	
	/** 车轮 */
	private Bitmap wheelBitmap;

	public RunningGameView2(Context context) {
		this(context, null);
	}

	public RunningGameView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// The same num_colors array as LotteryResultView tints both badge sprite sheets, so the
		// number colors match.
		this.colors = getResources().getIntArray(R.array.num_colors);
		// mu.ttf is read from the assets folder; if it is absent, createFromAsset throws during
		// construction.
		this.typeface =  Typeface.createFromAsset(getResources().getAssets(), "mu.ttf");
		// One Random is shared by the stage and all 48 particles.
		this.random = new Random();
		// Calls the overrides below during construction; they return constants, so the bounds are
		// ready before any node uses them.
		this.bounds = new RectF(0, 0, getDesignViewWidth(), getDesignViewHeight());
		this.interpolator = new AccelerateDecelerateInterpolator();
		
		
		// 场景
		scene = new SlotGroup(new BitmapNode(//
				loadBitmap("rb.jpg")), new SpriteSheet(new BadgeRenderer( //
				null, loadBitmap("rrg.png"), loadBitmap("rrrf.png")) //
				.setColors(colors) //
				.setTextStyle(typeface, 27, 97, 75.5f) //
				.render(), SpriteSheet.Orientation.VERTICAL, 10)) //
				.setFirstPose(new Tween().setRange(444, 198, 444, 213) //
						.setScale(.9f, 1f).setDuration(500).setInterpolator(interpolator)) //
				.setSecondPose(new Tween().setRange(224, 208, 224, 218) //
						.setScale(.85f, .95f).setDuration(500).setInterpolator(interpolator)) //
				.setThirdPose(new Tween().setRange(664, 208, 664, 223) //
						.setScale(.8f, .9f).setDuration(500).setInterpolator(interpolator));

		// 滚动背景
		panel = (Scroller) new Scroller(Scroller.ScrollDirection.RIGHT, bounds, //
				new BitmapNode(loadBitmap("rgt.jpg")), //
				new BitmapNode(loadBitmap("rt.jpg")).translate(0, 123f), //
				new BitmapNode(loadBitmap("rt.png")).translate(0, 350f)) //
				.setOverlay(new BitmapNode(loadBitmap("rl.png")).translate(0, 126f), 871f, 99f)//
				.setMaxSpeed(1000f) //
				.setUpSpeed(2000f) //
				.setDownSpeed(500);

		// 主舞台
		wheelBitmap = loadBitmap("rw.png");
		// wheelBitmap is shared by two Rotator nodes set 78 px apart (x 18 and 96). Both
		// ThresholdReveal wrappers use the same 1050 threshold and 120 ms frames. The stage holds
		// the panel and scene objects built above.
		stage = (CascadeLayout) new CascadeLayout(random, panel, scene, //
				new SpriteSheet(new BadgeRenderer( //
						loadBitmap("rs.png"), loadBitmap("rg.png"), loadBitmap("rrf.png")) //
						.setColors(colors) //
						.setTextStyle(typeface, 18, 72.5f, 20) //
						.render(), SpriteSheet.Orientation.VERTICAL, 10)) //
				.setBackNodes(new Rotator(Rotator.RotateDirection.ANTI_CLOCKWISE, new BitmapNode(wheelBitmap).translate(18, 18)), //
						new Rotator(Rotator.RotateDirection.ANTI_CLOCKWISE, new BitmapNode(wheelBitmap).translate(96, 18)), //
						new ThresholdReveal(1050, new FrameAnimation(new BitmapNode(loadBitmap("rf.png")), //
								new BitmapNode(loadBitmap("rf1.png")), //
								new BitmapNode(loadBitmap("rf2.png"))) //
								.setFrameDuration(120).setRunning(true).setOffset(130f, 6f)), //
						new ThresholdReveal(1050, new FrameAnimation(new BitmapNode(loadBitmap("rra.png")), new BitmapNode(loadBitmap("ra.png")), //
								new BitmapNode(loadBitmap("ra2.png"))) //
								.setFrameDuration(120).setRunning(true).setOffset(0, -3f))) //
				.setDecay(0.98f) //
				.setCurve(886f, 348f, 981f, 126f) //
				.translate(-18f, 110f);
		
		
		
		
		// 粒子效果
		PathShape[] particleShapes = new PathShape[4];

		// A Path without moveTo starts at the origin, so this quadrilateral begins at (0,0); each
		// shape is paired with its own ARGB color.
		Path four = new Path();
		four.lineTo(16, 5);
		four.lineTo(19, 20);
		four.lineTo(5, 15);
		four.close();
		particleShapes[0] = new PathShape(four, 0xff006EBC);

		Path eleven = new Path();
		eleven.moveTo(0.0f, 17.0f);
		eleven.lineTo(14.5f, 0.0f);
		eleven.lineTo(20.0f, 17.0f);
		eleven.close();
		particleShapes[1] = new PathShape(eleven, 0xff731485);

		Path six = new Path();
		six.lineTo(23, 0);
		six.lineTo(26, 22);
		six.lineTo(26, 22);
		six.lineTo(0, 16);
		six.close();
		particleShapes[2] = new PathShape(six, 0xfffed700);

		Path four2 = new Path();
		four2.moveTo(0, 4);
		four2.lineTo(0, 22);
		four2.lineTo(22, 15);
		four2.close();
		particleShapes[3] = new PathShape(four2, 0xffe50061);

		// Particles cycle through the four shapes by i % 4, giving twelve of each.
		Particle[] particles = new Particle[48];
		for (int i = 0; i < particles.length; i++) {
			particles[i] = new Particle(bounds, random, particleShapes[i % particleShapes.length]);
		}
		Group particleEffect = new Group(bounds, particles);

		// scene is the same object already passed to the stage, so setting the overlay after the
		// stage is built still reaches it.
		scene.setOverlay(particleEffect);
	}

	@Override
	protected int getDesignViewWidth() {
		// Design units that bounds and all the node offsets above are expressed in.
		return 1080;
	}

	@Override
	protected int getDesignViewHeight() {
		return 375;
	}

	@Override
	protected void onSizeChange() {
	}

	@Override
	protected void update() {
		// Advances the stage by the base class's per-frame sleep time, not by measured elapsed
		// time.
		stage.update(getEachSleepTime());
	}

	@Override
	protected void drawGame(Canvas canvas) {
		stage.draw(canvas);
	}

	@Override
	public void setGameProgressCallBack(GameProgressCallBack gameProgressLister) {
		// stage is null until the constructor body assigns it, so a listener passed before then is
		// dropped rather than kept.
		if (stage != null) {
			stage.setStateListener(gameProgressLister);
		}
	}

	@Override
	public boolean startGame() {
		// Refused while rendering is stopped; otherwise the stage's own result is returned.
		if (isRenderStopped()) {
			return false;
		}
		return stage.start();
	}

	@Override
	public boolean placeOrder(short[] order) {
		// Orders are also refused while rendering is stopped, before the stage sees them.
		if (isRenderStopped()) {
			return false;
		}
		return stage.applyOrder(order);
	}

	@Override
	public void setOrderCallBack(OrderCallBack orderCallBack) {
		if (stage != null) {
			stage.setOrderListener(orderCallBack);
		}
	}

	@Override
	public boolean isGameAnimating() {
		return stage.isAnimating();
	}

}

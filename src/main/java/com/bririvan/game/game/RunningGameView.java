/*
 * Builds the concrete game scene from asset images and hooks it into the base render loop. Field
 * initializers assemble a scrolling background layer and a stage with three Tween poses. They also
 * build a CascadeLayout that combines these with a wobbling sprite sheet and with front and back
 * animations wrapped in ThresholdReveal. The constructor then attaches a particle group to the
 * stage. Each frame the base class calls update, which advances gameEngine, and drawGame, which
 * draws it; the public game actions forward to gameEngine.
 */
package com.bririvan.game.game;

import android.content.Context;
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
import com.bririvan.game.anim.PathShape;
import com.bririvan.game.anim.Particle;
import com.bririvan.game.anim.Scroller;
import com.bririvan.game.anim.SlotGroup;
import com.bririvan.game.anim.SpriteSheet;
import com.bririvan.game.anim.ThresholdReveal;
import com.bririvan.game.anim.Tween;
import com.bririvan.game.anim.Wobble;

import java.util.Random;

import nuosuhardwrite.running_game.R;

public class RunningGameView extends BaseOrderGameView {
    /**
     * Field initializers run in textual order after the base constructor returns, which is why
     * getResources works here; colors and typeface must stay above the badge renderers that use
     * them.
     */
    private int[] colors = getResources().getIntArray(R.array.num_colors);
    private Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "mu.ttf");

    /**
     * Shared by gameEngine and by every particle.
     */
    private Random random = new Random();

    /**
     * Calls the design-size getters during field setup, which works because they return constants;
     * it must stay above scrollLayer, gameEngine and initParticles, which all use it.
     */
    private final RectF bounds = new RectF(0, 0, getDesignViewWidth(), getDesignViewHeight());

    /**
     * A single interpolator instance is shared by all three stage poses.
     */
    private AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    /**
     * Nested inside gameEngine, and later given the particle overlay by initParticles. The three
     * poses differ only in range and scale, and each lasts 500 ms.
     */
    private SlotGroup stage = new SlotGroup(
            new BitmapNode(loadBitmap("feb.jpg")),
            new SpriteSheet(
                    new BadgeRenderer(null, loadBitmap("frg.png"), loadBitmap("frf.png"))
                            .setColors(colors)
                            .setTextStyle(typeface, 50, 139, 50.5f)
                            .render(),
                    SpriteSheet.Orientation.VERTICAL,
                    10))
            .setFirstPose(/*第一个label */
                    new Tween()
                            .setRange(330, 140, 414, 170)
                            .setScale(0.9f, 1.0f)
                            .setDuration(500)
                            .setInterpolator(interpolator))
            .setSecondPose(
                    new Tween()
                            .setRange(40, 190, 124, 220)
                            .setScale(0.85f, 0.95f)
                            .setDuration(500)
                            .setInterpolator(interpolator))
            .setThirdPose(
                    new Tween()
                            .setRange(600, 190, 684, 220)
                            .setScale(0.8f, 0.9f)
                            .setDuration(500)
                            .setInterpolator(interpolator));


    /**
     * The cast is needed because the chained setters do not return Scroller as their static type.
     * The frame animation has thirteen 150 ms frames, 1950 ms to pass through all of them.
     */
    private Scroller scrollLayer = (Scroller)
            new Scroller(
                    Scroller.ScrollDirection.LEFT,
                    bounds,
                    /*下层图片*/
                    new BitmapNode(loadBitmap("fb.jpg")),
                    new FrameAnimation(
                            new BitmapNode(loadBitmap("fs1.jpg")),
                            new BitmapNode(loadBitmap("fs2.jpg")),
                            new BitmapNode(loadBitmap("fs3.jpg")),
                            new BitmapNode(loadBitmap("fs4.jpg")),
                            new BitmapNode(loadBitmap("fs5.jpg")),
                            new BitmapNode(loadBitmap("fs6.jpg")),
                            new BitmapNode(loadBitmap("fs7.jpg")),
                            new BitmapNode(loadBitmap("fs8.jpg")),
                            new BitmapNode(loadBitmap("fs9.jpg")),
                            new BitmapNode(loadBitmap("fs10.jpg")),
                            new BitmapNode(loadBitmap("fs11.jpg")),
                            new BitmapNode(loadBitmap("fs12.jpg")),
                            new BitmapNode(loadBitmap("fs13.jpg")))
                            .setRunning(true)
                            .setFrameDuration(150)
                            .setOffset(0, 119))
            .setOverlay(new BitmapNode(loadBitmap("fq.png")).translate(0, 121), 111, 863)
            .setMaxSpeed(1000).setUpSpeed(2000).setDownSpeed(500);

    /**
     * The only object that update and drawGame touch. It takes random, scrollLayer and stage as
     * arguments, so those fields must be initialized above it.
     */
    private CascadeLayout gameEngine = (CascadeLayout)
            new CascadeLayout(
                    random,
                    scrollLayer,
                    stage,
                    new Wobble(
                            new SpriteSheet(
                                    new BadgeRenderer(null, loadBitmap("g.png"), loadBitmap("ff.png"))
                                            .setColors(colors)
                                            .setTextStyle(typeface, 30, 63, 19)
                                            .render(),
                                    SpriteSheet.Orientation.VERTICAL,
                                    10))
                            .setBoundY(1.2f)
                            .setRotation(1.5f, 40, 38)
                            .setPeriod(1500))
                            .setFrontNodes(
                                    new ThresholdReveal(
                                            100,
                                            new FrameAnimation(
                                                    new BitmapNode(loadBitmap("fw100.png")).translate(-58, 10),
                                                    new BitmapNode(loadBitmap("fw92.png")).translate(-66, 10),
                                                    new BitmapNode (loadBitmap("fw98.png")).translate(-66, 10))
                                                    .setFrameDuration(160)
                                                    .setRunning(true)),
                                    new ThresholdReveal(
                                            1050,
                                            new FrameAnimation(
                                                    new BitmapNode(loadBitmap("fs01.png")).translate(-42, 0),
                                                    new BitmapNode(loadBitmap("fs02.png")).translate(-43, 2),
                                                    new BitmapNode(loadBitmap("fs03.png")).translate(-42, 0))
                                                    .setFrameDuration(160)
                                                    .setRunning(true)),
                                    new ThresholdReveal(
                                            1100,
                                            new FrameAnimation(
                                                    new BitmapNode(loadBitmap("sb1.png")).translate(-92, -4),
                                                    new BitmapNode(loadBitmap("fbs2.png")).translate(-96, -7),
                                                    new BitmapNode(loadBitmap("fbs3.png")).translate(-86, -5))
                                                    .setFrameDuration(160)
                                                    .setRunning(true)))
                            .setBackNodes(
                                    new ThresholdReveal(
                                            1050,
                                            new FrameAnimation(
                                                    new BitmapNode(loadBitmap("fp1.png")).translate(15, -11),
                                                    new BitmapNode(loadBitmap("fp2.png")).translate(5, -19),
                                                    new BitmapNode(loadBitmap("fp3.png")).translate(2, -11))
                                                    .setFrameDuration(160)
                                                    .setRunning(true)))
                            .setDecay(0.98f)
                            .setCurve(111, 370, 198, 121)
                            .translate(0, 112);

    public RunningGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after all field initializers, so stage already exists when the particle group is
        // attached.
        initParticles();


    }

    public RunningGameView(Context context) {
        this(context,null);
    }

    /**
     * Each of the four closed paths becomes a colored shape; a path without a moveTo starts at the
     * origin.
     */
    private void initParticles() {
        PathShape[] pathShapes = new PathShape[4];

        Path p1 = new Path();
        p1.lineTo(16, 5);
        p1.lineTo(19, 20);
        p1.lineTo(5, 15);
        p1.close();
        pathShapes[0] = new PathShape(p1, 0xFF006EBC);

        Path p2 = new Path();
        p2.moveTo(0, 17);
        p2.lineTo(14.5f, 0);
        p2.lineTo(20, 17);
        p2.close();
        pathShapes[1] = new PathShape(p2, 0xFF731485);

        Path p3 = new Path();
        p3.lineTo(23, 0);
        p3.lineTo(26, 22);
        p3.lineTo(26, 22);
        p3.lineTo(0, 16);
        p3.close();
        pathShapes[2] = new PathShape(p3, 0xFFFED700);

        Path p4 = new Path();
        p4.moveTo(0, 4);
        p4.lineTo(0, 22);
        p4.lineTo(22, 15);
        p4.close();
        pathShapes[3] = new PathShape(p4, 0xFFE50061);

        Particle[] particles = new Particle[48];
        // Shapes cycle by index, so the 48 particles get 12 of each; e.g. particle 5 uses shape 5
        // % 4 = 1.
        for (int i = 0; i < particles.length; i++) {
            particles[i] = new Particle(bounds, random, pathShapes[i % pathShapes.length]);
        }



        // The particles share bounds with the group and the random source with gameEngine.
        Group group = new Group(bounds, particles);

        stage.setOverlay(group);
    }

    @Override
    protected int getDesignViewWidth() {
        // The base class scales from this design size, and bounds is built from it.
        return 1080;
    }

    @Override
    protected int getDesignViewHeight() {
        return 375;
    }

    /**
     * Nothing to recompute, since the base class rescales every frame from the design size.
     */
    @Override
    protected void onSizeChange() {

    }

    @Override
    protected void update() {
        // Advances the engine by the configured sleep time, 40 ms since it is never changed here,
        // not by the measured frame time, so frames that overrun advance the game no further.
        gameEngine.update(getEachSleepTime());
    }

    @Override
    protected void drawGame(Canvas canvas) {
        gameEngine.draw(canvas);
    }

    @Override
    public void setGameProgressCallBack(GameProgressCallBack gameProgressCallBack) {
        if (gameEngine != null) {
            gameEngine.setStateListener(gameProgressCallBack);
        }
    }

    @Override
    public boolean startGame() {
        // Short-circuits: while no render thread exists, the engine is not asked and false is
        // returned.
        return !isRenderStopped() && gameEngine.start();//开始动画
    }

    @Override
    public boolean placeOrder(short[] order) {
        // Uses the same guard as startGame; otherwise the engine's result is returned unchanged.
        return !isRenderStopped() && gameEngine.applyOrder(order);
    }

    @Override
    public void setOrderCallBack(OrderCallBack orderCallBack) {
        if (gameEngine != null) {
            gameEngine.setOrderListener(orderCallBack);
        }
    }

    @Override
    public boolean isGameAnimating() {
        // Not guarded by the render state, unlike startGame and placeOrder.
        return gameEngine.isAnimating();
    }
}

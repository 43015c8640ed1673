/*
 * Draws the drop stage: a base drawable, then three sprite-sheet frames each placed by its own
 * Tween pose, then an overlay on top. CascadeLayout picks the frames through setOrder with 1-based
 * frame numbers, advances the poses with update during the drop phase and rewinds them with reset.
 * All three poses must be set before update or reset, because both loops dereference every slot.
 */
package com.bririvan.game.anim;

import android.graphics.Canvas;

/**
 * 3个下滑特效的组合
 */
public class SlotGroup extends TimedNode {

    private BaseDrawable base;

    private SpriteSheet sprites;

    private BaseDrawable overlay;

    /**
     * Holds 1-based sprite frame numbers with slot 0 first, filled from the first three entries of
     * CascadeLayout's sorted order.
     */
    private short[] order = new short[3];

    private Tween[] poses;

    public SlotGroup(BaseDrawable base, SpriteSheet sprites) {
        super(base.getBounds());
        poses = new Tween[3];
        this.base = base;
        this.sprites = sprites;
    }

    public SlotGroup setFirstPose(Tween poseA) {
        this.poses[0] = poseA;
        return this;
    }

    public SlotGroup setSecondPose(Tween poseB) {
        this.poses[1] = poseB;
        return this;
    }

    public SlotGroup setThirdPose(Tween poseC) {
        this.poses[2] = poseC;
        return this;
    }

    public SlotGroup setOverlay(BaseDrawable overlay) {
        this.overlay = overlay;
        return this;
    }

    @Override
    public void update(long elapsedMillis) {
        if (base != null && base instanceof TimedNode) {
            ((TimedNode) base).update(elapsedMillis);
        }
        if (overlay != null && overlay instanceof TimedNode) {
            ((TimedNode) overlay).update(elapsedMillis);
        }
        // Each pose keeps its own clock; every tick adds the elapsed time to it, so reset must
        // zero it before the drop can replay.
        for (Tween pose : poses) {
            pose.setElapsed(pose.getElapsed() + elapsedMillis);
        }
    }

    @Override
    public void reset() {
        if (base != null && base instanceof TimedNode) {
            ((TimedNode) base).reset();
        }
        if (overlay != null && overlay instanceof TimedNode) {
            ((TimedNode) overlay).reset();
        }
        for (Tween pose : poses) {
            pose.setElapsed(0L);
        }
    }

    public void setOrder(short first, short second, short third) {
        order[0] = first;
        order[1] = second;
        order[2] = third;
    }

    @Override
    public void draw(Canvas canvas) {
        if (base != null) {
            base.draw(canvas);
        }
        if (sprites != null) {
            for (int i = 0; i < order.length; i++) {
                int checkPoint = canvas.save();
                if (poses[i] != null) {
                    canvas.translate(poses[i].getX(), poses[i].getY());
                    canvas.scale(poses[i].getScale(), poses[i].getScale());
                }
                // The order holds 1-based numbers, hence the minus one, and the save and restore
                // pair keeps one pose's translate and scale out of the next slot.
                sprites.drawFrame(order[i] - 1, canvas);
                canvas.restoreToCount(checkPoint);
            }
        }
        if (overlay != null) {
            overlay.draw(canvas);
        }
    }

}

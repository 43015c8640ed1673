/*
 * Draws a pull-to-refresh indicator and installs itself on the given view, as the image of an
 * ImageView or as the background of any other view. The caller feeds the pull fraction to
 * setPullProgress, which sets the vertical offset, the stretch progress and the refreshing state.
 * Below a fraction of 1, draw renders a droplet: a large circle carrying the arrow bitmap, a small
 * trailing circle, and curved sides joining them. At 1 or more, a Handler message loop adds 10
 * degrees of rotation every 40 ms and invalidates, and draw renders the spinning progress bitmap.
 */
package com.bririvan.service.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.bririvan.service.R;
import com.bririvan.service.util.DensityUtils;

public class PullRefreshDrawable extends Drawable {
	private int color = Color.GRAY;
	private Paint paint;
	private View view;
	private int maxDistance = 60;
	private DrawFilter drawFilter;
	private Path path;
	private float pullDistance = 0;
	private float arcRadius = 20;
	private float smallRadius = 10;
	private boolean refreshing;
	private float progress = 0;
	private Handler handler;
	private float rotation;

	//判断左右
	private float ctrlLeftX;
	private float ctrlRightX;
	private float ctrlLeftY;
	private float ctrlRightY;

	//判断起始
	private float startX;
	private float startY;
	private float endX;
	private float endY;
	private float tipX;
	private float tipY;
	private float thirdX;
	private float thirdY;
	private Bitmap arrowBitmap;
	private Bitmap progressBitmap;
	private Handler activeHandler;
	private float totalHeight;
	private float offsetY;
	public PullRefreshDrawable(View v) {
		// 刷新中每40ms旋转一次进度图标
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Pending messages with the same what are dropped, so only one 40 ms chain exists
				// at a time, about 250 degrees per second.
				removeMessages(msg.what);
				handler.removeMessages(msg.what);
				rotation=rotation+10;
				// The chain stops once setPullProgress drops below 1 and clears activeHandler.
				if (activeHandler != null) {
					sendEmptyMessageDelayed(msg.what, 40);
				}
				invalidateSelf();
			};
		};
		view = v;
		initPaints();
		if (v instanceof ImageView) {
			((ImageView) v).setImageDrawable(this);
		} else {
			// Other views receive the drawable as their background.
			v.setBackgroundDrawable(this);
		}
		arrowBitmap=loadBitmap(R.drawable.hsc_service_refresh_arrow);
		progressBitmap=loadBitmap(R.drawable.hsc_service_icon_progress);
	}

	public Bitmap loadBitmap(int R_dawble){
		return BitmapFactory.decodeStream(view.getContext().getResources()
				.openRawResource(R_dawble));
	}

	private final int rimWidth = 8;
	private final int gap = 20;
	private void initPaints() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(color);
		path=new Path();
		drawFilter=new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);

		// The radii and the pull distance are defined in dp and converted to pixels once; the
		// total height covers the big circle, the small circle and the full stretch.
		arcRadius=DensityUtils.dpToPx(arcRadius);
		smallRadius=DensityUtils.dpToPx(smallRadius);
		maxDistance=(int) DensityUtils.dpToPx(maxDistance);
		totalHeight=arcRadius+smallRadius+maxDistance;
		// Starting the offset at minus the radius places the big circle's center at the top edge,
		// so half of it is above the visible area.
		offsetY=-arcRadius;

	}

	public void setPullProgress(float p) {
		if (p < 0.5) {
			// In the first half of the pull, the circle only slides down, e.g. p = 0.25 gives
			// offset 2r·0.25·2 - r = 0, and p = 0.5 gives r, showing the whole circle.
			offsetY=arcRadius*2*p*2;
			offsetY=Math.min(arcRadius*2,offsetY);
			offsetY=offsetY-arcRadius;
			progress=0;
		} else {
			offsetY=arcRadius*2;
			offsetY=offsetY-arcRadius;
			// In the second half, the offset stays at r and the stretch grows from 0 to 1, e.g. p
			// = 0.75 gives progress 0.5.
			progress=(p-0.5f)*2;
		}
		if(p<1){
			refreshing = false;
			handler.removeMessages(0);
			activeHandler = null;
		}else{
			refreshing = true;
			// The activeHandler check keeps repeated calls at 1 or more from starting a second
			// rotation chain.
			if (activeHandler == null) {
				activeHandler = handler;
				handler.sendEmptyMessage(0);
			}
		}

		invalidateSelf();
	}

	public float getTotalHeight() {
		return totalHeight;
	}

	@Override
	public void draw(Canvas canvas) {
		int saveCount = canvas.save();
		DrawFilter oldFilter = canvas.getDrawFilter();
		// The origin moves to the horizontal center at the current offset, so all shapes below are
		// drawn around (0, 0).
		canvas.translate(canvas.getWidth()/2,offsetY);
		canvas.setDrawFilter(drawFilter);
		if (!refreshing) {
			path.reset();
			pullDistance=maxDistance*progress;

			// As the pull grows, the big circle shrinks and the small circle appears only after 5
			// px. For example, with radii of 20 and 10 px and a 60 px full pull, the radii become
			// 12.5 and 7.
			float rCircle=arcRadius-pullDistance/8;
			float rCircle2=0;
			if(pullDistance>5){
				rCircle2=smallRadius-pullDistance/20;
			}

			startX=-rCircle;
			startY=0;
			endX=rCircle;
			endY=0;

			tipX=-rCircle2;
			tipY=pullDistance;

			ctrlLeftX=-rCircle2;
			ctrlLeftY=pullDistance/2;
			thirdX=-tipX;
			thirdY=tipY;
			ctrlRightX=rCircle2;
			ctrlRightY=pullDistance/2;

			// The outline runs across the big circle's diameter, curves down to the right edge of
			// the small circle, crosses it, and curves back to the start.
			path.moveTo(startX, startY);
			path.lineTo(endX, endY);
			path.quadTo(ctrlRightX, ctrlRightY, thirdX, thirdY);
			path.lineTo(tipX, tipY);
			path.quadTo(ctrlLeftX, ctrlLeftY, startX, startY);

			canvas.drawCircle(0, 0, rCircle, paint);
			canvas.drawCircle(0, pullDistance, rCircle2, paint);
			canvas.drawPath(path, paint);

			// The arrow fills a square half the current circle's size, so it shrinks with the
			// circle.
			RectF rect = new RectF(-rCircle/2, -rCircle/2, rCircle/2, rCircle/2);
			canvas.drawBitmap(arrowBitmap, null, rect, paint);
		} else {
			canvas.rotate(rotation, 0, 0);
			RectF rect = new RectF(-arcRadius/2, -arcRadius/2, arcRadius/2, arcRadius/2);
			canvas.drawBitmap(progressBitmap, null, rect, paint);
		}
		canvas.restoreToCount(saveCount);
		// The previous draw filter is put back after the canvas state is restored.
		canvas.setDrawFilter(oldFilter);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		// Anti-aliased edges and bitmaps need a translucent format.
		return PixelFormat.TRANSLUCENT;
	}
}

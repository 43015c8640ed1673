/*
 * Shows a drawable that can be pinched, double-tapped and dragged, driven by one shared Matrix
 * that every gesture edits before pushing it back with setImageMatrix. On each global layout after
 * a new image is set, onGlobalLayout fits the image to the view and records that fit as the
 * minimum scale. Touch events go to the GestureDetector first, for double taps and confirmed
 * single taps. Events it does not handle go to the ScaleGestureDetector, whose onScale callback
 * zooms the image, and to the drag logic. Double taps run a ZoomRunnable that steps the matrix
 * every 16 ms until it reaches a target scale.
 */
package com.bririvan.service.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class PhotoView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
		ViewTreeObserver.OnGlobalLayoutListener
{
	/** 上一次触点个数 */
	private int lastPointerCount;
	/** 上一次焦点x位置 */
	private float lastFocusX;
	/** 上一次焦点y位置 */
	private float lastFocusY;
	/** 手势监听 */
	private GestureDetector gestureDetector;
	/** 缩放手势监听 */
	private ScaleGestureDetector scaleDetector;
	/** 最小缩放比 */
	private float minScale = 1.0f;
	/** 最大缩放比 */
	private static final float MAX_SCALE = 4.0f;
	/** 中等缩放比例，双击用到 */
	private static final float MID_SCALE = 2.0f;
	/** 缩放动画每一步的间隔（毫秒） */
	private static final long VIEW_ANINT_TIME = 16L;
	/** 是否需要重新计算初始矩阵 */
	private boolean needsReset = true;
	/** 判断是否开始拖动的最小移动距离 */
	private float touchSlop = 5.0f;
	/** 是否正在被拖动 */
	private boolean dragging;
	/** 是否正在动画中 */
	private boolean animating;
	/** 点击监听 */
	private View.OnClickListener onClickListener;
	/** 矩阵数值缓存，共9个值 */
	private final float[] matrixValues = new float[9];
	/** 控制图像缩放及平移的矩阵集合 */
	private final Matrix matrix = new Matrix();
	/** 是否支持竖直方向的拖动 */
	private boolean canScrollVertically = true;
	/** 是否支持水平方向的拖动 */
	private boolean canScrollHorizontally = true;

	/**
	 * 缩放过程监听
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean onScale(ScaleGestureDetector detector)
	{
		// 获取当前缩放比例
		final float scale = getScale();
		// 手指处于缩放状态中，scaleFactor小于1代表是缩小，大于的话是放大
		float scaleFactor = detector.getScaleFactor();

		//getDrawable():返回当前用于显示的 Drawable。
		// 1.imageview小于4.0f并且触摸为放大手势
		// 2.imageview大于最小缩放比例并且触摸为缩小手势
		if (getDrawable() != null
				&& (scale < MAX_SCALE && scaleFactor > 1.0f || scale > minScale
						&& scaleFactor < 1.0f))
		{
			// 不小于最小缩放比
			if (scaleFactor * scale < minScale)
			{
				// The factor is clamped so the result lands exactly on a limit, e.g. scale 3.5
				// with factor 1.3 would give 4.55, so the factor becomes 4 / 3.5 ≈ 1.143 and the
				// result is 4.0.
				scaleFactor = minScale / scale;
			}
			// 最大zoom为 4.0
			if (scaleFactor * scale > MAX_SCALE)
			{
				scaleFactor = MAX_SCALE / scale;
			}
			//Matrix.postScale ：根据指定的比例因子缩放变换，这个函数还指定了中心点的坐标，调用这个函数后矩阵中的元素值会改变，但是不会刷新图像，必须调用setImageMatrix函数刷新图像。
			//getFocusX、getFocusY:缩放手势的焦点坐标
			matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(),
					detector.getFocusY());
			//根据图片大小调整位置，必要时居中
			centerImage();
			//setImageMatrix ：设置矩阵，用于图像缩放，用于根据矩阵刷新图像。
			setImageMatrix(matrix);
		}
		//true 代表对于scale事件已完成处理
		return true;
	}

	public PhotoView(Context context)
	{
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		//MATRIX：使用矩阵绘制图像
		super.setScaleType(ScaleType.MATRIX);
		//GestureDetector（手势探测器）是Android提供专门用来处理手势事件的一个类
		gestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener()
				{
					@Override
					public boolean onDoubleTap(MotionEvent e)
					{
						// While a zoom animation is still stepping, further double taps are
						// ignored so two runnables never scale the same matrix at once.
						if (!animating)
						{
							final float x = e.getX();
							final float y = e.getY();
							// Double taps cycle through the levels: below 2 goes to 2, from 2 up
							// to below 4 goes to 4, and anything else returns to the fitted
							// minimum scale.
							if (getScale() < MID_SCALE)
							{
								postDelayed(new ZoomRunnable(MID_SCALE, x, y),
										VIEW_ANINT_TIME);
							} else if (getScale() >= MID_SCALE
									&& getScale() < MAX_SCALE)
							{
								postDelayed(new ZoomRunnable(MAX_SCALE, x, y),
										VIEW_ANINT_TIME);
							} else
							{
								postDelayed(new ZoomRunnable(minScale, x, y),
										VIEW_ANINT_TIME);
							}
							// The flag is cleared again only by ZoomRunnable once it reaches its
							// target.
							animating = true;
						}
						return true;
					}

					@Override
					public boolean onSingleTapConfirmed(MotionEvent e)
					{
						if (onClickListener != null)
						{
							onClickListener.onClick(PhotoView.this);
						}
						return true;
					}
				});
		// This view is its own scale listener, so pinch steps arrive in onScale.
		scaleDetector = new ScaleGestureDetector(context, this);

	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector)
	{
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector)
	{
	}

	/**
	 * 处理触摸事件：双击、缩放与拖动
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		//处理手势触摸事件，然后交给ScaleGestureDetector进一步处理多指触摸缩放事件
		if (!gestureDetector.onTouchEvent(event))
		{
			// This branch runs only when the gesture detector did not report the event as handled,
			// such as the second tap of a double tap.
			scaleDetector.onTouchEvent(event);
			//获取移动的活动指针数。
			final int pointerCount = event.getPointerCount();
			float x = 0, y = 0;
			//对于多点触控相当于移动的手指个数
			for (int i = 0; i < pointerCount; i++)
			{
				//返回多点触控的话，如果有多个手指滑动，那么不考虑索引值，取总的x总和,对应的y也是一样的
				x += event.getX(i);
				//针对y值也是一样处理
				y += event.getY(i);
			}
			//除以多点触控的数量，取所有触点的平均位置
			x = x / pointerCount;
			// The drag position is the average of all pointers, so two-finger moves pan by the
			// movement of their midpoint.
			y = y / pointerCount;
			// 如果触点数目变化重新计算最后的中心点
			if (pointerCount != lastPointerCount)
			{
				// A pointer going down or up moves the average abruptly, e.g. one finger at
				// (100,100) plus a new one at (300,100) jumps it to (200,100). Re-basing here
				// keeps that jump from becoming a 100 px pan.
				dragging = false;
				lastFocusX = x;
				lastFocusY = y;
			}
			lastPointerCount = pointerCount;
			//获取图片当前的显示区域
			RectF rectF = getMatrixRectF();

			switch (event.getAction())
			{
			//手指按下
			case MotionEvent.ACTION_DOWN:
			{
				// When the image is larger than the view, the parent is asked not to intercept, so
				// this view keeps the gesture for panning.
				if (rectF.width() > getWidth() || rectF.height() > getHeight())
				{
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			}
			//手指移动
			case MotionEvent.ACTION_MOVE:
			{
				// 如果图片超出屏幕 自己消耗事件，否则交给父类处理
				if (rectF.width() > getWidth() || rectF.height() > getHeight())
				{
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				// The delta is measured from the focus stored by the previous move, or by the
				// re-base above.
				float dx = x - lastFocusX;
				float dy = y - lastFocusY;
				//拖动默认为 false
				if (!dragging)
				{
					// Dragging starts only once one delta reaches the slop, and then stays on
					// until the pointer count changes.
					dragging = exceedsTouchSlop(dx, dy);
				}
				//拖动并拿到该图片的时候
				if (dragging && getDrawable() != null)
				{
					// The flags are recomputed on every move because zooming changes whether each
					// axis is larger than the view, and constrainTranslation reads them.
					canScrollVertically = true;
					canScrollHorizontally = true;
					//如果图片的实际宽度范围小于预设的界面宽度范围
					if (rectF.width() < getWidth())
					{
						//禁止水平拖动
						canScrollHorizontally = false;
						dx = 0;
					}
					if (rectF.height() < getHeight())
					{
						canScrollVertically = false;
						dy = 0;
					}
					// Translating first and then constraining pulls back any overshoot, so a drag
					// never exposes empty space along an axis where the image overflows.
					matrix.postTranslate(dx, dy);
					constrainTranslation();
					//根据新的矩阵设置图片
					setImageMatrix(matrix);
				}
				// Storing the focus on every move, even when not yet dragging, makes each delta
				// incremental rather than measured from the touch-down point.
				lastFocusX = x;
				lastFocusY = y;
				break;
			}

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
			{
				// Resetting the count makes the next touch, of any pointer count, re-base the
				// focus instead of reusing a stale one.
				lastPointerCount = 0;
				break;
			}
			}
		}
		// Every event is consumed, so this view always receives the rest of a gesture.
		return true;
	}

	//设置点击事件
	@Override
	public void setOnClickListener(View.OnClickListener l)
	{
		onClickListener = l;
	}

	/**
	 * 图片居中
	 *
	 */
	private void centerImage()
	{
		//获取图片当前的显示区域
		RectF rectF = getMatrixRectF();
		float dx = 0;
		float dy = 0;
		//获取控件的宽高
		final int width = getWidth();
		final int height = getHeight();
		//判断是否超出边界
		//超出的话 在图片原来的位置基础上偏移一些距离
		if (rectF.width() >= width)
		{
			if (rectF.left > 0)
			{
				// For an image at least as wide as the view, a gap on the left is closed first; a
				// gap on the right, if present, overrides that.
				dx = -rectF.left;
			}
			if (rectF.right < width)
			{
				dx = width - rectF.right;
			}
		}
		if (rectF.height() >= height)
		{
			if (rectF.top > 0)
			{
				dy = -rectF.top;
			}
			if (rectF.bottom < height)
			{
				dy = height - rectF.bottom;
			}
		}
		//没有超出边界
		//判断是否需要水平居中
		if (rectF.width() < width)
		{
			// For an image narrower than the view, the center is moved to the middle, e.g. view
			// 500, rect 50..350: dx = 250 - 350 + 150 = 50, giving 100..400.
			dx = width * 0.5f - rectF.right + 0.5f * rectF.width();
		}
		//判断是否需要垂直居中
		if (rectF.height() < height)
		{
			dy = height * 0.5f - rectF.bottom + 0.5f * rectF.height();
		}
		//在原来的基础上移动图片位置
		matrix.postTranslate(dx, dy);
	}

	/**
	 * 描述控制图像位置和大小的矩形
	 */
	private RectF getMatrixRectF()
	{
		Matrix matrix = this.matrix;
		// With no drawable, the rect stays empty, so every size comparison against the view treats
		// the image as smaller than it.
		RectF rectF = new RectF();
		//getDrawable:返回当前用于显示的 Drawable。
		Drawable drawable = getDrawable();
		if (drawable != null)
		{
			// Drawable原始尺寸的矩形
			rectF.set(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			// 经矩阵变换得到图片的显示区域
			matrix.mapRect(rectF);
		}
		return rectF;
	}

	/**
	 * 返回矩阵中的缩放比例
	 */
	public final float getScale()
	{
		// 获取矩阵数据到float[]
		matrix.getValues(matrixValues);
		//返回当前scale值，Matrix.MSCALE_X对应下标0
		return matrixValues[Matrix.MSCALE_X];
	}

	// 附加到窗口时注册全局布局监听
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// The listener lets onGlobalLayout perform the initial fit once the view has its real
		// size.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	//当这个视图从窗口中分离时
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		//移除全局布局监听
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	//设置图片资源，需要重新计算矩阵
	@Override
	public void setImageResource(int resId)
	{
		// The reset flag is set before the super call, so any layout pass that the new image
		// triggers finds it set.
		requestReset();
		super.setImageResource(resId);
	}

	//设置Drawable，需要重新计算矩阵
	@Override
	public void setImageDrawable(Drawable drawable)
	{
		requestReset();
		super.setImageDrawable(drawable);
	}

	//设置当前图像的位图 Bitmap  还是要requestReset
	@Override
	public void setImageBitmap(Bitmap bm)
	{
		requestReset();
		super.setImageBitmap(bm);
	}

	/**
	 * 要求重新计算和应用矩阵在这个视图
	 */
	private void requestReset()
	{
		needsReset = true;
	}

	/**
	 * 全局布局完成后，按控件大小计算初始缩放比例并将图片居中
	 */
	@Override
	public void onGlobalLayout()
	{
		// The fit runs only once per image, so later layouts do not undo the user's zoom or pan.
		if (needsReset)
		{

			Drawable d = getDrawable();
			if (d != null)
			{
				//getWidth,当前视图从左到右的距离
				final int viewWidthTemp = getWidth();
				//getHeight,当前视图从顶部到底部的距离
				final int viewHeightTemp = getHeight();
				final float viewWidth = viewWidthTemp;
				final float viewHeight = viewHeightTemp;
				//Drawable的原始宽高
				final float drawableWidth = d.getIntrinsicWidth();
				final float drawableHeight = d.getIntrinsicHeight();
				// Example: a 1000x500 image in a 500x1000 view. Its ratio 2 is not below 0.5, so
				// scale = 500/1000 = 0.5. Translating by (-250, 250) and then scaling 0.5 about
				// (250, 500) gives the rect 0..500 horizontally and 375..625 vertically, which
				// fits the width and is centered vertically.
				float scale;
				//图片比控件更窄高：按高度缩放
				if (drawableWidth / drawableHeight < viewWidth / viewHeight)
				{
					scale = viewHeight / drawableHeight;
				} else
				{
					//图片比控件更宽：按宽度缩放
					scale = viewWidth / drawableWidth;
				}
				// 设置minimum的比例
				minScale = scale;
				//重置矩阵
				matrix.reset();
				//Matrix.postTranslate ： 将矩阵乘以一个平移变换矩阵，函数的两个参数为X和Y方向上移动的距离，调用这个函数后矩阵中的元素值会改变，但是不会刷新图像，必须调用setImageMatrix函数刷新图像
				matrix.postTranslate((viewWidth - drawableWidth) / 2F,
										(viewHeight - drawableHeight) / 2F);
				//Matrix.postScale ：根据指定的比例因子缩放变换，这个函数还指定了中心点的坐标，调用这个函数后矩阵中的元素值会改变，但是不会刷新图像，必须调用setImageMatrix函数刷新图像
				matrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
				//根据矩阵刷新图像
				setImageMatrix(matrix);
				//初始矩阵已计算完成
				needsReset = false;
			}
		}
	}

	/**
	 * 拖动时限制图片位置，不留出空白边界
	 */
	private void constrainTranslation()
	{
		float deltaX = 0;
		float deltaY = 0;
		final float viewWidth = getWidth();
		final float viewHeight = getHeight();
		//图片当前的显示区域
		RectF rectF = getMatrixRectF();
		// Each axis is corrected only when the flag set by the move allows it; on an axis, a
		// bottom or right gap overrides a top or left gap found just before.
		if (rectF.top > 0 && canScrollVertically)
		{
			deltaY = -rectF.top;
		}
		if (rectF.bottom < viewHeight && canScrollVertically)
		{
			deltaY = viewHeight - rectF.bottom;
		}
		if (rectF.left > 0 && canScrollHorizontally)
		{
			deltaX = -rectF.left;
		}
		if (rectF.right < viewWidth && canScrollHorizontally)
		{
			deltaX = viewWidth - rectF.right;
		}
		//Matrix.postTranslate ： 将矩阵乘以一个平移变换矩阵，函数的两个参数为X和Y方向上移动的距离，调用这个函数后矩阵中的元素值会改变，但是不会刷新图像，必须调用setImageMatrix函数刷新图像。
		matrix.postTranslate(deltaX, deltaY);
	}

	/**
	 * The slop is the straight-line distance in pixels, e.g. dx 3 and dy 4 give exactly 5 and
	 * start a drag.
	 */
	private boolean exceedsTouchSlop(float dX, float dY)
	{
		//Math.sqrt()返回一个double值，该值为一个数字的平方根
		return Math.sqrt(dX * dX + dY * dY) >= touchSlop;
	}

	/**
	 * 逐步缩放到目标比例的动画
	 */
	private class ZoomRunnable implements Runnable
	{
		private float focusX;
		private float focusY;
		/**
		 * Every step multiplies the current scale, and the step size depends only on which side of
		 * the target the scale starts on.
		 */
		private float targetZoom;
		private float deltaScale;

		/**
		 * The direction is fixed here: a 7% growth or shrink per step, chosen once against the
		 * scale at the time of the tap.
		 */
		public ZoomRunnable(float targetZoom, float focalX, float focalY)
		{
			this.targetZoom = targetZoom;
			this.focusX = focalX;
			this.focusY = focalY;
			//getScale返回从矩阵缩放比例
			if (getScale() < this.targetZoom)
			{
				//如果目标比例比较大，则会放大
				deltaScale = 1.07f;
			} else
			{
				//如果目标比例比较小，则会缩小
				deltaScale = 0.93f;
			}
		}

		/**
		 * 每次缩放一步，未达到目标比例则延时继续
		 */
		@Override
		public void run()
		{
			// Every step also recenters the image, so zooming near an edge does not leave gaps.
			matrix.postScale(deltaScale, deltaScale, focusX, focusY);
			centerImage();
			setImageMatrix(matrix);
			// Reading the scale from MSCALE_X is sound here because every postScale uses the same
			// x and y factor.
			float scaleResult = getScale();

			// 目标比例比较大，图标没有达到目标比例，继续放大
			// 目标比例比较小，图标没有达到目标比例，继续缩小
			if ((deltaScale > 1f && scaleResult < targetZoom)
					|| (deltaScale < 1f && targetZoom < scaleResult))
			{
				//未达到目标比例，延时后继续执行run方法
				postDelayed(this, VIEW_ANINT_TIME);
			}
			// 目标比例比较大，图标达到或者超出目标比例，图片大小会在目标大小下
			// 目标比例比较小，图标达到或者超出目标比例，图片大小会在目标大小上
			else
			{
				//矫正临界值
				float scale = targetZoom / scaleResult;
				// The last multiplicative step usually overshoots, e.g. going from 1 to 2 takes 11
				// steps and ends near 2.10, so this extra scale of target / current lands exactly
				// on the target.
				matrix.postScale(scale, scale, focusX, focusY);
				centerImage();
				setImageMatrix(matrix);
				//到目标比例之后，解除动画标志位
				animating = false;
			}
		}
	}
}

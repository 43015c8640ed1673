/*
 * After every draw, switches gravity to start-top when the text takes more than one line, and back
 * to centre otherwise.
 */
package com.bririvan.pcddd.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 过长内容左侧对齐，否则居中的textview
 */
public class OverLineTextView extends TextView {
    public OverLineTextView(Context context) {
        this(context, null);
    }

    public OverLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line count is read after the superclass draw, once layout has run; the gravity
        // chosen here applies from a later draw.
        setOverLine(this.getLineCount() > 1);
    }

    private void setOverLine(boolean isOverLine) {
        if (isOverLine) {
            this.setGravity(Gravity.START | Gravity.TOP);
        } else {
            this.setGravity(Gravity.CENTER);
        }
    }
}

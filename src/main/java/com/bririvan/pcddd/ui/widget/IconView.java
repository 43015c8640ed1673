/*
 * TextView that renders with an icon font loaded from the app assets. When the XML leaves
 * android:textSize or android:textColor unset, it defaults to 22sp and the app's main colour.
 */
package com.bririvan.pcddd.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bririvan.pcddd.R;

public class IconView extends TextView {

    /**
     * Loaded by the first instance and shared by every later one.
     */
    private static Typeface iconTypeface;

    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (iconTypeface == null) {
            iconTypeface = Typeface.createFromAsset(context.getAssets(), "if.ttf");
        }
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attributes) {
        // In the layout editor the asset font and the defaults are skipped.
        if (isInEditMode()) {
            return;
        }
        setTypeface(iconTypeface);
        String textSize = attributes == null ? null : attributes.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize");
        String color = attributes == null ? null : attributes.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor");
        // setTextSize(float) takes sp units.
        if (textSize == null) {
            setTextSize(22f);
        }
        if (color == null) {
            setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.main_color));
        }
    }
}

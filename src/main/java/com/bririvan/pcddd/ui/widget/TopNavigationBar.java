/*
 * A top bar that inflates a data-binding layout and exposes setters that map its left, centre and
 * right slots onto binding properties. The constructor picks a background colour and the back
 * icon; the first attach on API 19 and up extends the bar under the status bar, and every first
 * attach reapplies the stored background alpha. Each String overload wraps a non-null URL in a
 * TextClickListener and delegates to the OnClickListener overload, while a null URL changes
 * nothing. The binding is created only outside edit mode.
 */
package com.bririvan.pcddd.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.AppConfig;
import com.bririvan.pcddd.databinding.TopNavigationBarBinding;
import com.bririvan.pcddd.ui.widget.listener.TextClickListener;
import com.bririvan.pcddd.util.ScreenUtil;

public class TopNavigationBar extends FrameLayout {
    /**
     * Guards the one-time padding change, since a view can be attached again after being detached.
     */
    private boolean attached = false;
    private TopNavigationBarBinding binding;
    /**
     * Kept so an alpha set before attach is applied once the view is attached.
     */
    private float backgroundAlpha = 1;

    public TopNavigationBar(Context context) {
        this(context, null);
    }

    public TopNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {

            int titleColor = AppConfig.getTitleColor();

            // A configured colour of -1 falls back to the title_color resource.
            if (titleColor != -1) {
                setBackgroundColor(titleColor);
            } else {
                setBackgroundResource(R.color.title_color);
            }

            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_top_navigation_bar, this, true);
            binding.setImageDrawable(getResources().getDrawable(R.drawable.back));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!attached) {
            attached = true;
            // Adding the status-bar height to the top padding and switching to wrap_content lets
            // the bar grow by that height instead of squeezing its content inside a fixed height.
            if (Build.VERSION.SDK_INT >= 19) {
                setPadding(getPaddingLeft(), getPaddingTop() + ScreenUtil.getStatusBarHeight(), getPaddingRight(), getPaddingBottom());
                getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            setBackgroundAlpha(backgroundAlpha);
        }
    }

    public void setBackgroundAlpha(float backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
        if (getBackground() != null) {
            // Scales 0..1 to 0..255 with truncation: 0.5 gives 127.
            getBackground().setAlpha((int) (backgroundAlpha * 0xFF));
        }
    }

    /**
     * Matches the height the bar reaches after attach: the topbar_height dimension plus, on API 19
     * and up, the status-bar height.
     */
    public static int getTopBarHeight() {
        int topBarHeight = PcddApplication
                .getInstance()
                .getResources()
                .getDimensionPixelOffset(R.dimen.topbar_height);
        if (Build.VERSION.SDK_INT >= 19) {
            topBarHeight += ScreenUtil.getStatusBarHeight();
        }
        return topBarHeight;
    }

    public void setLeftIVClick(String url) {
        if (url != null) {
            setLeftIVClick(new TextClickListener(this, url));
        }
    }

    public void setLeftIVClick(OnClickListener listener) {
        binding.setImageClickListener(listener);
    }

    public void setLeftTVClick(String url) {
        if (url != null) {
            setLeftTVClick(new TextClickListener(this, url));
        }
    }

    public void setLeftTVClick(OnClickListener listener) {
        binding.setTitleClickListener(listener);
    }

    public void setLeftClick(String url) {
        if (url != null) {
            setLeftClick(new TextClickListener(this, url));
        }
    }

    /**
     * One listener serves both the image and the title.
     */
    public void setLeftClick(OnClickListener listener) {
        binding.setImageClickListener(listener);
        binding.setTitleClickListener(listener);
    }

    public void setRightSecondClick(String url) {
        if (url != null) {
            setRightSecondClick(new TextClickListener(this, url));
        }
    }

    public void setRightSecondClick(OnClickListener listener) {
        binding.setRightSecondClickListener(listener);
    }

    public void setRightIVClickListener(String url) {
        if (url != null) {
            setRightIVClickListener(new TextClickListener(this, url));
        }
    }

    public void setRightIVClickListener(OnClickListener listener) {
        binding.setRightClickListener(listener);
    }

    public void setRightTVClickListener(String url) {
        if (url != null) {
            setRightTVClickListener(new TextClickListener(this, url));
        }
    }

    /**
     * Stores into the binding's left click listener, one of the two that setRightClick sets.
     */
    public void setRightTVClickListener(OnClickListener listener) {
        binding.setLeftClickListener(listener);
    }

    public void setRightBorderTextClick(OnClickListener listener) {
        binding.setTextClickListener(listener);
    }

    public void setRightClick(String url) {
        if (url != null) {
            setRightClick(new TextClickListener(this, url));
        }
    }

    /**
     * The same listener goes to the right image and to the binding's left click listener.
     */
    public void setRightClick(OnClickListener listener) {
        binding.setRightClickListener(listener);
        binding.setLeftClickListener(listener);
    }

    public void setLeftText(int resId) {
        binding.setTitleText(getResources().getString(resId));
    }

    public void setLeftText(CharSequence text) {
        binding.setTitleText(text);
    }

    public void setCenterText(int resId) {
        binding.setSubtitles(new CharSequence[]{getResources().getString(resId)});
    }

    public void setCenterText(CharSequence text) {
        binding.setSubtitles(new CharSequence[]{text});
    }

    /**
     * A null or empty array clears the subtitles; otherwise each resource id is resolved in order.
     * A single int argument picks setCenterText(int) instead.
     */
    public void setCenterText(int... resId) {
        if (resId == null || resId.length == 0) {
            binding.setSubtitles((CharSequence[]) null);
        } else {
            CharSequence[] texts = new CharSequence[resId.length];
            for (int i = 0; i < resId.length; i++) {
                texts[i] = getResources().getString(resId[i]);
            }
            binding.setSubtitles(texts);
        }
    }

    public void setCenterText(CharSequence... text) {
        binding.setSubtitles(text);
    }

    /**
     * Right-side text is stored in the binding's leftText property.
     */
    public void setRightText(int resId) {
        binding.setLeftText(getResources().getString(resId));
    }

    public void setRightText(CharSequence rightText) {
        binding.setLeftText(rightText);
    }

    /**
     * Bordered right text is stored in the binding's rightText property.
     */
    public void setRightBorderText(CharSequence rightBorderText) {
        binding.setRightText(rightBorderText);
    }

    public void setRightBorderTextBackground(Drawable drawable) {
        binding.setCompoundDrawable(drawable);
    }

    /**
     * The binding's visible flag receives the opposite of the argument, so true stores false.
     */
    public void setLeftTVisibility(boolean visible) {
        if (visible) {
            binding.setVisible(false);
        } else {
            binding.setVisible(true);
        }
    }

    public void setLeftImage(int resId) {
        binding.setImageDrawable(getResources().getDrawable(resId));
    }

    public void setLeftImage(Drawable drawable) {
        binding.setImageDrawable(drawable);
    }

    public void setRightSecondImage(int resId) {
        binding.setSecondImage(getResources().getDrawable(resId));
    }

    public void setRightSecondImage(Drawable drawable) {
        binding.setSecondImage(drawable);
    }

    public void setRightImage(int resId) {
        binding.setRightImage(getResources().getDrawable(resId));
    }

    public void setRightImage(Drawable drawable) {
        binding.setRightImage(drawable);
    }

    /**
     * An int argument reaches this overload and is applied as a background colour.
     */
    public void setBackground(int rgb) {
        this.setBackgroundColor(rgb);
    }

}

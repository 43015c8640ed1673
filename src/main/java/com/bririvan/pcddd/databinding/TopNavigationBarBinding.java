/*
 * Binds a top navigation bar's eight views to fifteen settable values: texts, drawables, click
 * listeners and a visibility flag. Each setter ORs its own bit, from 0x1 to 0x4000, into
 * dirtyFlags and requests a rebind, while 0x8000 marks a full invalidation. executeBindings takes
 * and clears the mask under the lock, then pushes each value to its view only when that value's
 * bit or 0x8000 is set. As a result, one setter call touches only its own view. No observable is
 * registered, so only the setters trigger updates.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.bririvan.pcddd.R;

public class TopNavigationBarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout container;
    private final android.widget.ImageView imageView;
    private final android.widget.TextView titleView;
    private final com.bririvan.pcddd.ui.widget.BannerTextView bannerView;
    private final android.widget.ImageView secondImageView;
    private final android.widget.TextView leftTextView;
    private final android.widget.TextView rightTextView;
    private final android.widget.ImageView rightImageView;
    // variables
    private android.graphics.drawable.Drawable imageDrawable;
    /**
     * Values map to views by use, not by name: textClickListener and compoundDrawable act on the
     * right text view, while rightClickListener and rightImage act on the right image view.
     * rightSecondClickListener and secondImage act on the second image view, and
     * imageClickListener and imageDrawable act on the first image view. leftClickListener and
     * leftText act on the left text view.
     */
    private android.graphics.drawable.Drawable rightImage;
    private android.view.View.OnClickListener leftClickListener;
    private android.graphics.drawable.Drawable secondImage;
    private android.view.View.OnClickListener imageClickListener;
    private android.view.View.OnClickListener rightSecondClickListener;
    private android.view.View.OnClickListener titleClickListener;
    private android.view.View.OnClickListener textClickListener;
    private android.view.View.OnClickListener rightClickListener;
    private java.lang.Boolean visible;
    private java.lang.CharSequence rightText;
    private android.graphics.drawable.Drawable compoundDrawable;
    private java.lang.CharSequence titleText;
    private java.lang.CharSequence leftText;
    private java.lang.CharSequence[] subtitles;

    /**
     * Bits: 0x1 titleText, 0x2 textClickListener, 0x4 leftClickListener, 0x8 titleClickListener,
     * 0x10 visible, 0x20 rightImage, 0x40 imageClickListener, 0x80 subtitles, 0x100 rightText,
     * 0x200 rightSecondClickListener, 0x400 rightClickListener, 0x800 imageDrawable, 0x1000
     * secondImage, 0x2000 leftText, 0x4000 compoundDrawable, 0x8000 full invalidation.
     */
    private long dirtyFlags = -1L;

    public TopNavigationBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Finds 8 views; indices 0 to 7 match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.bannerView = (com.bririvan.pcddd.ui.widget.BannerTextView) bindings[3];
        this.bannerView.setTag(null);
        this.secondImageView = (android.widget.ImageView) bindings[4];
        this.secondImageView.setTag(null);
        this.leftTextView = (android.widget.TextView) bindings[5];
        this.leftTextView.setTag(null);
        this.rightTextView = (android.widget.TextView) bindings[6];
        this.rightTextView.setTag(null);
        this.rightImageView = (android.widget.ImageView) bindings[7];
        this.rightImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Every test in executeBindings includes 0x8000, so this single bit makes the next
            // pass apply all fifteen values and the fixed banner styling.
            dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each accepted id is the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        boolean variableSet = true;
        if (125 == variableId) {
            setTitleText((java.lang.CharSequence) variable);
        } else if (196 == variableId) {
            setTextClickListener((android.view.View.OnClickListener) variable);
        } else if (201 == variableId) {
            setLeftClickListener((android.view.View.OnClickListener) variable);
        } else if (123 == variableId) {
            setTitleClickListener((android.view.View.OnClickListener) variable);
        } else if (124 == variableId) {
            setVisible((java.lang.Boolean) variable);
        } else if (198 == variableId) {
            setRightImage((android.graphics.drawable.Drawable) variable);
        } else if (121 == variableId) {
            setImageClickListener((android.view.View.OnClickListener) variable);
        } else if (48 == variableId) {
            setSubtitles((java.lang.CharSequence[]) variable);
        } else if (194 == variableId) {
            setRightText((java.lang.CharSequence) variable);
        } else if (199 == variableId) {
            setRightSecondClickListener((android.view.View.OnClickListener) variable);
        } else if (197 == variableId) {
            setRightClickListener((android.view.View.OnClickListener) variable);
        } else if (122 == variableId) {
            setImageDrawable((android.graphics.drawable.Drawable) variable);
        } else if (200 == variableId) {
            setSecondImage((android.graphics.drawable.Drawable) variable);
        } else if (202 == variableId) {
            setLeftText((java.lang.CharSequence) variable);
        } else if (195 == variableId) {
            setCompoundDrawable((android.graphics.drawable.Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleText(java.lang.CharSequence TitleText) {
        this.titleText = TitleText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    public void setTextClickListener(android.view.View.OnClickListener TextClickListener) {
        this.textClickListener = TextClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void setLeftClickListener(android.view.View.OnClickListener LeftClickListener) {
        this.leftClickListener = LeftClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    public void setTitleClickListener(android.view.View.OnClickListener TitleClickListener) {
        this.titleClickListener = TitleClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    public void setVisible(java.lang.Boolean Visible) {
        // May be null; executeBindings then treats it as false.
        this.visible = Visible;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    public void setRightImage(android.graphics.drawable.Drawable RightImage) {
        this.rightImage = RightImage;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    public void setImageClickListener(android.view.View.OnClickListener ImageClickListener) {
        this.imageClickListener = ImageClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    public void setSubtitles(java.lang.CharSequence[] Subtitles) {
        this.subtitles = Subtitles;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setRightText(java.lang.CharSequence RightText) {
        this.rightText = RightText;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    public void setRightSecondClickListener(android.view.View.OnClickListener RightSecondClickListener) {
        this.rightSecondClickListener = RightSecondClickListener;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    public void setRightClickListener(android.view.View.OnClickListener RightClickListener) {
        this.rightClickListener = RightClickListener;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    public void setImageDrawable(android.graphics.drawable.Drawable ImageDrawable) {
        this.imageDrawable = ImageDrawable;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    public void setSecondImage(android.graphics.drawable.Drawable SecondImage) {
        this.secondImage = SecondImage;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    public void setLeftText(java.lang.CharSequence LeftText) {
        this.leftText = LeftText;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    public void setCompoundDrawable(android.graphics.drawable.Drawable CompoundDrawable) {
        this.compoundDrawable = CompoundDrawable;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable was registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock keeps bits from a setter running meanwhile for the
        // following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence titleText = this.titleText;
        android.view.View.OnClickListener textClickListener = this.textClickListener;
        android.view.View.OnClickListener leftClickListener = this.leftClickListener;
        android.view.View.OnClickListener titleClickListener = this.titleClickListener;
        java.lang.Boolean visible = this.visible;
        android.graphics.drawable.Drawable rightImage = this.rightImage;
        android.view.View.OnClickListener imageClickListener = this.imageClickListener;
        java.lang.CharSequence[] subtitles = this.subtitles;
        java.lang.CharSequence rightText = this.rightText;
        android.view.View.OnClickListener rightSecondClickListener = this.rightSecondClickListener;
        android.view.View.OnClickListener rightClickListener = this.rightClickListener;
        android.graphics.drawable.Drawable imageDrawable = this.imageDrawable;
        android.graphics.drawable.Drawable secondImage = this.secondImage;
        java.lang.CharSequence leftText = this.leftText;
        android.graphics.drawable.Drawable compoundDrawable = this.compoundDrawable;
        int titleVisibility = 0;
        boolean visibleUnboxed = false;

        // 0x8010 matches a visible change (0x10) or a full invalidation.
        if ((dirtyFlags & 0x8010L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset flag behaves like false.
            visibleUnboxed = android.databinding.DynamicUtil.safeUnbox(visible);
            if ((dirtyFlags & 0x8010L) != 0) {
                if (visibleUnboxed) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // read android.databinding.DynamicUtil.safeUnbox(visible) ? View.GONE : View.VISIBLE
            titleVisibility = visibleUnboxed ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0x8800 matches an imageDrawable change (0x800) or a full invalidation; the same pattern
        // of "own bit plus 0x8000" holds for every test below.
        if ((dirtyFlags & 0x8800L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, imageDrawable);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            this.imageView.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0x8001L) != 0) {
            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x8010L) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x8008L) != 0) {
            this.titleView.setOnClickListener(titleClickListener);
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            this.bannerView.setText(subtitles);
        }
        // Banner text colour and size are applied only on full invalidation, since they depend on
        // no variable.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.bannerView.setTextColor(getColorFromResource(bannerView, android.R.color.white));
            this.bannerView.setTextSize(bannerView.getResources().getDimension(R.dimen.topbar_text_size));
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondImageView, secondImage);
        }
        if ((dirtyFlags & 0x8200L) != 0) {
            this.secondImageView.setOnClickListener(rightSecondClickListener);
        }
        // 0xa000 is leftText's 0x2000 plus 0x8000.
        if ((dirtyFlags & 0xa000L) != 0) {
            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.leftTextView, leftText);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            this.leftTextView.setOnClickListener(leftClickListener);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.rightTextView, rightText);
        }
        // 0xc000 is compoundDrawable's 0x4000 plus 0x8000; the drawable is set as the right text
        // view's background.
        if ((dirtyFlags & 0xc000L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rightTextView, compoundDrawable);
        }
        if ((dirtyFlags & 0x8002L) != 0) {
            this.rightTextView.setOnClickListener(textClickListener);
        }
        if ((dirtyFlags & 0x8020L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightImageView, rightImage);
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            this.rightImageView.setOnClickListener(rightClickListener);
        }
    }

    public static TopNavigationBarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view lacking this layout's tag causes a RuntimeException that reports the tag it
        // actually has.
        if (!"layout/widget_top_navigation_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopNavigationBarBinding(bindingComponent, view);
    }
}

/*
 * Binds one trend row: a title and ten square cells inside a colored container. setSelected,
 * setLabel and setNumbers each mark a bit in dirtyFlags and request a rebind. executeBindings then
 * recolors the texts and the container when the selection changes, sets the title from the label,
 * and fills the cells from the first ten list entries. No variable is observed, so the views
 * change only through the setters or a full refresh. bind accepts only a view tagged for the
 * include_trend_ssc2 layout.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.widget.SquareTextView;

public class TrendSsc2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    private final TextView titleView;
    /**
     * Cell views are named after their index in the bindings array, 2 through 11, not after the
     * number they show.
     */
    private final SquareTextView ball10;
    private final SquareTextView ball11;
    private final SquareTextView ball2;
    private final SquareTextView ball3;
    private final SquareTextView ball4;
    private final SquareTextView ball5;
    private final SquareTextView ball6;
    private final SquareTextView ball7;
    private final SquareTextView ball8;
    private final SquareTextView ball9;
    // variables
    private java.lang.String label;
    /**
     * Only the value 1 counts as selected; any other value, including 0 or a negative one, uses
     * the unselected colors.
     */
    private int selected;
    private com.bririvan.pcddd.bean.game.TrendSsc.ResultBean.IssuesBean issue;
    /**
     * When non-null, the list must hold at least ten entries, because indices 0 to 9 are read.
     */
    private java.util.List<java.lang.Integer> numbers;

    // dirty flag
    private long dirtyFlags = -1;

    public TrendSsc2Binding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so no variable here is watched for property changes.
        super(bindingComponent, root, 0);
        // Twelve views in index order: the container at 0, the title at 1, the cells at 2 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.ball10 = (SquareTextView) bindings[10];
        this.ball10.setTag(null);
        this.ball11 = (SquareTextView) bindings[11];
        this.ball11.setTag(null);
        this.ball2 = (SquareTextView) bindings[2];
        this.ball2.setTag(null);
        this.ball3 = (SquareTextView) bindings[3];
        this.ball3.setTag(null);
        this.ball4 = (SquareTextView) bindings[4];
        this.ball4.setTag(null);
        this.ball5 = (SquareTextView) bindings[5];
        this.ball5.setTag(null);
        this.ball6 = (SquareTextView) bindings[6];
        this.ball6.setTag(null);
        this.ball7 = (SquareTextView) bindings[7];
        this.ball7.setTag(null);
        this.ball8 = (SquareTextView) bindings[8];
        this.ball8.setTag(null);
        this.ball9 = (SquareTextView) bindings[9];
        this.ball9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask used below (0x11, 0x12, 0x18), so one full refresh
            // updates colors, title and cells together.
            dirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Unknown ids return false. The cast to int unboxes, so a null value throws
        // NullPointerException and a non-Integer value throws ClassCastException.
        if (252 == variableId) {
            setSelected((int) variable);
        } else if (244 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (62 == variableId) {
            setIssue((com.bririvan.pcddd.bean.game.TrendSsc.ResultBean.IssuesBean) variable);
        } else if (63 == variableId) {
            // The list cast is unchecked, so an element that is not an Integer fails only when
            // executeBindings reads it.
            setNumbers((java.util.List<java.lang.Integer>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelected(int Selected) {
        this.selected = Selected;
        synchronized (this) {
            // Bit 0x1 is tested only by the color mask 0x11.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    public void setLabel(java.lang.String Label) {
        this.label = Label;
        synchronized (this) {
            // Bit 0x2 is tested only by the title mask 0x12.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    public void setIssue(com.bririvan.pcddd.bean.game.TrendSsc.ResultBean.IssuesBean Issue) {
        this.issue = Issue;
    }

    public void setNumbers(java.util.List<java.lang.Integer> Numbers) {
        this.numbers = Numbers;
        synchronized (this) {
            // Bit 0x8 is tested by the cell mask 0x18, so a new list rewrites all ten cell texts
            // but leaves the colors.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is never a field change to handle, so this reports
        // none.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a setter during this
        // pass survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int containerColor = 0;
        int titleViewTextColor = 0;
        int ball2TextColor = 0;
        int ball3TextColor = 0;
        int ball4TextColor = 0;
        int ball5TextColor = 0;
        int ball6TextColor = 0;
        int ball7TextColor = 0;
        int ball8TextColor = 0;
        int ball9TextColor = 0;
        int ball10TextColor = 0;
        int ball11TextColor = 0;
        java.lang.String ball2Text = null;
        java.lang.String ball3Text = null;
        java.lang.String ball4Text = null;
        java.lang.String ball5Text = null;
        java.lang.String ball6Text = null;
        java.lang.String ball7Text = null;
        java.lang.String ball8Text = null;
        java.lang.String ball9Text = null;
        java.lang.String ball10Text = null;
        java.lang.String ball11Text = null;

        // Values are captured once, so all twelve views are updated from one consistent set.
        int selected = this.selected;
        java.lang.String label = this.label;
        java.util.List<java.lang.Integer> numbers = this.numbers;

        // Example: setSelected(1) leaves 0x1. 0x1 & 0x11 is non-zero, so the title and all ten
        // cells turn white and the container takes trend_selected_text_color. 0x1 & 0x12 and 0x1 &
        // 0x18 are zero, so no text is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean selectedIsOne = selected == 1;
            if ((dirtyFlags & 0x11L) != 0) {
                if (selectedIsOne) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                }
                else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                }
            }

            // Each color is looked up through the view it will be applied to. Selected uses white;
            // unselected uses light_grey_color.
            ball8TextColor = selectedIsOne ? getColorFromResource(this.ball8, R.color.white) : getColorFromResource(this.ball8, R.color.light_grey_color);
            ball5TextColor = selectedIsOne ? getColorFromResource(this.ball5, R.color.white) : getColorFromResource(this.ball5, R.color.light_grey_color);
            ball7TextColor = selectedIsOne ? getColorFromResource(this.ball7, R.color.white) : getColorFromResource(this.ball7, R.color.light_grey_color);
            ball9TextColor = selectedIsOne ? getColorFromResource(this.ball9, R.color.white) : getColorFromResource(this.ball9, R.color.light_grey_color);
            // The container's color becomes a background rather than a text color:
            // trend_selected_text_color when selected, otherwise trend_color.
            containerColor = selectedIsOne ? getColorFromResource(this.container, R.color.trend_selected_text_color) : getColorFromResource(this.container, R.color.trend_color);
            ball2TextColor = selectedIsOne ? getColorFromResource(this.ball2, R.color.white) : getColorFromResource(this.ball2, R.color.light_grey_color);
            ball3TextColor = selectedIsOne ? getColorFromResource(this.ball3, R.color.white) : getColorFromResource(this.ball3, R.color.light_grey_color);
            ball4TextColor = selectedIsOne ? getColorFromResource(this.ball4, R.color.white) : getColorFromResource(this.ball4, R.color.light_grey_color);
            ball10TextColor = selectedIsOne ? getColorFromResource(this.ball10, R.color.white) : getColorFromResource(this.ball10, R.color.light_grey_color);
            ball11TextColor = selectedIsOne ? getColorFromResource(this.ball11, R.color.white) : getColorFromResource(this.ball11, R.color.light_grey_color);
            ball6TextColor = selectedIsOne ? getColorFromResource(this.ball6, R.color.white) : getColorFromResource(this.ball6, R.color.light_grey_color);
            titleViewTextColor = selectedIsOne ? getColorFromResource(this.titleView, R.color.white) : getColorFromResource(this.titleView, R.color.light_grey_color);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            java.lang.Integer numbers0 = null;
            java.lang.Integer numbers1 = null;
            java.lang.Integer numbers2 = null;
            java.lang.Integer numbers3 = null;
            java.lang.Integer numbers4 = null;
            java.lang.Integer numbers5 = null;
            java.lang.Integer numbers6 = null;
            java.lang.Integer numbers7 = null;
            java.lang.Integer numbers8 = null;
            java.lang.Integer numbers9 = null;
            // A null list leaves all ten locals null, so every cell shows 0 rather than being
            // cleared. A list with fewer than ten entries throws IndexOutOfBoundsException from
            // get.
            if (numbers != null) {
                numbers2 = numbers.get(2);
                numbers0 = numbers.get(0);
                numbers9 = numbers.get(9);
                numbers6 = numbers.get(6);
                numbers4 = numbers.get(4);
                numbers3 = numbers.get(3);
                numbers1 = numbers.get(1);
                numbers8 = numbers.get(8);
                numbers7 = numbers.get(7);
                numbers5 = numbers.get(5);
            }

            // ball N shows the number at index N - 2
            ball4Text = String.valueOf(DynamicUtil.safeUnbox(numbers2));
            // Example: for numbers [4, 0, 9, ...], ball2 shows "4", ball3 "0" and ball4 "9".
            // String.valueOf turns each unboxed value into decimal text.
            ball2Text = String.valueOf(DynamicUtil.safeUnbox(numbers0));
            ball11Text = String.valueOf(DynamicUtil.safeUnbox(numbers9));
            ball8Text = String.valueOf(DynamicUtil.safeUnbox(numbers6));
            ball6Text = String.valueOf(DynamicUtil.safeUnbox(numbers4));
            ball5Text = String.valueOf(DynamicUtil.safeUnbox(numbers3));
            ball3Text = String.valueOf(DynamicUtil.safeUnbox(numbers1));
            ball10Text = String.valueOf(DynamicUtil.safeUnbox(numbers8));
            ball9Text = String.valueOf(DynamicUtil.safeUnbox(numbers7));
            ball7Text = String.valueOf(DynamicUtil.safeUnbox(numbers5));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // convertColorToDrawable wraps the color in a ColorDrawable so it can be set as the
            // container's background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerColor));
            // Text colors are applied only under 0x11, so a label or number change keeps the
            // current colors.
            this.titleView.setTextColor(titleViewTextColor);
            this.ball10.setTextColor(ball10TextColor);
            this.ball11.setTextColor(ball11TextColor);
            this.ball2.setTextColor(ball2TextColor);
            this.ball3.setTextColor(ball3TextColor);
            this.ball4.setTextColor(ball4TextColor);
            this.ball5.setTextColor(ball5TextColor);
            this.ball6.setTextColor(ball6TextColor);
            this.ball7.setTextColor(ball7TextColor);
            this.ball8.setTextColor(ball8TextColor);
            this.ball9.setTextColor(ball9TextColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The title does not depend on the selection; only bit 0x2 or a full refresh sets it.
            BindingAdapters.EmojiTextHelper.setEmojiText(this.titleView, label);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Cell texts are written only when the list changed or on a full refresh, so
            // recoloring a row leaves its numbers in place.
            BindingAdapters.EmojiTextHelper.setEmojiText(this.ball10, ball10Text);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.ball11, ball11Text);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.ball2, ball2Text);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.ball3, ball3Text);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.ball4, ball4Text);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.ball5, ball5Text);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.ball6, ball6Text);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.ball7, ball7Text);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.ball8, ball8Text);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.ball9, ball9Text);
        }
    }

    public static TrendSsc2Binding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without the expected layout tag is rejected, with its actual tag in the
        // message, before a binding is built on it.
        if (!"layout/include_trend_ssc2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrendSsc2Binding(bindingComponent, view);
    }
}

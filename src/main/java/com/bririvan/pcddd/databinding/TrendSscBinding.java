/*
 * Binds one trend row from a Trend.Data and its index. The row shows the issue and sum value,
 * shows five result labels by single-character tests on realWin, and shades the background by
 * index parity. setTrend and setIndex set their own dirty bits and request a rebind.
 * executeBindings snapshots those bits and updates texts and labels or the background depending on
 * which bits are set. With no observable fields, only the setters and invalidateAll trigger
 * updates.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.Trend;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;

public class TrendSscBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView bigText;
    private final TextView doubleText;
    private final LinearLayout rootLayout;
    private final TextView midText;
    private final TextView oddText;
    private final TextView smallText;
    private final TextView issueText;
    private final TextView sumValueText;
    private Integer index;
    private Trend.Data trend;
    // bit 0x1: trend, 0x2: index, 0x4: rebind everything
    private long dirtyFlags = -1;

    public TrendSscBinding(DataBindingComponent bindingComponent, View root) {
        // No observable local fields are declared, so onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0);
        // Slot 0 of the 8 mapped views is the root LinearLayout and slots 1 to 7 are the TextViews
        // cast below.
        final Object[] views = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        bigText = (TextView) views[5];
        bigText.setTag(null);
        doubleText = (TextView) views[7];
        doubleText.setTag(null);
        midText = (TextView) views[4];
        midText.setTag(null);
        oddText = (TextView) views[6];
        oddText.setTag(null);
        smallText = (TextView) views[3];
        smallText.setTag(null);
        issueText = (TextView) views[1];
        issueText.setTag(null);
        sumValueText = (TextView) views[2];
        sumValueText.setTag(null);
        setRootTag(root);
        // After this call only bit 0x4 is set, and it passes both masks in executeBindings, so the
        // first bind fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 62 expects a Trend.Data and id 175 an Integer; another type throws ClassCastException
        // and an unknown id returns false.
        boolean variableSet = true;
        if (62 == variableId) {
            setTrend((Trend.Data) variable);
        } else if (175 == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTrend(Trend.Data trend) {
        // The field is assigned before bit 0x1 is set, so the bind this requests reads the new
        // trend.
        this.trend = trend;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setIndex(Integer index) {
        this.index = index;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked block keeps bits set by a concurrent setter
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String trendSumValue = null;
        int indexInt2Int0Int1 = 0;
        java.lang.String trendRealWin = null;
        java.lang.String trendIssue = null;
        Trend.Data trend = this.trend;
        Integer index = this.index;

        int smallVisibility = 0;
        int doubleVisibility = 0;
        int bigVisibility = 0;
        int oddVisibility = 0;
        int midVisibility = 0;

        boolean containsSmall = false;
        boolean containsDouble = false;
        boolean containsBig = false;
        boolean containsOdd = false;
        boolean containsMid = false;

        // Mask 0x5 matches the trend bit 0x1 or the rebind-all bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {


            // If trend is null, every string stays null and every label test stays false, so the
            // texts are cleared and all five labels are hidden.
            if (trend != null) {
                // read trend.sumValue
                trendSumValue = trend.getSumValue();
                // read trend.realWin
                trendRealWin = trend.getRealWin();
                // read trend.issue
                trendIssue = trend.getIssue();
            }


            // each result label is shown only when trend.realWin contains its text
            if (trendRealWin != null) {
                containsSmall = trendRealWin.contains("\u5c0f");
                containsDouble = trendRealWin.contains("\u53cc");
                containsBig = trendRealWin.contains("\u5927");
                containsOdd = trendRealWin.contains("\u5355");
                containsMid = trendRealWin.contains("\u4e2d");
            }
            // These bits record each test's outcome in the local copy only; the visibility values
            // are computed from the booleans.
            if ((dirtyFlags & 0x5L) != 0) {
                if (containsSmall) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (containsDouble) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (containsBig) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (containsOdd) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (containsMid) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // 0 = VISIBLE, 4 = INVISIBLE
            smallVisibility = containsSmall ? 0 : 4;
            // INVISIBLE rather than GONE keeps the hidden label's space in the row.
            doubleVisibility = containsDouble ? 0 : 4;
            bigVisibility = containsBig ? 0 : 4;
            oddVisibility = containsOdd ? 0 : 4;
            midVisibility = containsMid ? 0 : 4;
        }
        // Mask 0x6 matches the index bit 0x2 or the rebind-all bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            // read safeUnbox(index) % (2) == (0)
            boolean indexInt2Int0Int1Int1 = (DynamicUtil.safeUnbox(index) % (2)) == (0);
            // safeUnbox maps a null index to 0: index 4 or null gives trend_color, and index 7
            // gives white.
            if ((dirtyFlags & 0x6L) != 0) {
                if (indexInt2Int0Int1Int1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read safeUnbox(index) % (2) == (0) ? @color/trend_color : @android:color/white
            indexInt2Int0Int1 = indexInt2Int0Int1Int1 ? getColorFromResource(rootLayout, R.color.trend_color) : getColorFromResource(rootLayout, android.R.color.white);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The color int is wrapped in a ColorDrawable and set as the row background only when
            // the index or rebind-all bit was set.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(indexInt2Int0Int1));
        }
        // Issue, sum value and label visibility change only on the trend or rebind-all bit, and an
        // index change alone skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

            EmojiTextHelper.setEmojiText(this.issueText, trendIssue);
            EmojiTextHelper.setEmojiText(this.sumValueText, trendSumValue);
            this.smallText.setVisibility(smallVisibility);
            this.midText.setVisibility(midVisibility);
            this.bigText.setVisibility(bigVisibility);
            this.oddText.setVisibility(oddVisibility);
            this.doubleText.setVisibility(doubleVisibility);
        }
    }


    public static TrendSscBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is missing or different throws here instead of being bound.
        if (!"layout/item_trend_ssc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrendSscBinding(bindingComponent, view);
    }
}

/*
 * Binds one trend row from a Trend.Data and the row's index. It writes the issue and sum value to
 * two TextViews, shows or hides eight result labels by substring tests on the trend's realWin
 * string, and alternates the row background by index parity. setTrend and setIndex each set their
 * own dirty bit and request a rebind. executeBindings refreshes texts and labels when the trend or
 * rebind-all bit is set, and the background when the index or rebind-all bit is set. The binding
 * watches no observable fields, so only the setters or invalidateAll cause a refresh.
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

public class Trend28Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView bigEvenText;
    private final TextView bigOddText;
    private final TextView bigText;
    private final TextView doubleText;
    private final LinearLayout rootLayout;
    private final TextView singleText;
    private final TextView smallDoubleText;
    private final TextView smallOddText;
    private final TextView smallText;
    private final TextView issueText;
    private final TextView sumValueText;
    private Integer index;
    private Trend.Data trend;
    // bit 0x1: trend, 0x2: index, 0x4: rebind everything
    private long dirtyFlags = -1;

    public Trend28Binding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields are declared, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        // Slot 0 of the 11 mapped views is the root LinearLayout and slots 1 to 10 are the
        // TextViews; the casts depend on this layout order.
        final Object[] views = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        bigEvenText = (TextView) views[9];
        bigEvenText.setTag(null);
        bigOddText = (TextView) views[7];
        bigOddText.setTag(null);
        bigText = (TextView) views[3];
        bigText.setTag(null);
        doubleText = (TextView) views[6];
        doubleText.setTag(null);
        singleText = (TextView) views[5];
        singleText.setTag(null);
        smallDoubleText = (TextView) views[10];
        smallDoubleText.setTag(null);
        smallOddText = (TextView) views[8];
        smallOddText.setTag(null);
        smallText = (TextView) views[4];
        smallText.setTag(null);
        issueText = (TextView) views[1];
        issueText.setTag(null);
        sumValueText = (TextView) views[2];
        sumValueText.setTag(null);
        setRootTag(root);
        // The first bind runs with only bit 0x4 set, and that bit passes both the 0x5 and 0x6
        // masks, so the texts, labels and background are all set.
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
        // A value of the wrong type for id 62 or 175 makes the cast throw ClassCastException, and
        // any other id returns false.
        boolean variableSet = true;
        if (62 == variableId) {
            setTrend((Trend.Data) variable);
        } else if (175 == variableId) {
            setIndex((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTrend(Trend.Data trend) {
        // The field is stored before bit 0x1 is set, so the scheduled bind reads the new trend.
        this.trend = trend;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setIndex(java.lang.Integer index) {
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
        // The flags are snapshotted and cleared under the lock, so bits set by a concurrent setter
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String trendSumValue = null;
        java.lang.String trendRealWin = null;
        java.lang.String trendIssue = null;
        Trend.Data trend = this.trend;
        Integer index = this.index;
        int rootLayoutAndroidColorWhiteRootLayoutTrendColor = 0;
        boolean containsBigEven = false;
        boolean containsBigOdd = false;
        boolean containsSmallOdd = false;
        boolean containsSmall = false;
        boolean containsSmallDouble = false;
        boolean containsDouble = false;
        boolean containsBig = false;
        boolean containsSingle = false;
        int bigEvenVisibility = 0;
        int bigOddVisibility = 0;
        int smallOddVisibility = 0;
        int smallVisibility = 0;
        int smallDoubleVisibility = 0;
        int doubleVisibility = 0;
        int bigVisibility = 0;
        int singleVisibility = 0;
        // Mask 0x5 matches the trend bit 0x1 or the rebind-all bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null trend leaves all three strings null and every contains test false, so the
            // texts are cleared and all eight labels become invisible.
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
                containsBigEven = trendRealWin.contains("\u5927\u53cc");
                containsBigOdd = trendRealWin.contains("\u5927\u5355");
                containsSmallOdd = trendRealWin.contains("\u5c0f\u5355");
                containsSmall = trendRealWin.contains("\u5c0f");
                containsSmallDouble = trendRealWin.contains("\u5c0f\u53cc");
                containsDouble = trendRealWin.contains("\u53cc");
                containsBig = trendRealWin.contains("\u5927");
                containsSingle = trendRealWin.contains("\u5355");
            }
            // Each test's outcome is written to a bit of the local copy only; the visibility
            // values below read the booleans directly.
            if ((dirtyFlags & 0x5L) != 0) {
                if (containsBigEven) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (containsBigOdd) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (containsSmallOdd) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (containsSmall) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (containsSmallDouble) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (containsDouble) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (containsBig) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (containsSingle) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // 0 = VISIBLE, 4 = INVISIBLE
            bigEvenVisibility = containsBigEven ? 0 : 4;
            // INVISIBLE keeps a hidden label's space in the row's layout, which GONE would remove.
            bigOddVisibility = containsBigOdd ? 0 : 4;
            smallOddVisibility = containsSmallOdd ? 0 : 4;
            smallVisibility = containsSmall ? 0 : 4;
            smallDoubleVisibility = containsSmallDouble ? 0 : 4;
            doubleVisibility = containsDouble ? 0 : 4;
            bigVisibility = containsBig ? 0 : 4;
            singleVisibility = containsSingle ? 0 : 4;
        }
        // Mask 0x6 matches the index bit 0x2 or the rebind-all bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            // read safeUnbox(index) % (2) == (0)
            boolean indexInt2Int0Int1 = (DynamicUtil.safeUnbox(index) % (2)) == (0);
            // safeUnbox turns a null index into 0, so null and even indexes get trend_color and
            // odd ones get white; Java's remainder keeps the sign, so index -3 gives -1 and also
            // gets white.
            if ((dirtyFlags & 0x6L) != 0) {
                if (indexInt2Int0Int1) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // read safeUnbox(index) % (2) == (0) ? @color/trend_color : @android:color/white
            rootLayoutAndroidColorWhiteRootLayoutTrendColor = indexInt2Int0Int1 ? getColorFromResource(rootLayout, R.color.trend_color) : getColorFromResource(rootLayout, android.R.color.white);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The background is replaced by a ColorDrawable of the chosen color, and this happens
            // only under mask 0x6, so a trend change alone leaves the background as it was.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutAndroidColorWhiteRootLayoutTrendColor));
        }
        // Texts and label visibility are written only under mask 0x5, so a change of index alone
        // leaves them untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            EmojiTextHelper.setEmojiText(this.issueText, trendIssue);
            this.smallDoubleText.setVisibility(smallDoubleVisibility);
            EmojiTextHelper.setEmojiText(this.sumValueText, trendSumValue);
            this.bigText.setVisibility(bigVisibility);
            this.smallText.setVisibility(smallVisibility);
            this.singleText.setVisibility(singleVisibility);
            this.doubleText.setVisibility(doubleVisibility);
            this.bigOddText.setVisibility(bigOddVisibility);
            this.smallOddText.setVisibility(smallOddVisibility);
            this.bigEvenText.setVisibility(bigEvenVisibility);
        }
    }


    public static Trend28Binding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a null or different tag fails this check and throws before any binding is
        // built.
        if (!"layout/item_trend28_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Trend28Binding(bindingComponent, view);
    }
}

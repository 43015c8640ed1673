/*
 * Binds one issue cell: the text shows a TrendSsc.ResultBean.IssuesBean's issue string without its
 * first four characters, and the cell background alternates by index parity. setIssue and setIndex
 * each set a dirty bit and request a rebind, while setPosition only stores its value.
 * executeBindings updates the text when the issue or rebind-all bit is set, and the background
 * when the index or rebind-all bit is set.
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
import com.bririvan.pcddd.bean.game.TrendSsc;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;

public class TrendSscIssueBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView issueText;
    private TrendSsc.ResultBean.IssuesBean issue;
    private Integer index;
    private int position;
    // bit 0x2: issue, 0x4: index, 0x8: rebind everything
    private long dirtyFlags = -1;

    public TrendSscIssueBinding(DataBindingComponent bindingComponent, View root) {
        // With zero observable local fields, onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Two views are mapped: slot 0 is the root LinearLayout and slot 1 is the issue TextView.
        final Object[] views = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        issueText = (TextView) views[1];
        issueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone passes both the 0xa and the 0xc mask, so text and background are both
            // refreshed.
            dirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (158 == variableId) {
            // The (int) cast unboxes, so id 158 needs a non-null Integer: null throws
            // NullPointerException and another type throws ClassCastException.
            setPosition((int) variable);
        } else if (62 == variableId) {
            setIssue((TrendSsc.ResultBean.IssuesBean) variable);
        } else if (175 == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the value is stored, with no dirty bit and no rebind request, so a change of position
     * alone does not refresh any view.
     */
    public void setPosition(int Position) {
        this.position = Position;
    }

    public void setIssue(TrendSsc.ResultBean.IssuesBean issue) {
        // The new issue is stored before bit 0x2 is set, so the requested bind sees it.
        this.issue = issue;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setIndex(Integer index) {
        this.index = index;
        synchronized (this) {
            dirtyFlags |= 0x4L;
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
        // The flags are snapshotted and zeroed under the lock, so bits set during this pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String issueIssueSubstring4 = null;
        java.lang.String issueIssue = null;
        TrendSsc.ResultBean.IssuesBean issue = this.issue;
        Integer index = this.index;
        boolean indexInt2Int0Int1Int1 = false;
        int rootLayoutAndroidColorWhiteRootLayoutTrendColor = 0;

        // Mask 0xa matches the issue bit 0x2 or the rebind-all bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {


            // A null bean leaves issueIssue null, which makes the shown text null.
            if (issue != null) {
                // read issue.issue
                issueIssue = issue.getIssue();
            }


            // read issue.issue != null ? issue.issue.substring(4) : null
            issueIssueSubstring4 = issueIssue != null ? issueIssue.substring(4) : null;
        }
        // Mask 0xc matches the index bit 0x4 or the rebind-all bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {


            // read safeUnbox(index) % (2) == (0)
            indexInt2Int0Int1Int1 = (DynamicUtil.safeUnbox(index) % (2)) == (0);
            // A null index unboxes to 0 and counts as even: indexes 0 and 2 get trend_color, and 1
            // and 3 get white.
            if ((dirtyFlags & 0xcL) != 0) {
                if (indexInt2Int0Int1Int1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read safeUnbox(index) % (2) == (0) ? @color/trend_color : @android:color/white
            rootLayoutAndroidColorWhiteRootLayoutTrendColor = indexInt2Int0Int1Int1 ? getColorFromResource(rootLayout, R.color.trend_color) : getColorFromResource(rootLayout, android.R.color.white);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The background is rebuilt from the chosen color only under mask 0xc, so an issue
            // change alone keeps the current shade.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutAndroidColorWhiteRootLayoutTrendColor));
        }
        // The text drops the first four characters, so issue "1234567" shows "567" and a
        // four-character issue shows an empty string; an issue shorter than four makes substring
        // throw StringIndexOutOfBoundsException during the bind.
        if ((dirtyFlags & 0xaL) != 0) {

            EmojiTextHelper.setEmojiText(this.issueText, issueIssueSubstring4);
        }
    }


    public static TrendSscIssueBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a null or different tag is rejected with a RuntimeException before any
        // binding is built.
        if (!"layout/item_trend_ssc2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrendSscIssueBinding(bindingComponent, view);
    }
}

/*
 * Binds a progress dialog layout to a title and an Integer progress value. The bar shows the value
 * and a text view shows it followed by a percent sign. Each setter sets one dirty bit and requests
 * a rebind, and executeBindings updates only the views whose bits are set, treating a null
 * progress as 0 on the bar and as empty text.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;

public class DialogProgressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout root;
    private final TextView titleView;
    private final ProgressBar progressBar;
    private final TextView percentView;

    private CharSequence title;
    private Integer progressValue;

    /**
     * Replaced with 0x4 by the constructor's invalidateAll. The bits are 0x1 for the title, 0x2
     * for the progress and 0x4 for a full invalidation; 0x8 and 0x10 are set only on the local
     * copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public DialogProgressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.titleView = ((TextView) bindings[1]);
        this.titleView.setTag(null);
        this.progressBar = ((ProgressBar) bindings[2]);
        this.progressBar.setTag(null);
        this.percentView = ((TextView) bindings[3]);
        this.percentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * invalidateAll
     * <p/>
     * 将所有绑定标记为待更新，并请求重新绑定
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * hasPendingBindings
     *
     * @return DataBinding中是否有等待绑定的值
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * setVariable
     *
     * @param variableId variableId
     * @return 变量是否在模板中
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (244 == variableId) {
            setTitle((CharSequence) variable);
        } else if (177 == variableId) {
            // A null Integer is accepted here and handled in executeBindings, while a value of
            // another type throws ClassCastException.
            setProgress((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * setTitle
     * @param title 设置值
     */
    public void setTitle(CharSequence title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    /**
     * setProgress
     * @param progress 设置值
     */
    public void setProgress(Integer progress) {
        this.progressValue = progress;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * @return 是否还有改变
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * executeBindings
     * 执行绑定数据
     * dirtyFlags 1 title
     *            2 progress
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence title = this.title;
        Integer progress = this.progressValue;

        int progressObjectNull0 = 0;
        String percentZeroMessageTypeZero = null;
        boolean progressObjectNull = false;

        if ((dirtyFlags & 0x6L) != 0) {
            {
                // progress 为 null 时取 0
                progressObjectNull0 = DynamicUtil.safeUnbox(progress);
            }

            progressObjectNull = (progress == null);
            // Records the branch in the local copy: 0x8 when progress is non-null and 0x10 when it
            // is null. The field itself is not changed.
            if ((dirtyFlags & 0x6L) != 0) {
                if (progressObjectNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only when 0x8 was set just above, so a null value never turns into "null%". For
            // example, progress 42 gives "42%".
            percentZeroMessageTypeZero = progress + "%";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null progress shows empty percent text instead of the string built above.
            percentZeroMessageTypeZero = ((progressObjectNull) ? ("") : (percentZeroMessageTypeZero));
        }

        // Mask 0x5 matches a title change or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {
            EmojiTextHelper.setEmojiText(this.titleView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The value is passed as is, and ProgressBar.setProgress keeps it within the bar's own
            // range.
            this.progressBar.setProgress(progressObjectNull0);
            EmojiTextHelper.setEmojiText(this.percentView, percentZeroMessageTypeZero);
        }
    }

    public static DialogProgressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag belongs to a different layout.
        if (!"layout/dialog_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogProgressBinding(bindingComponent, view);
    }
}

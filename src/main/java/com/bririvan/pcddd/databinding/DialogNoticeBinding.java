/*
 * Binds a notice dialog layout to a Notice and a NoticeDialog. The notice fills a title, an intro
 * and a date view, and the dialog handles clicks on the details button. Each setter sets one dirty
 * bit and requests a rebind, and executeBindings updates only the views whose bits are set.
 * Neither variable is observed, so only the setters trigger updates.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.Notice;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.widget.dialog.NoticeDialog;

public class DialogNoticeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout root;
    private final TextView titleView;
    private final TextView introView;
    private final TextView dateView;
    private final TextView detailsButton;

    private NoticeDialog dialog;
    private Notice notice;

    private NoticeClickListener clickListener;
    /**
     * Replaced with 0x4 by the constructor's invalidateAll. The bits are 0x1 for the dialog, 0x2
     * for the notice and 0x4 for a full invalidation.
     */
    private long dirtyFlags = -1L;

    public DialogNoticeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the five tagged views in tag order, and the casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds);
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.titleView = ((TextView) bindings[1]);
        this.titleView.setTag(null);
        this.introView = ((TextView) bindings[2]);
        this.introView.setTag(null);
        this.dateView = ((TextView) bindings[3]);
        this.dateView.setTag(null);
        this.detailsButton = ((TextView) bindings[4]);
        this.detailsButton.setTag(null);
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
        // Any id other than these two returns false and leaves the binding unchanged.
        if (157 == variableId) {
            setDialog((NoticeDialog) variable);
        } else if (156 == variableId) {
            setNotice((Notice) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * setDialog
     * @param dialog 设置值
     */
    public void setDialog(NoticeDialog dialog) {
        // The dialog is not observed, so a change made inside it only shows up after this setter
        // or invalidateAll is called again.
        this.dialog = dialog;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    /**
     * setNotice
     * @param notice 设置值
     */
    public void setNotice(Notice notice) {
        // The notice is not observed either, so editing the same Notice object needs another call
        // to this setter before the views change.
        this.notice = notice;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * @return 是否还有改变
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserves no observed slots, so there is never a field notice to handle
        // here.
        return false;
    }

    /**
     * executeBindings
     * 执行绑定数据
     * dirtyFlags 1 dialog
     *            2 notice
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoticeDialog dialog = this.dialog;
        Notice notice = this.notice;
        NoticeClickListener dialogCloseAndroidViewViewOnClickListener = null;
        String dateJavaLangStringDateSplitDate1 = null;
        String noticeTitle = null;
        String noticeDate = null;
        String noticeIntro = null;

        // Mask 0x5 matches a dialog change or a full invalidation. One listener object is reused
        // and pointed at the current dialog.
        if ((dirtyFlags & 0x5L) != 0) {
            if (dialog != null) {
                if (clickListener == null) {
                    clickListener = new NoticeClickListener();
                }
                dialogCloseAndroidViewViewOnClickListener = clickListener
                        .withDialog(dialog);
            }
        }
        // Mask 0x6 matches a notice change or a full invalidation. A null notice leaves all three
        // strings null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (notice != null) {
                // read notice.title
                noticeTitle = notice.getTitle();
                // read notice.date
                noticeDate = notice.getDate();
                // read notice.intro
                noticeIntro = notice.getIntro();
            }

            // Only the text before the first space is kept: "day time" becomes "day", a date with
            // no space is shown whole, and a null date leaves the date text null.
            String[] dateJavaLangStringDateSplit = (noticeDate != null) ? (noticeDate
                    .split(" ")) : (null);
            if (dateJavaLangStringDateSplit != null) {
                // read notice.date.split(" ")[0]
                dateJavaLangStringDateSplitDate1 = getFromArray(dateJavaLangStringDateSplit, 0);
            }

        }

        if ((dirtyFlags & 0x6L) != 0) {
            EmojiTextHelper.setEmojiText(this.titleView, noticeTitle);
            EmojiTextHelper.setEmojiText(this.introView, noticeIntro);
            EmojiTextHelper.setEmojiText(this.dateView, dateJavaLangStringDateSplitDate1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The details button calls the dialog's onConfirmClick. With a null dialog, the
            // listener is set to null and the button stops handling clicks.
            this.detailsButton.setOnClickListener(dialogCloseAndroidViewViewOnClickListener);
        }
    }

    public static class NoticeClickListener implements View.OnClickListener {
        private NoticeDialog dialog;

        public NoticeClickListener withDialog(NoticeDialog dialog) {
            this.dialog = dialog;
            // Returns null for a null dialog, so the caller removes the click handler instead of
            // installing one with no target.
            return ((dialog == null) ? (null) : (this));
        }

        @Override
        public void onClick(View view) {
            dialog.onConfirmClick(view);
        }
    }

    public static DialogNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag belongs to a different layout.
        if (!"layout/dialog_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogNoticeBinding(bindingComponent, view);
    }
}

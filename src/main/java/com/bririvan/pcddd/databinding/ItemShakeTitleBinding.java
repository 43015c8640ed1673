package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.config.BindingAdapters;

/**
 * Binds a title row whose only dynamic part is the emoji-aware title text.
 */
public class ItemShakeTitleBinding extends android.a.o {

    private static final android.a.o.b_2 includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private String title;
    /**
     * Bit 0x1 marks a new title and 0x2 the initial rebind done by j().
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView titleText;

    public ItemShakeTitleBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        a(root);
        j();
    }

    public void j() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        f();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        if (244 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(244);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        String title = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        title = this.title;

        // Either bit re-applies the title, so a null title is still passed to setEmojiText on the
        // first bind.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.EmojiTextHelper.setEmojiText(this.titleText, title);
        }
    }
    public static ItemShakeTitleBinding bind(View view, android.a.d bindingComponent) {
        if (!"layout/item_shake_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShakeTitleBinding(bindingComponent, view);
    }
}

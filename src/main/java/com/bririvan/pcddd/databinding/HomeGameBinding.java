/*
 * Binds a home-screen game entry: a handler fragment, an icon drawable and a game type value,
 * shown on a frame layout with an icon view and an action view. setHomeHandler registers the
 * fragment as an observable and sets bit 0x1, while setIcon and setGameType set 0x2 and 0x4.
 * invalidateAll sets 0x8. executeBindings installs two reused click listeners that forward to the
 * handler, writes the game type into the tags of the frame and action views, and sets the icon
 * drawable, each under its own mask.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.bririvan.pcddd.ui.activity.main.HomeFragment;

public class HomeGameBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks the handler, 0x2 the icon, 0x4 the game type and 0x8 a full rebind.
     */
    private long mDirtyFlags = -1;
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView iconView;
    private final android.widget.ImageView actionView;
    // variables
    private HomeFragment homeHandler;
    private android.graphics.drawable.Drawable icon;
    private Integer tag;
    // listeners
    private HomeClickListener clickListener;
    private HomeSecondaryClickListener secondaryClickListener;

    public HomeGameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three views are mapped: the frame layout mboundView0 at index 0, the icon at 1 and the
        // action view at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.actionView = (android.widget.ImageView) bindings[2];
        this.actionView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 appears in all three masks (0x9, 0xc, 0xa), so a full rebind refreshes the
            // listeners, the tags and the icon.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 110 sets the handler, 111 the icon and 237 the game type; any other id returns false.
        if (110 == variableId) {
            setHomeHandler((HomeFragment) variable);
        } else if (111 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        } else if (237 == variableId) {
            setGameType((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeHandler(HomeFragment homeHandler) {
        // Only the handler is registered, under local id 0, so its notifications reach
        // onChangeHomeHandler; the icon and game type change only through their setters.
        updateRegistration(0, homeHandler);
        this.homeHandler = homeHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    public void setIcon(android.graphics.drawable.Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * The game type is kept in the field tag and later written as the view tag of both clickable
     * views, where a click handler can read it from the view it receives.
     */
    public void setGameType(Integer tag) {
        this.tag = tag;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHomeHandler((HomeFragment) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeHandler(HomeFragment homeHandler, int fieldId) {
        switch (fieldId) {
            // Only field id 0 on the handler marks it dirty; any other field id returns false and
            // triggers no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing it under the setters' lock carries bits set during
            // this pass into the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field homeHandler
        HomeFragment homeHandler = this.homeHandler;
        // field icon
        android.graphics.drawable.Drawable icon = this.icon;
        // field tag
        Integer tag = this.tag;
        // listeners
        HomeClickListener clickListener = null;
        HomeSecondaryClickListener secondaryClickListener = null;

        if ((dirtyFlags & 0x9L) != 0) {


            // With a null handler both local listeners stay null, so the setOnClickListener calls
            // below clear any earlier handlers.
            if (homeHandler != null) {

                // Each listener is created once per binding and then re-pointed, so a new handler
                // does not allocate new listener objects.
                if (this.clickListener == null) {
                    this.clickListener = new HomeClickListener();
                }
                clickListener = this.clickListener.withHandler(homeHandler);


                if (this.secondaryClickListener == null) {
                    this.secondaryClickListener = new HomeSecondaryClickListener();
                }
                secondaryClickListener = this.secondaryClickListener.withHandler(homeHandler);
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
            this.actionView.setOnClickListener(secondaryClickListener);
        }
        // For example, setGameType alone leaves 0x4: 0x4 & 0xc is non-zero, so the tags update,
        // while 0x4 & 0x9 and 0x4 & 0xa are 0, so the listeners and the icon are left alone.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setTag(tag);
            this.actionView.setTag(tag);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
    }

    /**
     * Forwards clicks on the frame layout to the handler's onGameLevelClick.
     */
    public static class HomeClickListener implements android.view.View.OnClickListener {
        private HomeFragment value;

        public HomeClickListener withHandler(HomeFragment value) {
            this.value = value;
            // A null handler yields a null listener instead of one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGameLevelClick(arg0);
        }
    }
    /**
     * Forwards clicks on the action view to the handler's onPlayRuleClick; it is kept separate
     * from HomeClickListener so the two views can route to different handler methods.
     */
    public static class HomeSecondaryClickListener implements android.view.View.OnClickListener {
        private HomeFragment value;

        public HomeSecondaryClickListener withHandler(HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPlayRuleClick(arg0);
        }
    }

    public static HomeGameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException before a binding is built.
        if (!"layout/include_home_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeGameBinding(bindingComponent, view);
    }
}

/*
 * Binds the main screen to five inputs: a title, a subtitle, a pager adapter, the owning activity
 * and the current user read from the UserApi singleton. These drive a tab view, a slidable pager
 * and a recharge bar. Setters and observed-object callbacks set bits in dirtyFlags.
 * executeBindings copies and clears those bits and updates only the views whose mask matches, with
 * 0x200 forcing every block. The activity's tab index positions both the tab view and the pager.
 * Clicks on the recharge bar go through OnClickListenerImpl to the activity's onHide.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.widget.MainTableView;
import com.bririvan.pcddd.ui.widget.SlideAbleViewPager;

public class ActivityMainBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the tab layout is found by id, in slot 6; the other slots of the seven come from
        // tags.
        sViewsWithIds.put(R.id.rl_recharge_hint, 6);
    }
    // views
    private final LinearLayout rechargeLayout;
    // variables
    private CharSequence title;
    private CharSequence subtitle;
    private MainActivity activity;
    private android.support.v4.view.PagerAdapter pagerAdapter;
    /**
     * Created once on first use in executeBindings and afterwards only retargeted at the current
     * activity.
     */
    private OnClickListenerImpl onClickListener;

    private final FrameLayout frameLayout;
    private final TextView titleView;
    private final TextView subtitleView;
        public final LinearLayout tabLayout;
        public final com.bririvan.pcddd.ui.widget.MainTableView tableView;
        public final com.bririvan.pcddd.ui.widget.SlideAbleViewPager viewPager;
        
        // one bit per variable; 0x200 requests the initial binding of all views
        private long dirtyFlags = -1l;
        public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
            // Five observation slots, matching the cases in onFieldChange: 0 user data, 1 UserApi,
            // 2 activity, 3 table view, 4 view pager.
            super(bindingComponent, root, 5);
            final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
            this.tableView = (com.bririvan.pcddd.ui.widget.MainTableView) bindings[2];
            this.tableView.setTag(null);
            this.frameLayout = (FrameLayout) bindings[0];
            this.frameLayout.setTag(null);
            this.rechargeLayout = (LinearLayout) bindings[3];
            this.rechargeLayout.setTag(null);
            this.subtitleView = (TextView) bindings[4];
            this.subtitleView.setTag(null);
            this.titleView = (TextView) bindings[5];
            this.titleView.setTag(null);
            this.tabLayout = (LinearLayout) bindings[6];
            this.viewPager = (com.bririvan.pcddd.ui.widget.SlideAbleViewPager) bindings[1];
            this.viewPager.setTag(null);
            setRootTag(root);
            invalidateAll();
        }
        /**
         * Assigns 0x200 outright; since every mask in executeBindings includes 0x200, the next
         * pass re-applies all values.
         */
        public void invalidateAll() {
            synchronized(this) {
                    dirtyFlags = 0x200l;
            }
            requestRebind();
        }
    
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
        @Override
        public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
            if (57 == variableId) {
                setTitle((CharSequence) variable);
            }
            else if (244 == variableId) {
                setSubtitle((CharSequence) variable);
            }
            else if (132 == variableId) {
                setActivity((MainActivity) variable);
            }
            else if (17 == variableId) {
                setPagerAdapter((android.support.v4.view.PagerAdapter) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }
    
        /**
         * Setter bits: 0x20 title, 0x40 subtitle, 0x4 activity, 0x80 adapter; each setter stores,
         * marks, notifies, then requests a rebind.
         */
        public void setTitle(CharSequence title) {
            this.title = title;
            synchronized(this) {
                dirtyFlags |= 0x20l;
            }
            notifyPropertyChanged(57);
            super.requestRebind();
        }
        public void setSubtitle(CharSequence subtitle) {
            this.subtitle = subtitle;
            synchronized(this) {
                dirtyFlags |= 0x40l;
            }
            notifyPropertyChanged(244);
            super.requestRebind();
        }
        public void setActivity(MainActivity activity) {
            // Observation slot 2 follows the activity, so changes to its tab index reach
            // onChangeActivity.
            updateRegistration(2, activity);
            this.activity = activity;
            synchronized(this) {
                dirtyFlags |= 0x4l;
            }
            notifyPropertyChanged(132);
            super.requestRebind();
        }
        public void setPagerAdapter(android.support.v4.view.PagerAdapter pagerAdapter) {
            this.pagerAdapter = pagerAdapter;
            synchronized(this) {
                dirtyFlags |= 0x80l;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        }
    
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeUser((User.Data) object, fieldId);
                case 1 :
                    return onChangeUserInfo((UserApi) object, fieldId);
                case 2 :
                    return onChangeActivity((MainActivity) object, fieldId);
                case 3 :
                    return onChangeTableView((MainTableView) object, fieldId);
                case 4 :
                    return onChangeViewPager((SlideAbleViewPager) object, fieldId);
            }
            return false;
        }
        /**
         * Any change to the user object sets 0x1, which falls inside the 0x203 mask, so the user
         * is read again on the next pass.
         */
        private boolean onChangeUser(User.Data object, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                            dirtyFlags |= 0x1l;
                        }
                return true;
            }
            return false;
        }
        /**
         * A change of the whole UserApi object sets 0x2 and a change of its user sets 0x1; both
         * fall inside 0x203, so either one triggers a fresh getUser call.
         */
        private boolean onChangeUserInfo(UserApi object, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                            dirtyFlags |= 0x2l;
                        }
                return true;
            }
            // the user property of the UserApi instance changed
            else if (fieldId == 255) {
                synchronized(this) {
                            dirtyFlags |= 0x1l;
                        }
                return true;
            }
            return false;
        }
        /**
         * Whole-object changes set 0x4, which rebinds the listeners. A tab index change sets only
         * 0x100, which is inside 0x304 but not 0x204, so the current item moves while the
         * listeners stay as they are.
         */
        private boolean onChangeActivity(MainActivity object, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                            dirtyFlags |= 0x4l;
                        }
                return true;
            }
            // the tab index of the activity changed
            else if (fieldId == 59) {
                synchronized(this) {
                            dirtyFlags |= 0x100l;
                        }
                return true;
            }
            return false;
        }
        private boolean onChangeTableView(MainTableView object, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                            dirtyFlags |= 0x8l;
                        }
                return true;
            }
            return false;
        }
        private boolean onChangeViewPager(SlideAbleViewPager object, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                            dirtyFlags |= 0x10l;
                        }
                return true;
            }
            return false;
        }
    
        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            OnClickListenerImpl activity1 = null;
            com.bririvan.pcddd.bean.User.Data user = null;
            java.lang.CharSequence title = this.title;
            java.lang.CharSequence subtitle = this.subtitle;
            com.bririvan.pcddd.ui.activity.MainActivity activity = this.activity;
            android.support.v4.view.PagerAdapter pagerAdapter = this.pagerAdapter;
            boolean userNotNull;
            // Runs on a full pass or after a user or UserApi change. The singleton is fetched
            // again and registered in slot 1, then its user in slot 0, so later changes on either
            // come back here. A null UserApi leaves user null and paging off.
            if ((dirtyFlags & 0x203l) != 0) {
                com.bririvan.pcddd.api.UserApi userInfo = com.bririvan.pcddd.api.UserApi.getInstance();
                updateRegistration(1, userInfo);
                if (userInfo != null) {
                    user = userInfo.getUser();
                }
                updateRegistration(0, user);
                userNotNull = user != null;
            } else {
                // This default is never written to a view, because the only block that uses
                // userNotNull tests the same 0x203 mask.
                userNotNull = false;
            }
            int activityTabIndex;
            // 0x304 covers a full pass, a new activity (0x4) and a tab index change (0x100).
            // Example: a tab change alone gives 0x100, so the index is read but the listener is
            // not retargeted. With a null activity, activity1 stays null and the index falls back
            // to 0.
            if ((dirtyFlags & 0x304l) != 0) {
                if ((dirtyFlags & 0x204l) != 0 && activity != null) {
                    OnClickListenerImpl listener;
                    if (onClickListener == null) {
                        listener = new OnClickListenerImpl();
                        onClickListener = listener;
                    } else {
                        listener = onClickListener;
                    }
                    activity1 = listener.setActivity(activity);
                }
                if (activity != null) {
                    activityTabIndex = activity.getTabIndex();
                } else {
                    activityTabIndex = 0;
                }
            } else {
                // Both defaults are only read by blocks testing 0x304 or its subset 0x204, which
                // are false here.
                activityTabIndex = 0;
                activity1 = null;
            }
            if ((dirtyFlags & 0x304l) != 0) {
                // Both widgets get the same index, so the tab view and the pager show the same
                // page.
                this.tableView.setCurrentItem(activityTabIndex);
                this.viewPager.setCurrentItem(activityTabIndex);
            }
            if ((dirtyFlags & 0x204l) != 0) {
            
                        // The activity itself listens for tab and page changes. The recharge bar
                        // gets the cached wrapper, or null when there is no activity, which clears
                        // its click listener.
                        this.tableView.setOnTableChangedListener(activity);
                        this.rechargeLayout.setOnClickListener(activity1);
                        this.viewPager.setOnPageChangeListener(activity);
            }
            if ((dirtyFlags & 0x220l) != 0) {
            
                            BindingAdapters.setEmojiText(this.titleView, title);
            }
            if ((dirtyFlags & 0x240l) != 0) {
            
                            BindingAdapters.setEmojiText(this.subtitleView, subtitle);
            }
            if ((dirtyFlags & 0x280l) != 0) {
            
                            this.viewPager.setAdapter(pagerAdapter);
            }
            if ((dirtyFlags & 0x203l) != 0) {
                // paging is only allowed while a user is present
                this.viewPager.setSlidAble(userNotNull);
            }
        }
        /**
         * Forwards recharge-bar clicks to the activity's onHide. setActivity returns itself only
         * for a non-null activity, so executeBindings can hand a view null when there is nothing
         * to call.
         */
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private MainActivity activity;
            public OnClickListenerImpl setActivity(MainActivity activity) {
                this.activity = activity;
                return activity == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.activity.onHide(arg0);
            }
        }
        public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
            // Rejects any root view whose tag differs from this layout's tag, throwing before
            // construction.
            if (!"layout/activity_main_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ActivityMainBinding(bindingComponent, view);
        }
}

/*
 * Binds the recharge screen to a RechargeFragment view model, two PayTypeAdapter lists and the
 * current user from the UserApi singleton. The setters and observed-change callbacks mark bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears those bits, then sets tab
 * click listeners, static tags and title, section visibility and list adapters wherever the
 * matching bits are set. The session and its user have no setters: they are looked up again and
 * re-registered for observation whenever their bits or a full rebind fire.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.ui.activity.main.RechargeFragment;
import com.bririvan.pcddd.ui.adapter.recharge.PayTypeAdapter;
import com.bririvan.pcddd.ui.widget.AdapterLinearLayout;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class RechargeFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three views are located by resource id into slots 9 to 11, so the constructor leaves
        // their tags as they are.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xianshang_tv, 9);
        sViewsWithIds.put(R.id.xianxia_tv, 10);
        sViewsWithIds.put(R.id.bottom_lay, 11);
    }

    public final LinearLayout bottomLayout;
    public final TextView upTab;
    public final TextView downTab;
    public final TopNavigationBar topBar;
    public final LinearLayout contentLayout;
    public final AdapterLinearLayout upList;
    public final TextView upHint;
    public final LinearLayout emptyLayout;
    public final AdapterLinearLayout downList;
    public final TextView downHint;
    private final LinearLayout topLayout;
    private final TextView rechargeTab;
    private RechargeClickHandler clickHandler;
    private PayTypeAdapter upAdapter;
    private PayTypeAdapter downAdapter;
    // Dirty bits: 1 view model, 2 user, 4 session, 8 up adapter, 16 down adapter, 32 full rebind
    private long dirtyFlags;
    private RechargeFragment viewModel;

    public RechargeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots, matching onFieldChange: 0 view model, 1 user, 2 session, 3 up
        // adapter, 4 down adapter.
        super(bindingComponent, root, 5);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bottomLayout = (LinearLayout) bindings[11];
        this.upTab = (TextView) bindings[7];
        this.upTab.setTag(null);
        this.downTab = (TextView) bindings[8];
        this.downTab.setTag(null);
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.rechargeTab = (TextView) bindings[4];
        this.rechargeTab.setTag(null);
        this.topBar = (TopNavigationBar) bindings[1];
        this.topBar.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.upList = (AdapterLinearLayout) bindings[3];
        this.upList.setTag(null);
        this.upHint = (TextView) bindings[9];
        this.emptyLayout = (LinearLayout) bindings[5];
        this.emptyLayout.setTag(null);
        this.downList = (AdapterLinearLayout) bindings[6];
        this.downList.setTag(null);
        this.downHint = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; there are no included bindings to invalidate.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 187, 166 and 159 select the view model, up adapter and down adapter, as their
        // setters notify. Any other id is rejected with false.
        boolean variableSet = true;
        if (187 == variableId) {
            setViewModel((RechargeFragment) variable);
        } else if (166 == variableId) {
            setUpAdapter((PayTypeAdapter) variable);
        } else if (159 != variableId) {
            variableSet = false;
        } else {
            setDownAdapter((PayTypeAdapter) variable);
        }
        return variableSet;
    }

    public void setViewModel(RechargeFragment ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    public void setUpAdapter(PayTypeAdapter UpAdapter) {
        // The adapter is observed as well, so a change it reports sets bit 8 again and re-attaches
        // it to the list.
        updateRegistration(3, UpAdapter);
        this.upAdapter = UpAdapter;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    public void setDownAdapter(PayTypeAdapter DownAdapter) {
        updateRegistration(4, DownAdapter);
        this.downAdapter = DownAdapter;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RechargeFragment) object, fieldId);
            case 1:
                return onChangeUser((User.Data) object, fieldId);
            case 2:
                return onChangeSession((UserApi) object, fieldId);
            case 3:
                return onChangeUpAdapter((PayTypeAdapter) object, fieldId);
            case 4:
                return onChangeDownAdapter((PayTypeAdapter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(RechargeFragment ViewModel, int fieldId) {
        // Only the all-properties id 0 counts here; a change to any single property is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeUser(User.Data user, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeSession(UserApi session, int fieldId) {
        // Field 0 on the session sets the session bit, while field 255 sets the user bit instead.
        // Both lead to the same lookup in executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId != 255) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
    }

    private boolean onChangeUpAdapter(PayTypeAdapter UpAdapter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeDownAdapter(PayTypeAdapter DownAdapter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        RechargeFragment rechargeFragment;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PayTypeAdapter upAdapter = this.upAdapter;
        PayTypeAdapter downAdapter = this.downAdapter;
        int viewsVisibility = 0;
        // Mask 33 is view model or full rebind. Otherwise the local stays null and no listener is
        // built.
        if ((33 & dirtyFlags) != 0) {
            rechargeFragment = viewModel;
        } else {
            rechargeFragment = null;
        }
        RechargeClickHandler clickListener = null;
        if ((33 & dirtyFlags) != 0 && rechargeFragment != null) {
            if (clickHandler == null) {
                clickListener = new RechargeClickHandler();
                clickHandler = clickListener;
            } else {
                clickListener = clickHandler;
            }
            clickListener = clickListener.withViewModel(rechargeFragment);
        }
        // Mask 38 covers user, session and full rebind. The singleton is fetched fresh, and both
        // it and its current user are re-registered, so observation follows whichever user object
        // the session now returns.
        if ((38 & dirtyFlags) != 0) {
            UserApi session = UserApi.getInstance();
            updateRegistration(2, session);
            User.Data user;
            if (session != null) {
                user = session.getUser();
            } else {
                user = null;
            }
            updateRegistration(1, user);
            if ((38 & dirtyFlags) != 0) {
                // Bit 128 marks a missing user and bit 64 a present one, for this pass only.
                if (user == null) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // With no user, the content and empty layouts are both set to GONE (8); with a user,
            // both stay VISIBLE (0).
            if (user == null) {
                viewsVisibility = 8;
            }
        }
        if ((33 & dirtyFlags) != 0) {
            // All three tabs share one handler and are told apart by the distinct integer tags set
            // on a full rebind: 1, 2 and 0.
            this.upTab.setOnClickListener(clickListener);
            this.downTab.setOnClickListener(clickListener);
            this.rechargeTab.setOnClickListener(clickListener);
        }
        if ((32 & dirtyFlags) != 0) {
            this.upTab.setTag(Integer.valueOf(1));
            this.downTab.setTag(Integer.valueOf(2));
            this.rechargeTab.setTag(Integer.valueOf(0));
            this.topBar.setCenterText(this.topBar.getResources().getString(R.string.recharge));
            this.topBar.setLeftImage((Drawable) null);
        }
        if ((38 & dirtyFlags) != 0) {
            this.contentLayout.setVisibility(viewsVisibility);
            this.emptyLayout.setVisibility(viewsVisibility);
        }
        // Mask 40 is up adapter or full rebind, and mask 48 below is down adapter or full rebind.
        if ((40 & dirtyFlags) != 0) {
            this.upList.setAdapter(upAdapter);
        }
        if ((48 & dirtyFlags) != 0) {
            this.downList.setAdapter(downAdapter);
        }
    }

    public static RechargeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view fails at once, with
        // its tag in the message.
        if ("layout/fragment_recharge_0".equals(view.getTag())) {
            return new RechargeFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * One instance is reused across rebinds and forwards each tab click, with the clicked view, to
     * onRechargeClick.
     */
    public static class RechargeClickHandler implements View.OnClickListener {
        private RechargeFragment viewModel;

        public RechargeClickHandler withViewModel(RechargeFragment value) {
            this.viewModel = value;
            // A null view model yields null, so the tabs lose their listener instead of holding
            // one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onRechargeClick(view);
        }
    }
}

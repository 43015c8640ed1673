/*
 * Binds the home fragment's layout: a navigation bar, three summary labels filled from a
 * HomeConfig, and three rows holding two included game tiles each. It owns and drives the
 * HomeGameBinding objects of those six tiles. Setters and the HomeFragment's change callback OR
 * bits into dirtyFlags. executeBindings snapshots and clears those bits, computes label text and
 * click listeners for the set bits, pushes icons, game types and the handler into the tiles, and
 * then runs each tile's own bindings. hasPendingBindings and invalidateAll also reach into all six
 * tiles, so the screen counts as settled only when they are.
 */
package com.bririvan.pcddd.databinding;

import com.bririvan.pcddd.R;

public class FragmentHomeBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 15 views in total, and each row at index 5, 6 and 7 includes include_home_game
        // twice, which puts tile bindings at indexes 8-9, 10-11 and 12-13.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(5, 
            new String[] {"include_home_game", "include_home_game"},
            new int[] {8, 9},
            new int[] {com.bririvan.pcddd.R.layout.include_home_game,
                com.bririvan.pcddd.R.layout.include_home_game});
        sIncludes.setIncludes(6, 
            new String[] {"include_home_game", "include_home_game"},
            new int[] {10, 11},
            new int[] {com.bririvan.pcddd.R.layout.include_home_game,
                com.bririvan.pcddd.R.layout.include_home_game});
        sIncludes.setIncludes(7, 
            new String[] {"include_home_game", "include_home_game"},
            new int[] {12, 13},
            new int[] {com.bririvan.pcddd.R.layout.include_home_game,
                com.bririvan.pcddd.R.layout.include_home_game});
        sViewsWithIds = new android.util.SparseIntArray();
        // The banner has only an id, so it is found at index 14 and never updated here.
        sViewsWithIds.put(R.id.bannerView, 14);
    }
    public final com.bririvan.pcddd.ui.widget.BannerView bannerView;
    private final android.widget.LinearLayout rootLayout;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar navBar;
    private final android.widget.TextView titleLabel;
    private final android.widget.TextView numLabel;
    private final android.widget.TextView rateLabel;
    private final android.widget.LinearLayout gameRow1;
    private final com.bririvan.pcddd.databinding.HomeGameBinding gameItem1;
    private final com.bririvan.pcddd.databinding.HomeGameBinding gameItem2;
    private final android.widget.LinearLayout gameRow2;
    private final com.bririvan.pcddd.databinding.HomeGameBinding gameItem3;
    private final com.bririvan.pcddd.databinding.HomeGameBinding gameItem4;
    private final android.widget.LinearLayout gameRow3;
    private final com.bririvan.pcddd.databinding.HomeGameBinding gameItem5;
    private final com.bririvan.pcddd.databinding.HomeGameBinding gameItem6;
    // listeners
    private ServiceClickListener serviceClickListener;
    /**
     * The listener objects are created on first need in executeBindings and reused on later
     * passes, with setValue pointing them at the current view model.
     */
    private MoreClickListener moreClickListener;
    private SelfInfoClickListener selfInfoClickListener;

    private com.bririvan.pcddd.bean.HomeConfig homeConfig;
    private com.bririvan.pcddd.ui.activity.main.HomeFragment viewModel;
    private android.support.v4.view.PagerAdapter adapter;

    /**
     * Bits: 0x1 for the view model, 0x2 for homeConfig and 0x8 for a full refresh; -1L holds until
     * the constructor's invalidateAll() sets 0x8.
     */
    private long dirtyFlags = -1L;
    public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.bannerView = (com.bririvan.pcddd.ui.widget.BannerView) bindings[14];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navBar = (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.navBar.setTag(null);
        this.titleLabel = (android.widget.TextView) bindings[2];
        this.titleLabel.setTag(null);
        this.numLabel = (android.widget.TextView) bindings[3];
        this.numLabel.setTag(null);
        this.rateLabel = (android.widget.TextView) bindings[4];
        this.rateLabel.setTag(null);
        this.gameRow1 = (android.widget.LinearLayout) bindings[5];
        this.gameRow1.setTag(null);
        // An included layout is mapped to its binding object rather than to a view, hence the cast
        // to HomeGameBinding.
        this.gameItem1 = (com.bririvan.pcddd.databinding.HomeGameBinding) bindings[8];
        // Each included tile binding is passed to b(...) right after it is cast, before setRootTag(root)
        // runs.
        setContainedBinding(this.gameItem1);
        this.gameItem2 = (com.bririvan.pcddd.databinding.HomeGameBinding) bindings[9];
        setContainedBinding(this.gameItem2);
        this.gameRow2 = (android.widget.LinearLayout) bindings[6];
        this.gameRow2.setTag(null);
        this.gameItem3 = (com.bririvan.pcddd.databinding.HomeGameBinding) bindings[10];
        setContainedBinding(this.gameItem3);
        this.gameItem4 = (com.bririvan.pcddd.databinding.HomeGameBinding) bindings[11];
        setContainedBinding(this.gameItem4);
        this.gameRow3 = (android.widget.LinearLayout) bindings[7];
        this.gameRow3.setTag(null);
        this.gameItem5 = (com.bririvan.pcddd.databinding.HomeGameBinding) bindings[12];
        setContainedBinding(this.gameItem5);
        this.gameItem6 = (com.bririvan.pcddd.databinding.HomeGameBinding) bindings[13];
        setContainedBinding(this.gameItem6);
        setRootTag(root);
        // invalidate all for cases not in binding update
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A full refresh here also calls invalidateAll() on all six tiles, so they redraw as well.
                dirtyFlags = 0x8L;
        }
        this.gameItem1.invalidateAll();
        this.gameItem2.invalidateAll();
        this.gameItem3.invalidateAll();
        this.gameItem4.invalidateAll();
        this.gameItem5.invalidateAll();
        this.gameItem6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first; failing that, any tile with unflushed
        // changes also makes this binding pending.
        if (gameItem1.hasPendingBindings()) {
            return true;
        }
        if (gameItem2.hasPendingBindings()) {
            return true;
        }
        if (gameItem3.hasPendingBindings()) {
            return true;
        }
        if (gameItem4.hasPendingBindings()) {
            return true;
        }
        if (gameItem5.hasPendingBindings()) {
            return true;
        }
        if (gameItem6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unrecognised id returns false and changes nothing.
        if (109 == variableId) {
            setHomeConfig((com.bririvan.pcddd.bean.HomeConfig) variable);
        }
        else if (110 == variableId) {
            setViewModel((com.bririvan.pcddd.ui.activity.main.HomeFragment) variable);
        }
        else if (17 == variableId) {
            setAdapter((android.support.v4.view.PagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeConfig(com.bririvan.pcddd.bean.HomeConfig HomeConfig) {
        this.homeConfig = HomeConfig;
        synchronized(this) {
            // Only 0x2 is set, so the next pass recomputes the three label texts and leaves the
            // navigation bar, listeners and tiles alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public com.bririvan.pcddd.bean.HomeConfig getHomeConfig() {
        return homeConfig;
    }
    public void setViewModel(com.bririvan.pcddd.ui.activity.main.HomeFragment ViewModel) {
        // Slot 0 matches localFieldId 0 in onFieldChange, so the fragment's change notifications
        // reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    public void setAdapter(android.support.v4.view.PagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.bririvan.pcddd.ui.activity.main.HomeFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.bririvan.pcddd.ui.activity.main.HomeFragment ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) marks the view model dirty; any other property
        // id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps any bit a setter adds during this
            // pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean homeConfigNull = false;
        com.bririvan.pcddd.bean.HomeConfig homeConfig = this.homeConfig;
        java.lang.String homeConfigRate = null;
        com.bririvan.pcddd.ui.activity.main.HomeFragment viewModel = this.viewModel;
        java.lang.String homeConfigTotal = null;
        ServiceClickListener viewModelServiceClick = null;
        MoreClickListener viewModelMoreClick = null;
        SelfInfoClickListener viewModelSelfInfoClick = null;
        java.lang.String homeConfigNum = null;
        java.lang.String totalText = null;
        java.lang.String numText = null;
        java.lang.String rateText = null;

        // 0xa means homeConfig changed (0x2) or a full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {


                // read homeConfig == null
                homeConfigNull = (homeConfig) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                // The null test adds one of two bit groups to the local flags, 0x20/0x80/0x200 for
                // a missing config and 0x10/0x40/0x100 for a present one, so the three getters
                // below run only when a config exists.
                if(homeConfigNull) {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // 0x9 means the view model changed or a full refresh; with a null view model all three
        // listeners stay null, so the navigation bar clicks are cleared and every tile gets a null
        // handler.
        if (((dirtyFlags & 0x9L) != 0) && (viewModel != null)) {
                // read (viewModel::onServiceClick)
                viewModelServiceClick = (((serviceClickListener == null) ? (serviceClickListener = new ServiceClickListener()) : serviceClickListener).setValue(viewModel));
                // read (viewModel::onMoreClick)
                viewModelMoreClick = (((moreClickListener == null) ? (moreClickListener = new MoreClickListener()) : moreClickListener).setValue(viewModel));
                // read (viewModel::onSelfInfoClick)
                viewModelSelfInfoClick = (((selfInfoClickListener == null) ? (selfInfoClickListener = new SelfInfoClickListener()) : selfInfoClickListener).setValue(viewModel));
        }
        // This bit was added above only for a non-null config; the inner null check repeats that
        // guard.
        if ((dirtyFlags & 0x100L) != 0) {

                if (homeConfig != null) {
                    // read homeConfig.num
                    homeConfigNum = homeConfig.getNum();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (homeConfig != null) {
                    // read homeConfig.rate
                    homeConfigRate = homeConfig.getRate();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (homeConfig != null) {
                    // read homeConfig.total
                    homeConfigTotal = homeConfig.getTotal();
                }
        }
        // Example: with homeConfig null, the total and num labels show the "getting" string and
        // the rate label shows the literal "99"; with a config present, the three getter results
        // are shown as returned.
        if ((dirtyFlags & 0xaL) != 0) {
                // read homeConfig == null ? @string/getting : homeConfig.total
                totalText = ((homeConfigNull) ? (titleLabel.getResources().getString(R.string.getting)) : (homeConfigTotal));
                // read homeConfig == null ? "99" : homeConfig.rate
                rateText = ((homeConfigNull) ? ("99") : (homeConfigRate));
                // read homeConfig == null ? @string/getting : homeConfig.num
                numText = ((homeConfigNull) ? (numLabel.getResources().getString(R.string.getting)) : (homeConfigNum));
        }
        if ((dirtyFlags & 0x8L) != 0) {
                navBar.setCenterText(navBar.getResources().getString(R.string.home_title));
                // The navigation bar icons are set only on a full refresh, while their click
                // listeners are set separately under 0x9.
                navBar.setLeftImage(getDrawableFromResource(navBar, R.drawable.icon_menu));
                navBar.setRightImage(getDrawableFromResource(navBar, R.drawable.icon_add));
                navBar.setRightSecondImage(getDrawableFromResource(navBar, R.drawable.icon_service));
                // Each tile gets a fixed icon and game type in layout order: tiles 1 to 6 receive
                // types 0, 1, 3, 4, 2 and 5.
                gameItem1.setIcon(getDrawableFromResource(getRoot(), R.drawable.home_game_01));
                gameItem1.setGameType(Integer.valueOf(0));
                gameItem2.setIcon(getDrawableFromResource(getRoot(), R.drawable.home_game_02));
                gameItem2.setGameType(Integer.valueOf(1));
                gameItem3.setIcon(getDrawableFromResource(getRoot(), R.drawable.home_game_03));
                gameItem3.setGameType(Integer.valueOf(3));
                gameItem4.setIcon(getDrawableFromResource(getRoot(), R.drawable.home_game_04));
                gameItem4.setGameType(Integer.valueOf(4));
                gameItem5.setIcon(getDrawableFromResource(getRoot(), R.drawable.home_game_05));
                gameItem5.setGameType(Integer.valueOf(2));
                gameItem6.setIcon(getDrawableFromResource(getRoot(), R.drawable.home_game_06));
                gameItem6.setGameType(Integer.valueOf(5));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            navBar.setLeftClick(viewModelSelfInfoClick);
            navBar.setRightClick(viewModelMoreClick);
            navBar.setRightSecondClick(viewModelServiceClick);
            // The same HomeFragment, or null, becomes the handler of every tile.
            gameItem1.setHomeHandler(viewModel);
            gameItem2.setHomeHandler(viewModel);
            gameItem3.setHomeHandler(viewModel);
            gameItem4.setHomeHandler(viewModel);
            gameItem5.setHomeHandler(viewModel);
            gameItem6.setHomeHandler(viewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // All three labels get their text through EmojiTextHelper rather than a plain setText.
            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.titleLabel, totalText);
            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.numLabel, numText);
            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.rateLabel, rateText);
        }
        // The tiles run last, after this pass has handed them their icon, type and handler, so
        // those values are applied in this same pass and do not wait for a later rebind.
        executeBindingsOn(gameItem1);
        executeBindingsOn(gameItem2);
        executeBindingsOn(gameItem3);
        executeBindingsOn(gameItem4);
        executeBindingsOn(gameItem5);
        executeBindingsOn(gameItem6);
    }
    // Listener Stub Implementations
    public static class SelfInfoClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.activity.main.HomeFragment value;

        /**
         * Returns null for a null fragment, so the view gets no listener without a target; for a
         * non-null fragment the same instance is returned and reused.
         */
        public SelfInfoClickListener setValue(com.bririvan.pcddd.ui.activity.main.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards the clicked view to onSelfInfoClick; executeBindings calls setValue
                // only with a non-null view model before installing this listener.
                this.value.onSelfInfoClick(arg0);
        }
    }
    public static class MoreClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.activity.main.HomeFragment value;

        /**
         * Same contract as SelfInfoClickListener.setValue: null in gives null out, otherwise this
         * reused instance.
         */
        public MoreClickListener setValue(com.bririvan.pcddd.ui.activity.main.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards the clicked view to onMoreClick on the fragment bound last.
                this.value.onMoreClick(arg0);
        }
    }
    public static class ServiceClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.activity.main.HomeFragment value;

        /**
         * Same contract again: null in gives null out, otherwise this reused instance.
         */
        public ServiceClickListener setValue(com.bririvan.pcddd.ui.activity.main.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards the clicked view to onServiceClick on the fragment bound last.
                this.value.onServiceClick(arg0);
        }
    }
    public static FragmentHomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's marker string is refused, and the
        // exception carries the tag actually found.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}

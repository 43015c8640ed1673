/*
 * Binds a back-water rule screen: a navigation bar, a header whose three included level sections
 * each take a text, a list adapter and a visibility flag, plus title, content and footer texts.
 * Each setter stores its value, sets its own bit in dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears all bits under the lock and updates only the views whose
 * inputs changed. The full-rebind bit set by invalidateAll also runs one-time setup: the bar
 * title, the back click and link handling on the content text. The three included bindings are
 * invalidated along with this one and are flushed at the end of every pass.
 */
package com.bririvan.pcddd.databinding;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.activity.game.BackWaterRuleActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

/**
 * Implementing the callback listener lets the click object built with source id 1 call back into
 * _internalCallbackOnClick on this binding.
 */
public class ActivityBackWaterRuleBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final IncludeBackWaterLevelBinding firstInclude;
    private final IncludeBackWaterLevelBinding secondInclude;
    private final IncludeBackWaterLevelBinding thirdInclude;
    private final TopNavigationBar navigationBar;
    private final LinearLayout headerLayout;
    private final TextView titleText;
    private final TextView contentText;
    private final TextView footerText;
    /**
     * One bit per input: 0x1 activity, 0x2 to 0x800 the eleven setters, 0x1000 the full rebind.
     * Starts at -1 so every bit is set until invalidateAll() runs.
     */
    private long dirtyFlags = -1L;
    // values
    private CharSequence secondText;
    private ListAdapter secondAdapter;
    private Boolean firstVisible;
    private CharSequence firstText;
    private ListAdapter thirdAdapter;
    private CharSequence thirdText;
    private CharSequence mainText;
    private Boolean secondVisible;
    private CharSequence subText;
    private ListAdapter firstAdapter;
    private BackWaterRuleActivity activity;
    private Boolean thirdVisible;
    // listeners
    private final View.OnClickListener backClickListener;

    static {
        // Nine slots match the nine passed to mapBindings. Indexes 0 to 5 are this layout's own
        // views and 6 to 8 are the included sections.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // All three includes go inside the parent at index 2, which becomes headerLayout. They
        // fill binding slots 6, 7 and 8, and each is inflated from the same
        // include_back_water_level layout.
        sIncludes.setIncludes(2, new String[]{"include_back_water_level", "include_back_water_level", "include_back_water_level"}, new int[]{6, 7, 8}, new int[]{R.layout.include_back_water_level, R.layout.include_back_water_level, R.layout.include_back_water_level});
        sViewsWithIds = null;
    }

    public ActivityBackWaterRuleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setActivity fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // mapBindings returns the views and child bindings indexed by slot, so each cast below
        // must match the view type placed at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that was used to locate the view, so it no longer holds binding data.
        this.rootLayout.setTag(null);
        this.navigationBar = (TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        this.headerLayout = (LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.firstInclude = (IncludeBackWaterLevelBinding) bindings[6];
        // Registers each include as a child binding of this one before any pass runs.
        setContainedBinding(this.firstInclude);
        this.secondInclude = (IncludeBackWaterLevelBinding) bindings[7];
        setContainedBinding(this.secondInclude);
        this.thirdInclude = (IncludeBackWaterLevelBinding) bindings[8];
        setContainedBinding(this.thirdInclude);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.footerText = (TextView) bindings[5];
        this.footerText.setTag(null);
        // Ties the root view to this binding, so the binding can later be found from its root.
        setRootTag(root);
        // The listener is built once and passed to the navigation bar on each full rebind; source
        // id 1 is the id handed back to _internalCallbackOnClick.
        backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: every guard mask in executeBindings contains 0x1000, so
            // this single bit already makes all of them true.
            dirtyFlags = 0x1000L;
        }
        // The children are invalidated too, so their own views refresh when they are flushed at
        // the end of the next pass.
        firstInclude.invalidateAll();
        secondInclude.invalidateAll();
        thirdInclude.invalidateAll();
        // Schedules executeBindings for later instead of running it now, so several changes made
        // in a row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own bits first; the three includes are checked only when this binding has
            // nothing pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstInclude.hasPendingBindings()) {
            return true;
        }
        if (secondInclude.hasPendingBindings()) {
            return true;
        }
        if (thirdInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id leaves this false, telling the caller that this layout declares no such
        // variable.
        boolean variableSet = true;
        // Each id maps to exactly one setter. A value of the wrong type fails the cast with
        // ClassCastException.
        if (128 == variableId) {
            setSecondText((CharSequence) variable);
        } else if (141 == variableId) {
            setSecondAdapter((ListAdapter) variable);
        } else if (234 == variableId) {
            setFirstVisible((Boolean) variable);
        } else if (127 == variableId) {
            setFirstText((CharSequence) variable);
        } else if (104 == variableId) {
            setThirdAdapter((ListAdapter) variable);
        } else if (129 == variableId) {
            setThirdText((CharSequence) variable);
        } else if (24 == variableId) {
            setMainText((CharSequence) variable);
        } else if (142 == variableId) {
            setSecondVisible((Boolean) variable);
        } else if (206 == variableId) {
            setSubText((CharSequence) variable);
        } else if (233 == variableId) {
            setFirstAdapter((ListAdapter) variable);
        } else if (25 == variableId) {
            setActivity((BackWaterRuleActivity) variable);
        } else if (105 == variableId) {
            setThirdVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSecondText(CharSequence SecondText) {
        // Setter pattern shared by all setters below: store the value, OR its bit in under the
        // lock, notify property id 128, then request a rebind. Several calls before the pass
        // collapse into one update.
        this.secondText = SecondText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    public void setSecondAdapter(ListAdapter SecondAdapter) {
        this.secondAdapter = SecondAdapter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    public void setFirstVisible(Boolean FirstVisible) {
        this.firstVisible = FirstVisible;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    public void setFirstText(CharSequence FirstText) {
        this.firstText = FirstText;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    public void setThirdAdapter(ListAdapter ThirdAdapter) {
        this.thirdAdapter = ThirdAdapter;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public void setThirdText(CharSequence ThirdText) {
        this.thirdText = ThirdText;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public void setMainText(CharSequence MainText) {
        this.mainText = MainText;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setSecondVisible(Boolean SecondVisible) {
        this.secondVisible = SecondVisible;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    public void setSubText(CharSequence SubText) {
        this.subText = SubText;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    public void setFirstAdapter(ListAdapter FirstAdapter) {
        this.firstAdapter = FirstAdapter;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    public void setActivity(BackWaterRuleActivity Activity) {
        // Registers the activity in observable slot 0 so its change notifications reach
        // onFieldChange. Registering again in the same slot replaces the earlier object.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setThirdVisible(Boolean ThirdVisible) {
        this.thirdVisible = ThirdVisible;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the activity. Any other slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onActivityChanged((BackWaterRuleActivity) object, fieldId);
        }
        return false;
    }

    private boolean onActivityChanged(BackWaterRuleActivity Activity, int fieldId) {
        // Only fieldId 0 sets the activity bit. Any other field id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them under the lock. A setter that runs
            // during the pass then sets new bits for the next pass, and those bits are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read into locals once, so the whole pass works from one set of values.
        CharSequence secondText = this.secondText;
        ListAdapter secondAdapter = this.secondAdapter;
        Boolean firstVisible = this.firstVisible;
        CharSequence firstText = this.firstText;
        MovementMethod contentTextMovementMethod = null;
        ListAdapter thirdAdapter = this.thirdAdapter;
        CharSequence thirdText = this.thirdText;
        CharSequence mainText = this.mainText;
        Boolean secondVisible = this.secondVisible;
        CharSequence subText = this.subText;
        ListAdapter firstAdapter = this.firstAdapter;
        BackWaterRuleActivity activity = this.activity;
        Boolean thirdVisible = this.thirdVisible;
        int firstVisibleViewGONEViewVISIBLE;
        if ((dirtyFlags & 0x1008L) != 0) {
            // safeUnbox turns null into false, so a firstVisible that was never set hides the
            // first section.
            boolean firstVisibleBoolean = android.databinding.DynamicUtil.safeUnbox(firstVisible);
            if ((dirtyFlags & 0x1008L) != 0) {
                if (firstVisibleBoolean) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, true gives 0 and shows the
            // section, while false or null gives 8 and removes it from the layout.
            firstVisibleViewGONEViewVISIBLE = ((firstVisibleBoolean) ? (0) : (8));
        } else {
            // This default is never applied, because the visibility call below uses the same
            // 0x1008 mask as this branch.
            firstVisibleViewGONEViewVISIBLE = 0;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Set only on a full rebind. LinkMovementMethod makes links in the content text
            // respond to taps.
            contentTextMovementMethod = LinkMovementMethod.getInstance();
        }
        int mainTextViewGONEViewVISIBLE;
        boolean mainTextNull;
        if ((dirtyFlags & 0x1080L) != 0) {
            // Worked case: a null mainText gives the placeholder title and hides the content and
            // footer (8). Any non-null mainText, even an empty one, becomes the title, and both
            // views become visible (0).
            boolean mainTextNotNull = mainText != null;
            mainTextNull = mainText == null;
            if ((dirtyFlags & 0x1080L) != 0) {
                if (mainTextNotNull) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x1080L) != 0) {
                if (mainTextNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            mainTextViewGONEViewVISIBLE = ((mainTextNotNull) ? (0) : (8));
        } else {
            mainTextViewGONEViewVISIBLE = 0;
            mainTextNull = false;
        }
        int secondVisibleViewGONEViewVISIBLE;
        if ((dirtyFlags & 0x1100L) != 0) {
            // Same rule as the first section, with mask 0x1100 and the secondVisible bit 0x100.
            boolean secondVisibleBoolean = android.databinding.DynamicUtil.safeUnbox(secondVisible);
            if ((dirtyFlags & 0x1100L) != 0) {
                if (secondVisibleBoolean) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            secondVisibleViewGONEViewVISIBLE = ((secondVisibleBoolean) ? (0) : (8));
        } else {
            secondVisibleViewGONEViewVISIBLE = 0;
        }
        int thirdVisibleViewGONEViewVISIBLE;
        if ((dirtyFlags & 0x1800L) != 0) {
            // Same rule again for the third section, with mask 0x1800 and the thirdVisible bit
            // 0x800.
            boolean thirdVisibleBoolean = android.databinding.DynamicUtil.safeUnbox(thirdVisible);
            if ((dirtyFlags & 0x1800L) != 0) {
                if (thirdVisibleBoolean) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            thirdVisibleViewGONEViewVISIBLE = ((thirdVisibleBoolean) ? (0) : (8));
        } else {
            thirdVisibleViewGONEViewVISIBLE = 0;
        }
        // Shows a placeholder until the main text is available
        CharSequence titleTextValue = (dirtyFlags & 0x1080L) != 0 ? (mainTextNull ? this.titleText.getResources().getString(R.string.getting) : mainText) : null;
        if ((dirtyFlags & 0x1000L) != 0) {
            // One-time setup, done only on a full rebind: the bar title from a string resource,
            // the back listener, and a transparent highlight so a tapped link shows no selection
            // color.
            navigationBar.setCenterText(navigationBar.getResources().getString(R.string.back_water_rule));
            navigationBar.setLeftClick(backClickListener);
            contentText.setHighlightColor(getColorFromResource(contentText, android.R.color.transparent));
            contentText.setMovementMethod(contentTextMovementMethod);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            // Visibility is set on the include's root view, so the whole section appears or
            // disappears.
            firstInclude.getRoot().setVisibility(firstVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // The adapter and the text go through the include's own setters. They reach its views
            // only when executeBindingsOn runs at the end of this pass.
            firstInclude.setAdapter(firstAdapter);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            firstInclude.setText(firstText);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            secondInclude.getRoot().setVisibility(secondVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            secondInclude.setAdapter(secondAdapter);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            secondInclude.setText(secondText);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            thirdInclude.getRoot().setVisibility(thirdVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            thirdInclude.setAdapter(thirdAdapter);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            thirdInclude.setText(thirdText);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // The title, content and footer all follow the mainText bit. The content's text comes
            // from subText under its own bit 0x200.
            BindingAdapters.setText(titleText, titleTextValue);
            contentText.setVisibility(mainTextViewGONEViewVISIBLE);
            footerText.setVisibility(mainTextViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // subText is written even while the content view is GONE, so it is already in place
            // once mainText arrives.
            BindingAdapters.setText(contentText, subText);
        }
        // Flushes the children after their setters have run in this pass, so the included sections
        // update in the same pass.
        executeBindingsOn(firstInclude);
        executeBindingsOn(secondInclude);
        executeBindingsOn(thirdInclude);
    }

    // Back click on the navigation bar closes the activity
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field into a local once, so the null check and the finish call use the same
        // object. With no activity bound, a click does nothing.
        final com.bririvan.pcddd.ui.activity.game.BackWaterRuleActivity activity = this.activity;
        final boolean activityJavaLangObjectNull = (activity != null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }

    public static ActivityBackWaterRuleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this exact layout tag. Any other tag, including none, throws
        // RuntimeException with the tag that was found.
        if (!"layout/activity_back_water_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBackWaterRuleBinding(bindingComponent, view);
    }

}

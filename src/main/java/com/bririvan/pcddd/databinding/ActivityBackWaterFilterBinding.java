/*
 * Binds the back-water filter screen: a navigation bar with a fixed title and a back action, and a
 * confirm text whose clicks go to the activity. setActivity registers the activity as observed
 * slot 0, sets bit 0x1 and requests a rebind. executeBindings then wraps the activity in a reused
 * FilterClickListener and attaches it to confirmText. Bit 0x2 is the full refresh the constructor
 * asks for, and only that pass sets the bar's title and its back listener, which finishes
 * whichever activity is current when it is clicked.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.main.MyBackWaterFilterActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class ActivityBackWaterFilterBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Read again at click time by _internalCallbackOnClick, so a back click before setActivity does
   * nothing.
   */
  private MyBackWaterFilterActivity activity;
  /**
   * Created on the first pass that has a non-null activity and kept afterwards, so later passes
   * only swap the activity inside it.
   */
  private FilterClickListener clickHandler;
  private long dirtyFlags = -1;

  private final LinearLayout rootLayout;
  private final TopNavigationBar navBar;
  private final TextView confirmText;
  private final View.OnClickListener navClickListener;

  public ActivityBackWaterFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);

    // Three tagged views are expected under root, in the order root layout, navigation bar,
    // confirm text.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.navBar = (TopNavigationBar) bindings[1];
    this.navBar.setTag(null);
    this.confirmText = (TextView) bindings[2];
    this.confirmText.setTag(null);

    this.setRootTag(root);
    // Callback id 1 routes back clicks into _internalCallbackOnClick. It is built before
    // invalidateAll requests the first pass, which hands it to navBar.
    this.navClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    this.invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (16 == variableId) {
      setActivity((MyBackWaterFilterActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(MyBackWaterFilterActivity Activity) {
    // Registering under local id 0 makes this activity's change notifications arrive in
    // onFieldChange with localFieldId 0.
    this.updateRegistration(0, Activity);
    this.activity = Activity;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        case 0 :
            return onChangeActivity((com.bririvan.pcddd.ui.activity.main.MyBackWaterFilterActivity) object, fieldId);
        default: {
          return false;
        }
      }
  }
  private boolean onChangeActivity(MyBackWaterFilterActivity Activity, int fieldId) {
      // Only a notification with field id 0 marks the activity dirty. Any other field id returns
      // false and schedules nothing.
      if (fieldId == 0) {
            synchronized (this) {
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
        // Taking and clearing the bits in one lock keeps a setActivity call made during the pass
        // for the next pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
      com.bririvan.pcddd.ui.activity.main.MyBackWaterFilterActivity activity = this.activity;
    FilterClickListener activityPcddClickAndroidViewViewOnClickListener = null;
        MyBackWaterFilterActivity activityPcddClickAndroidViewViewOnClickListenerActivity = null;

    // Mask 0x3 means activity or full refresh, so both setActivity and the first pass reattach the
    // confirm listener.
    if ((dirtyFlags & 0x3L) != 0) {



            if (activity != null) {
                    activityPcddClickAndroidViewViewOnClickListenerActivity = activity;
            }


            // Without an activity the confirm view gets a null listener, so clicks on it do
            // nothing until an activity is set.
            if (activityPcddClickAndroidViewViewOnClickListenerActivity == null) {
                activityPcddClickAndroidViewViewOnClickListener = null;
            }
            else {
                // reuse the click handler, bound to the current activity
                activityPcddClickAndroidViewViewOnClickListener = (((clickHandler == null) ? (clickHandler = new FilterClickListener()) : clickHandler)).withActivity(activityPcddClickAndroidViewViewOnClickListenerActivity);
            }
    }

    if ((dirtyFlags & 0x3L) != 0) {
          this.confirmText.setOnClickListener(activityPcddClickAndroidViewViewOnClickListener);
    }
    // The title and back listener depend on no variable, so they are set only on the full refresh
    // (0x2) and not again after setActivity.
    if ((dirtyFlags & 0x2L) != 0) {

          this.navBar.setCenterText(this.navBar.getResources().getString(R.string.mysellf_rebate));
          this.navBar.setLeftClick(this.navClickListener);
    }
  }
  public static ActivityBackWaterFilterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {

    if (!"layout/activity_back_water_filter_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityBackWaterFilterBinding(bindingComponent, view);
  }
  /**
   * Every click callback made here lands in this method. sourceId is not checked, and id 1 is the
   * only one this class creates.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      // localize variables for thread safety
      // activity
      com.bririvan.pcddd.ui.activity.main.MyBackWaterFilterActivity activity = this.activity;
      // activity != null
      boolean activityJavaLangObjectNull = false;



      activityJavaLangObjectNull = (activity) != (null);
      if (activityJavaLangObjectNull) {


        // navigation bar back click closes the activity
        activity.finish();
      }
  }
  public static class FilterClickListener implements View.OnClickListener {
        private MyBackWaterFilterActivity activity;
    
            /**
             * Stores the activity even when it is null, but then returns null. A caller therefore
             * gets this listener back only when there is an activity to forward clicks to.
             */
            public FilterClickListener withActivity(MyBackWaterFilterActivity activity) {
                        this.activity = activity;
                                return activity == null ? null : this;
            }
        
        
        @Override
        public void onClick(View arg0) {
                        // Forwards the clicked view to the activity stored by the most recent
                        // withActivity call.
                        activity.onPcddClick(arg0);
        }
    }
}

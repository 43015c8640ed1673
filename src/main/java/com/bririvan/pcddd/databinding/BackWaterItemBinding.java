/*
 * Binds one back-water row: a BackWater.Data supplies four values for four text views, each
 * written through EmojiTextHelper.setEmojiText. setData stores the item, sets bit 0x1 and requests
 * a rebind. executeBindings takes the bits and, on that bit or on the full-refresh bit 0x2 set by
 * the constructor, reads the four values and writes each into its view.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.BackWater;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;

public class BackWaterItemBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Held by reference and not observed. Changes made inside the object after setData show up only
   * when setData or invalidateAll is called again.
   */
  private BackWater.Data data;
  private long dirtyFlags = -1;

  private final LinearLayout rootLayout;
  private final TextView daysText;
  private final TextView bonusText;
  private final TextView backWaterText;
  private final TextView meetText;

  public BackWaterItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);

    // Five tagged views are expected under root. Their tags are cleared after lookup, and the root
    // keeps its tag through setRootTag.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.daysText = (TextView) bindings[1];
    this.daysText.setTag(null);
    this.bonusText = (TextView) bindings[2];
    this.bonusText.setTag(null);
    this.backWaterText = (TextView) bindings[3];
    this.backWaterText.setTag(null);
    this.meetText = (TextView) bindings[4];
    this.meetText.setTag(null);

    this.setRootTag(root);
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
    // Any id other than this one returns false, so the caller knows the value was not taken.
    if (62 == variableId) {
      setData((BackWater.Data) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(BackWater.Data Data) {
    this.data = Data;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }


  /**
   * The base constructor was given 0 observed fields, so no notification can mark this binding
   * dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        default: {
          return false;
        }
      }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the bits in one lock means a setData call made during this pass is kept
    // for the next one.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
      com.bririvan.pcddd.bean.BackWater.Data data = this.data;
    java.lang.CharSequence DataBackWater = null;
          java.lang.CharSequence DataMeet = null;
          java.lang.CharSequence DataBonus = null;
          java.lang.String DataDays = null;

    // Mask 0x3 covers setData and the full refresh. A pass with neither bit set writes nothing.
    if ((dirtyFlags & 0x3L) != 0) {



        // With null data, all four values stay null and every view is still written with null.
        if (data != null) {
          // read data.backWater
          DataBackWater = data.getBackWater();
          // read data.meet
          DataMeet = data.getMeet();
          // read data.bonus
          DataBonus = data.getBonus();
          // read data.days
          DataDays = data.getDays();
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {

          EmojiTextHelper.setEmojiText(this.daysText, DataDays);
          EmojiTextHelper.setEmojiText(this.bonusText, DataBonus);
          EmojiTextHelper.setEmojiText(this.backWaterText, DataBackWater);
          EmojiTextHelper.setEmojiText(this.meetText, DataMeet);
    }
  }
  public static BackWaterItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {

    // The root must carry this layout tag. Anything else throws a RuntimeException before
    // construction.
    if (!"layout/item_back_water_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BackWaterItemBinding(bindingComponent, view);
  }
}

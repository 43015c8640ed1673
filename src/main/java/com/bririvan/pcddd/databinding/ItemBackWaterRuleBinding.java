/*
 * Binds one back-water rule row: a BackWaterRule.Data supplies a money string and a rate string
 * for two text views, written through EmojiTextHelper.setEmojiText. setData sets bit 0x1 and the
 * constructor's invalidateAll sets the full-refresh bit 0x2. executeBindings takes and clears the
 * bits and rewrites both views when either bit is present.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.game.BackWaterRule;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;

public class ItemBackWaterRuleBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private BackWaterRule.Data data;
  private long dirtyFlags = -1;

  private final LinearLayout rootLayout;
  private final TextView moneyText;
  private final TextView rateText;

  public ItemBackWaterRuleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);

    // Three tagged views are expected: the root layout, then the money and rate texts.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.moneyText = (TextView) bindings[1];
    this.moneyText.setTag(null);
    this.rateText = (TextView) bindings[2];
    this.rateText.setTag(null);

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
    // This binding accepts only variable id 24, which setData also passes to
    // notifyPropertyChanged. Any other id returns false.
    if (24 == variableId) {
      setData((BackWaterRule.Data) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(BackWaterRule.Data Data) {
    this.data = Data;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }


  /**
   * No fields are observed, since the base constructor was given 0, so every notification is
   * ignored.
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
    // The bits are copied and cleared under one lock, so a setData call made during this pass
    // survives for the next.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
      com.bririvan.pcddd.bean.game.BackWaterRule.Data data = this.data;
    java.lang.String DataMoney = null;
          java.lang.String DataRateChar = null;

    // Mask 0x3 means data or full refresh. Both views are always written together.
    if ((dirtyFlags & 0x3L) != 0) {



        // With null data, both views are written with null.
        if (data != null) {
          // read data.money
          DataMoney = data.getMoney();
          // read data.rateChar
          DataRateChar = data.getRateChar();
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {

          EmojiTextHelper.setEmojiText(this.moneyText, DataMoney);
          EmojiTextHelper.setEmojiText(this.rateText, DataRateChar);
    }
  }
  public static ItemBackWaterRuleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {

    // The root must carry this layout tag. Anything else throws a RuntimeException.
    if (!"layout/item_back_water_rule_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemBackWaterRuleBinding(bindingComponent, view);
  }
}

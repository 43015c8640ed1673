/*
 * Binds one account-record row: a title string and an AmountRecord.Data fill three text views,
 * each written through EmojiTextHelper.setEmojiText. Each setter stores its value, sets a dirty
 * bit and requests a rebind. executeBindings later takes the bits and rewrites only the views
 * those bits cover. Bit 0x1 marks the title, 0x2 the record, and 0x4 a full refresh that the
 * constructor requests so the first pass writes every view.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.game.AmountRecord;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;

public class AccountRecordItemBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private String title;
  private long dirtyFlags = -1;

  private final LinearLayout rootLayout;
  private final TextView timeText;
  private final TextView amountText;
  private final TextView titleText;
  private AmountRecord.Data record;

  public AccountRecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);

    // Looks up the four tagged views under root. Their tags are then cleared, and only the root
    // keeps one, through setRootTag.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.timeText = (TextView) bindings[1];
    this.timeText.setTag(null);
    this.amountText = (TextView) bindings[2];
    this.amountText.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);

    this.setRootTag(root);
    this.invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x4L;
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
    // Any id other than these two returns false, so the caller knows the value was not taken.
    if (252 == variableId) {
      setTitle((String) variable);
    }
    else if (62 == variableId) {
      setRecord((AmountRecord.Data) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(252);
    super.requestRebind();
  }
  public void setRecord(AmountRecord.Data Record) {
    this.record = Record;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }


  /**
   * The base constructor was given 0 observed fields, so every change notification falls to the
   * default case and is ignored.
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
    // Copying and clearing the bits under one lock means a setter that runs during this pass sets
    // fresh bits for the next pass and is not lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    com.bririvan.pcddd.bean.game.AmountRecord.Data record = this.record;
    java.lang.String RecordTime = null;
    java.lang.CharSequence RecordAmount = null;
    java.lang.String Title = this.title;

    // Mask 0x6 means record or full refresh. After only setTitle the flags are 0x1, so the record
    // is not read and the time and amount views keep their text.
    if ((dirtyFlags & 0x6L) != 0) {



        // With a null record, time and amount stay null and both views are still written with
        // null.
        if (record != null) {
          // read record.time
          RecordTime = record.getTime();
          // read record.amount
          RecordAmount = record.getAmount();
        }
    }

    if ((dirtyFlags & 0x6L) != 0) {

          EmojiTextHelper.setEmojiText(this.timeText, RecordTime);
          EmojiTextHelper.setEmojiText(this.amountText, RecordAmount);
    }
    // Mask 0x5 means title or full refresh. After only setRecord (0x2), the title view is left
    // alone.
    if ((dirtyFlags & 0x5L) != 0) {

          EmojiTextHelper.setEmojiText(this.titleText, Title);
    }
  }
  public static AccountRecordItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {

    // The root must carry this layout tag. Any other view throws a RuntimeException before a
    // binding is built.
    if (!"layout/item_account_record_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AccountRecordItemBinding(bindingComponent, view);
  }
}

/*
 * Binds one bank-account entry that shows either a personal layout or a company layout, chosen by
 * the data's ctype. setData sets bit 0x2, and setHandler registers the TransferSelectAdapter as
 * observed slot 0 and sets bit 0x1. The constructor's invalidateAll sets the full-refresh bit 0x4.
 * executeBindings fills the texts and visibilities on data or full refresh, and attaches the two
 * click callbacks only on full refresh. Both layouts' clicks end in _internalCallbackOnClick,
 * which reads the current handler and data at click time and passes the data to handler.onSelect.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.recharge.BankList;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.adapter.recharge.TransferSelectAdapter;

public class ItemBankListBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Not read by executeBindings. The click callbacks read it when a click happens, so a handler
   * change needs no view update to take effect.
   */
  private TransferSelectAdapter handler;
  private BankList.Data data;
  private long dirtyFlags = -1;

  private final LinearLayout rootLayout;
  private final LinearLayout personalLayout;
  private final TextView bankNameText;
  private final TextView holderText;
  private final TextView addressText;
  private final TextView cardIdText;
  private final LinearLayout companyLayout;
  private final TextView companyCardIdText;
  private final TextView companyHolderText;
  private final View.OnClickListener companyClick;
  private final View.OnClickListener personalClick;

  public ItemBankListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);

    // Nine tagged views are expected, in this order: root, personal layout with its four texts,
    // then company layout with its two texts.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.personalLayout = (LinearLayout) bindings[1];
    this.personalLayout.setTag(null);
    this.bankNameText = (TextView) bindings[2];
    this.bankNameText.setTag(null);
    this.holderText = (TextView) bindings[3];
    this.holderText.setTag(null);
    this.addressText = (TextView) bindings[4];
    this.addressText.setTag(null);
    this.cardIdText = (TextView) bindings[5];
    this.cardIdText.setTag(null);
    this.companyLayout = (LinearLayout) bindings[6];
    this.companyLayout.setTag(null);
    this.companyCardIdText = (TextView) bindings[7];
    this.companyCardIdText.setTag(null);
    this.companyHolderText = (TextView) bindings[8];
    this.companyHolderText.setTag(null);

    this.setRootTag(root);
    // Callback id 2 belongs to the company layout and id 1 to the personal one. Both are built
    // before invalidateAll requests the first pass, which attaches them.
    this.companyClick = new android.databinding.generated.callback.OnClickListener(this, 2);
    this.personalClick = new android.databinding.generated.callback.OnClickListener(this, 1);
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
    // Variable id 62 sets the row data and 17 sets the handler. Any other id returns false.
    if (62 == variableId) {
      setData((BankList.Data) variable);
    }
    else if (17 == variableId) {
      setHandler((TransferSelectAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(BankList.Data Data) {
    this.data = Data;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }
  public void setHandler(TransferSelectAdapter Handler) {
    // Registering under local id 0 makes the handler's notifications arrive in onFieldChange with
    // localFieldId 0.
    this.updateRegistration(0, Handler);
    this.handler = Handler;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        case 0 :
            return onChangeHandler((com.bririvan.pcddd.ui.adapter.recharge.TransferSelectAdapter) object, fieldId);
        default: {
          return false;
        }
      }
  }
  private boolean onChangeHandler(TransferSelectAdapter Handler, int fieldId) {
      // Only field id 0 marks the handler dirty. Because bit 0x1 alone matches no view-writing
      // mask, it triggers a pass that writes nothing.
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
        // Copying and clearing the bits under one lock keeps a setter call made during this pass
        // for the next one.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
            int ctype = 0;
            java.lang.String accountholder = null;
            java.lang.String bankcardid = null;
            java.lang.String bankaddress = null;
        int personalLayoutVisibility = 0;
        int companyLayoutVisibility = 0;
            com.bririvan.pcddd.bean.recharge.BankList.Data data = this.data;
            java.lang.String bankname = null;
            com.bririvan.pcddd.ui.adapter.recharge.TransferSelectAdapter handler = this.handler;

      // Mask 0x6 means data or full refresh. A handler-only change (0x1) skips reading the data.
      if ((dirtyFlags & 0x6L) != 0) {



              // With null data, ctype stays 0 and every string stays null. That row then shows the
              // company layout with empty values.
              if (data != null) {
                      // read data.ctype
                      ctype = data.getCtype();
                      // read data.accountholder
                      accountholder = data.getAccountholder();
                      // read data.bankcardid
                      bankcardid = data.getBankcardid();
                      // read data.bankaddress
                      bankaddress = data.getBankaddress();
                      // read data.bankname
                      bankname = data.getBankname();
              }


              // read data.ctype == 1
              boolean dataCtypeInt1 = (ctype) == (1);
              // read data.ctype != 1
              boolean dataCtypeNotInt1 = (ctype) != (1);

              if ((dirtyFlags & 0x6L) != 0) {
                      if (dataCtypeInt1) {
                              dirtyFlags |= 0x10L;
                      }
                      else {
                              dirtyFlags |= 0x8L;
                      }
              }
              if ((dirtyFlags & 0x6L) != 0) {
                      if (dataCtypeNotInt1) {
                              dirtyFlags |= 0x40L;
                      }
                      else {
                              dirtyFlags |= 0x20L;
                      }
              }

              // For example, ctype 1 gives personal VISIBLE and company GONE, while ctype 2 or 0
              // gives personal GONE and company VISIBLE.
              personalLayoutVisibility = dataCtypeInt1 ? View.VISIBLE : View.GONE;
              companyLayoutVisibility = dataCtypeNotInt1 ? View.VISIBLE : View.GONE;
      }

      // Listeners are attached only on the full refresh. They are never replaced, since they look
      // up the handler and data themselves.
      if ((dirtyFlags & 0x4L) != 0) {

            this.personalLayout.setOnClickListener(this.personalClick);
            this.companyLayout.setOnClickListener(this.companyClick);
      }
      // Both layouts' texts are written on every data pass, including the hidden one. The company
      // layout reuses the card id and account holder values.
      if ((dirtyFlags & 0x6L) != 0) {

            this.personalLayout.setVisibility(personalLayoutVisibility);
            EmojiTextHelper.setEmojiText(this.bankNameText, bankname);
            EmojiTextHelper.setEmojiText(this.holderText, accountholder);
            EmojiTextHelper.setEmojiText(this.addressText, bankaddress);
            EmojiTextHelper.setEmojiText(this.cardIdText, bankcardid);
            this.companyLayout.setVisibility(companyLayoutVisibility);
            EmojiTextHelper.setEmojiText(this.companyCardIdText, bankcardid);
            EmojiTextHelper.setEmojiText(this.companyHolderText, accountholder);
      }
  }
  public static ItemBankListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {

      // The root must carry this layout tag. Anything else throws a RuntimeException before
      // construction.
      if (!"layout/item_bank_list_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
    return new ItemBankListBinding(bindingComponent, view);
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      // Both callback ids run the same steps. Ids 1 and 2 differ only in which layout was clicked.
      switch(sourceId) {
        case 1: {
              // localize variables for thread safety
              // data
              com.bririvan.pcddd.bean.recharge.BankList.Data data = this.data;
          // handler != null
          boolean handlerJavaLangObjectNull = false;
          // handler
          com.bririvan.pcddd.ui.adapter.recharge.TransferSelectAdapter handler = this.handler;



              handlerJavaLangObjectNull = (handler) != (null);
              // With no handler the click does nothing. With a handler, onSelect receives the
              // current data, which may be null if setData was never called.
              if (handlerJavaLangObjectNull) {


                          handler.onSelect(data);
              }
          break;
        }
        case 2: {
              // localize variables for thread safety
              // data
              com.bririvan.pcddd.bean.recharge.BankList.Data data = this.data;
          // handler != null
          boolean handlerJavaLangObjectNull = false;
          // handler
          com.bririvan.pcddd.ui.adapter.recharge.TransferSelectAdapter handler = this.handler;



              handlerJavaLangObjectNull = (handler) != (null);
              // The company-layout click follows the same rule: it is ignored without a handler,
              // and otherwise passes the current data to onSelect.
              if (handlerJavaLangObjectNull) {


                          handler.onSelect(data);
              }
          break;
        }
      }
  }
}

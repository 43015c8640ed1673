/*
 * Binds one selectable level label in a list. A BackWaterState.Data gives the label text, and a
 * BackWaterLevelAdapter, observed as slot 0, holds the selected level. The text view is marked
 * selected when the adapter's selected level is the same object as this row's data. Bit 0x1 marks
 * the adapter, 0x2 the data, 0x4 a change of the adapter's selected level, and 0x8 the full
 * refresh from the constructor. executeBindings rewrites the text only for data or full refresh,
 * and recomputes selection on any bit.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bririvan.pcddd.bean.game.BackWaterState;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.activity.main.BackWaterLevelAdapter;

public class ItemBackwaterLevelBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private BackWaterLevelAdapter viewModel;
  private BackWaterState.Data data;
  private long dirtyFlags = -1;

  private final TextView levelText;

  public ItemBackwaterLevelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);

    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    // The single tagged view is the root itself, a TextView.
    this.levelText = (TextView) bindings[0];
    this.levelText.setTag(null);

    this.setRootTag(root);
    this.invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x8L;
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
    if (62 == variableId) {
      setData((BackWaterState.Data) variable);
    }
    else if (26 == variableId) {
      // The adapter is stored and registered in setViewModel, so its property changes reach
      // onFieldChange.
      setViewModel((BackWaterLevelAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(BackWaterState.Data Data) {
    this.data = Data;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }
  public void setViewModel(BackWaterLevelAdapter ViewModel) {
    // Registering under local id 0 routes the adapter's notifications to onChangeViewModel.
    this.updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.bririvan.pcddd.ui.activity.main.BackWaterLevelAdapter) object, fieldId);
        default: {
          return false;
        }
      }
  }
  private boolean onChangeViewModel(BackWaterLevelAdapter ViewModel, int fieldId) {
      // A notification with field id 0 marks the whole adapter dirty. Only field id 213 marks just
      // the selection, and any other id returns false.
      if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
      }
      // selected level changed
      if (fieldId == 213) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing the bits under the lock keeps setter calls made during this pass
        // for the next one.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
      boolean booleantrueFalse = false;
    java.lang.String DataLevel_name = null;
        Boolean viewModelSelectedLevelDataBooleanBinding = false;
        com.bririvan.pcddd.bean.game.BackWaterState.Data data = this.data;
    BackWaterLevelAdapter viewModel = this.viewModel;
    com.bririvan.pcddd.bean.game.BackWaterState.Data viewModelSelectedLevel = null;

    // Mask 0xf covers every bit, so selection is recomputed on any change. For example, a
    // selection notification sets only 0x4, which updates the selected state but not the text.
    if ((dirtyFlags & 0xfL) != 0) {



            // Mask 0xa means data or full refresh. After only a selection change, the label text
            // is not read again.
            if ((dirtyFlags & 0xaL) != 0) {
                    // read data.level_name
                    if (data != null) {
                        DataLevel_name = data.getLevel_name();
                }
        }
            // With no adapter the selected level stays null, so the row counts as selected only if
            // its data is also null.
            if (viewModel != null) {
                    // read viewModel.selectedLevel
                    viewModelSelectedLevel = viewModel.getSelectedLevel();
            }


            // read viewModel.selectedLevel == data
            viewModelSelectedLevelDataBooleanBinding = (viewModelSelectedLevel) == (data);
            // read viewModel.selectedLevel == data ? true : false
            booleantrueFalse = viewModelSelectedLevelDataBooleanBinding ? true : false;
    }

    // The text is rewritten only on a data change or full refresh, so selection changes leave the
    // label text alone.
    if ((dirtyFlags & 0xaL) != 0) {

          EmojiTextHelper.setEmojiText(this.levelText, DataLevel_name);
    }
    if ((dirtyFlags & 0xfL) != 0) {

          this.levelText.setSelected(booleantrueFalse);
    }
  }
  public static ItemBackwaterLevelBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {

    if (!"layout/item_backwater_level_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemBackwaterLevelBinding(bindingComponent, view);
  }
}

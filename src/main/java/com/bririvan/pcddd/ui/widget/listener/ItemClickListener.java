/*
 * Generic callback for an item click, passing the view, the item and its position.
 */
package com.bririvan.pcddd.ui.widget.listener;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}

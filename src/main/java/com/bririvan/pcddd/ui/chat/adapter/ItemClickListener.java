/*
 * Callback for a click on a chat message item of type T.
 */
package com.bririvan.pcddd.ui.chat.adapter;

import android.view.View;

public interface ItemClickListener<T> {

    void onMessageClick(View view, T data);
}

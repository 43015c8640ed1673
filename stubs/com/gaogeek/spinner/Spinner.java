// Stands in for the gaogeek Spinner (com.gaogeek.spinner, not served): a TextView showing one of
// the entries given to setItems; a tap opens the list and the entry picked becomes its text.
package com.gaogeek.spinner;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Spinner extends TextView {

    private List<?> items = new ArrayList<>();

    public Spinner(Context context) {
        this(context, null);
    }

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showItems());
    }

    /** Sets the entries to choose from and shows the first one. */
    public void setItems(List<?> items) {
        this.items = items;
        if (!items.isEmpty()) {
            setText(String.valueOf(items.get(0)));
        }
    }

    private void showItems() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> setText(labels[which]))
                .show();
    }
}

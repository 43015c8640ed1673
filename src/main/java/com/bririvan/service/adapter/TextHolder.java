/*
 * Row holder for text messages: bind renders the text through TextSpanUtils at the view's text
 * size, and a long press opens the shared text menu for this row.
 */
package com.bririvan.service.adapter;

import android.view.View;
import android.widget.TextView;

import com.bririvan.service.model.TextMessage;
import com.bririvan.service.util.TextSpanUtils;

public class TextHolder extends BaseMessageHolder<TextMessage> {

    private MessageAdapter.MenuDialog menu;

    private TextView contentView;

    public TextHolder(MessageAdapter.MenuDialog menu, View itemView) {
        super(itemView);

        this.menu = menu;

        contentView = (TextView) findView(com.bririvan.service.R.id.message_content);
        contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (menu != null) {
                    menu.setTag(getAdapterPosition());
                    menu.show();
                }
                // The long press is left unconsumed, unlike in ImageHolder.
                return false;
            }
        });
    }

    @Override
    public void bind(TextMessage message, int position) {
        super.bind(message, position);

        // The position when bound; rows inserted or removed above later move it, so the menu takes the current one.
        contentView.setTag(com.bririvan.service.R.id.message_content, position);
        // With null text, setText is skipped, so a recycled view keeps the text of the message it
        // showed before.
        if (message.getText() != null) {
            contentView.setText(TextSpanUtils.getSpannable(contentView.getTextSize(), message.getText()));
        }
    }
}

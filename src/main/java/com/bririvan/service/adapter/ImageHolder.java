/*
 * Row holder for image messages: bind stores the URL in a view tag and loads it with Glide, a
 * click opens ImageActivity with that URL, and a long press opens the shared image menu for this
 * row.
 */
package com.bririvan.service.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bririvan.service.activity.ImageActivity;
import com.bririvan.service.model.ImageMessage;

public class ImageHolder extends BaseMessageHolder<ImageMessage> {

    private ImageView imageView;
    /**
     * Shared by every image row through MessageAdapter; when null, long presses do nothing.
     */
    private MessageAdapter.MenuDialog menu;

    public ImageHolder(MessageAdapter.MenuDialog menu, View itemView) {
        super(itemView);
        this.menu = menu;
        imageView = (ImageView) findView(com.bririvan.service.R.id.message_image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL comes from the tag set in bind, keyed by the image id, so a recycled row
                // opens the image it currently shows.
                String url = (String) view.getTag(com.bririvan.service.R.id.message_image);
                Intent i = new Intent(view.getContext(), ImageActivity.class);
                i.putExtra("url", url);
                view.getContext().startActivity(i);
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (menu != null) {
                    // The menu is shared, so its tag is overwritten on each long press and the
                    // last pressed row wins.
                    menu.setTag(getAdapterPosition());
                    menu.show();
                }
                // Consuming the long press when the menu is shown keeps the click listener from
                // also firing on release.
                return menu != null;
            }
        });
    }

    @Override
    public void bind(ImageMessage message, int position) {
        super.bind(message, position);

        imageView.setTag(com.bririvan.service.R.id.message_image, message.getUrl());
        // The position when bound; rows inserted or removed above later move it, so the menu takes the current one.
        imageView.setTag(com.bririvan.service.R.id.message_content, position);
        // The application context keeps the Glide request out of any activity's lifecycle;
        // dontAnimate turns off the transition when recycled rows swap images.
        Glide.with(imageView.getContext().getApplicationContext()).load(message.getUrl()).dontAnimate().into(imageView);
    }
}

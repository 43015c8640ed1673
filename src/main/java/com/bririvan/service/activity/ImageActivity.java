/*
 * Shows the image from the url extra full screen in a PhotoView loaded by ImageLoader, and closes
 * when tapped.
 */
package com.bririvan.service.activity;

import android.os.Bundle;
import android.view.View;

import com.image.loader.ImageLoader;
import com.bririvan.service.view.PhotoView;

public class ImageActivity extends BaseActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code, so no layout resource is needed.
        PhotoView imageView = new PhotoView(this);
        setContentView(imageView);
        ImageLoader.with(this).load(getIntent().getStringExtra("url")).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
}

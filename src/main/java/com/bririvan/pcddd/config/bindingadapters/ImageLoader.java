/*
 * Loads images into ImageViews with Glide after toFullUrl turns server-relative paths into full
 * URLs by prefixing AccessTokenHolder's scheme and host. The loadImage overloads differ only in a
 * placeholder drawable. loadRoundedImage adds a transformation that clips each bitmap to a rounded
 * rectangle. loadResource and setBitmap set the image directly, without Glide.
 */
package com.bririvan.pcddd.config.bindingadapters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bririvan.pcddd.api.AccessTokenHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.Arrays;

/**
 * 图片加载 (Glide): 头像、广告图、二维码图.
 */
public class ImageLoader {

    /**
     * 服务器返回的相对地址 ("/upload/..." 或 ":8888/...") 接在 scheme + host 之后; 完整地址不变.
     */
    public static String toFullUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // No separator is inserted, so the relative path must bring its own leading "/" or ":";
        // "/upload/a.png" is appended as it is.
        return AccessTokenHolder.scheme + AccessTokenHolder.host + url;
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(toFullUrl(url)).into(view);
    }

    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        // The same drawable serves while loading and on failure.
        Glide.with(view.getContext()).load(toFullUrl(url)).placeholder(placeholder).error(placeholder).into(view);
    }

    /**
     * 四个角的圆角半径依次为左上、右上、右下、左下.
     */
    public static void loadRoundedImage(ImageView view, String url, Drawable placeholder, Drawable error,
                                        float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // addRoundRect takes an x and a y radius per corner, so each value is doubled; for
        // example, topLeft 8 fills slots 0 and 1.
        final float[] radii = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        Glide.with(view.getContext()).load(toFullUrl(url)).placeholder(placeholder).error(error)
                .transform(new BitmapTransformation(view.getContext()) {
                    @Override
                    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
                        // The output keeps the source's own size, ignoring outWidth and outHeight,
                        // and is allocated fresh rather than taken from the pool.
                        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                        Path path = new Path();
                        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radii, Path.Direction.CW);
                        Canvas canvas = new Canvas(result);
                        canvas.clipPath(path);
                        canvas.drawBitmap(source, 0, 0, null);
                        return result;
                    }

                    @Override
                    public String getId() {
                        // Glide keys cached transformed results by this id, so including the radii
                        // stops images with different corners from sharing an entry.
                        return "rounded" + Arrays.toString(radii);
                    }
                }).into(view);
    }

    /**
     * 资源 id 为 0 时清空图片.
     */
    public static void loadResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}

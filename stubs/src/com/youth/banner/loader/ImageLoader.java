/*
 * Stand-in for Banner 1.4's ImageLoader (com.youth.banner.loader), which no registry here serves:
 * the app says how a page's picture is shown; the banner gives it an ImageView for each page.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

/*
 * Decodes an image file into a Bitmap and returns null for a null file.
 */
package com.cutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class ImageUtils {
    /** 读出图片文件；不存在或不是图片时为 null */
    public static Bitmap getBitmap(File file) {
        return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}

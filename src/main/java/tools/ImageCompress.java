/*
 * Decodes an image from a content Uri at reduced size. A bounds-only decode reads the dimensions,
 * then a power-of-two sample factor is chosen to fit the limits. A second decode reopens the Uri
 * and applies that factor.
 */
package tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩：按最大宽高以 2 的幂取样解码
 */
public class ImageCompress {
    public static class CompressOptions {
        public Uri uri;
        public int maxWidth;
        public int maxHeight;
    }

    public Bitmap compressFromUri(Context context, CompressOptions options) {
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inJustDecodeBounds = true;
        decode(context, options.uri, decode);
        int sample = 1;
        // For example, a 4000x3000 image with limits 1080x1920 tries 4000/1=4000 and 4000/2=2000,
        // then 4000/4=1000 fits, so the sample is 4.
        while (decode.outWidth / sample > options.maxWidth || decode.outHeight / sample > options.maxHeight) {
            sample *= 2;
        }
        decode.inJustDecodeBounds = false;
        decode.inSampleSize = sample;
        return decode(context, options.uri, decode);
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) {
        // Each call opens a fresh stream, because the bounds pass has already consumed the first
        // one.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

package com.sl.house_property.message;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;

/**
 * Glide圆角变换
 */

public class GlideRoundTransform extends BitmapTransformation {

      private int dp;

      public GlideRoundTransform(int dp) {
            this.dp = dp;
      }

      @Override
      protected Bitmap transform(@NonNull @NotNull BitmapPool pool, @NonNull @NotNull Bitmap bitmap, int outwidth, int outHeight) {
            return roundCrop(pool, TransformationUtils.centerCrop(pool, bitmap, outwidth, outHeight));
      }

      @Override
      public void updateDiskCacheKey(@NonNull @NotNull MessageDigest messageDigest) {

      }

      private Bitmap roundCrop(BitmapPool pool, Bitmap bitmap) {
            if (null == bitmap) return null;
            Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            if (null == result) {
                  result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            canvas.drawRoundRect(new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight()), dp, dp, paint);
            return result;
      }
}

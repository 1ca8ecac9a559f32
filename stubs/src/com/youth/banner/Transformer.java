/*
 * Stand-in for Banner 1.4's Transformer (com.youth.banner), which no registry here serves:
 * the page animations a banner can use, as ViewPager page transformers.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    /** pages slide in side by side, unchanged */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Always opaque here; Banner's base transformer hides pages at offset ±1 and beyond.
            page.setAlpha(1f);
            page.setTranslationX(0f);
        }
    }
}

/*
 * Collects options in a builder and starts the selector screen for a result. The key constants
 * here are the ones the screen reads, so both sides must share them. The defaults are
 * multi-select, no limit and long-press preview on.
 */
package imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import imageselector.ImageSelectorActivity;

/**
 * 从相册选图片：ImageSelector.builder()...start(activity, requestCode)，
 * 选好的图片路径以 "select_result"（ArrayList<String>）交回 onActivityResult
 */
public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";
    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String IS_SINGLE = "is_single";
    public static final String IS_VIEW_IMAGE = "is_view_image";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean isSingle;
        private boolean viewImage = true;
        private int maxSelectCount;

        /** 拍照由调用的页面自己做，选图页只列出相册里的图片；调用的页面都传 false */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            // The argument is ignored and nothing is stored.
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean isSingle) {
            this.isSingle = isSingle;
            return this;
        }

        /** 长按图片时是否全屏查看 */
        public ImageSelectorBuilder setViewImage(boolean viewImage) {
            this.viewImage = viewImage;
            return this;
        }

        /** 最多选几张，0 为不限 */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            // Single mode forces a limit of 1 whatever setMaxSelectCount gave; otherwise 0 means
            // no limit, and setMaxSelectCount(9) allows nine.
            intent.putExtra(MAX_SELECT_COUNT, isSingle ? 1 : maxSelectCount);
            intent.putExtra(IS_SINGLE, isSingle);
            intent.putExtra(IS_VIEW_IMAGE, viewImage);
            // The result comes back to onActivityResult with this requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

/*
 * Opens the image pager full screen over a list of online image addresses, starting at the given
 * position.
 */
package imageselector;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 全屏看网络图片（地址）（ImagePagerActivity）
 */
public class FullScreenOnlinePreviewActivity extends ImagePagerActivity {
    public static void openActivity(Activity activity, ArrayList<String> urls, int position) {
        open(activity, FullScreenOnlinePreviewActivity.class, urls, position);
    }
}

package imageselector;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 全屏看网络图片（地址），与 FullScreenPreviewActivity 相同
 */
public class FullScreenOnlinePreviewActivity extends FullScreenPreviewActivity {
    public static void openActivity(Activity activity, ArrayList<String> urls, int position) {
        open(activity, FullScreenOnlinePreviewActivity.class, urls, position);
    }
}

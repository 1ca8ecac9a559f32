/*
 * Turns the files into absolute path strings and opens the shared pager screen on them at the
 * given index, which the pager clamps into range.
 */
package imageselector;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;

/**
 * 全屏看本地图片文件（ImagePagerActivity）
 */
public class FullScreenPreviewActivity extends ImagePagerActivity {
    public static void openActivity(Activity activity, ArrayList<File> files, int position) {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        open(activity, FullScreenPreviewActivity.class, paths, position);
    }
}

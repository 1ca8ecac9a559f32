/*
 * Saves bitmaps as JPEG files, creating the target folder when needed, and also maps a file Uri to
 * its path and deletes files. The path-based save splits its argument into parent folder and name,
 * then hands off to the folder-based one.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件的保存、路径与删除
 */
public class BitmapTools {
    /** SelectPicDanimicActivity 交回的是本应用临时文件的 file Uri */
    public static String getPathByUri(Context context, Uri uri) {
        return uri.getPath();
    }

    public static File saveFile(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        return saveFile(bitmap, file.getParent(), file.getName());
    }

    public static File saveFile(Bitmap bitmap, String dir, String fileName) throws IOException {
        File folder = new File(dir);
        // Creation is attempted only when the folder is missing; a failed mkdirs turns into an
        // IOException for the caller.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("无法创建目录 " + dir);
        }
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file is written as JPEG at quality 90 whatever its name's extension;
            // try-with-resources closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    public static void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }
}

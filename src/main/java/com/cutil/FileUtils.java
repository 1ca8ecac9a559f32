/*
 * Static helpers that make sure a directory exists or remove a directory tree depth first.
 */
package com.cutil;

import java.io.File;

public class FileUtils {
    /** 目录存在或创建成功时为真 */
    public static boolean createOrExistsDir(String dirPath) {
        File dir = new File(dirPath);
        // A plain file already at the path gives false; it is not replaced.
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /** 删除目录及其中的一切；目录不存在也算成功 */
    public static boolean deleteDir(String dirPath) {
        return deleteDir(new File(dirPath));
    }

    private static boolean deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Stops at the first child that fails to delete and leaves the rest in place.
                if (!(file.isDirectory() ? deleteDir(file) : file.delete())) {
                    return false;
                }
            }
        }
        // A path that does not exist counts as success.
        return !dir.exists() || dir.delete();
    }
}

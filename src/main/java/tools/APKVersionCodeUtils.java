/*
 * Reads the installed app's version name through the package manager, falling back to an empty
 * string when the lookup fails.
 */
package tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class APKVersionCodeUtils {
    /** 当前应用的版本名，取不到时为空串 */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

/*
 * Subclasses the support library FileProvider without changes, so it inherits all of its
 * file-sharing behaviour.
 */
package com.sl.house_property;

import android.support.v4.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}

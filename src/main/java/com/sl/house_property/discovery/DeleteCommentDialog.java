/*
 * A SelectDialog with a single delete option, which is reported as index 0.
 */
package com.sl.house_property.discovery;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sl.house_property.R;

/**
 * 删除自己的评论：只有“删除”一项
 */
public class DeleteCommentDialog extends SelectDialog {

    public DeleteCommentDialog(@NonNull Context context) {
        super(context, context.getString(R.string.delete_comment));
    }
}

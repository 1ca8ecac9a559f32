/*
 * An ImageRecycleAdapter of image files that adds deleting one item and switching delete badges on
 * or off.
 */
package my_view.tao_bao_refresh.my_drag_recyle_view.recyledapter;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * 要上传的图片文件，末尾的 null 为“添加图片”格；编辑状态下图片带删除角标
 */
public class RecycleAdapter extends ImageRecycleAdapter<File> {
    public RecycleAdapter(ArrayList<File> data, Context context) {
        super(data, context);
    }

    /** 删去一张；列表因此不满时末尾补回“添加图片”格 */
    public void deletesmData(int position) {
        mData.remove(position);
        // Example: [a, b, c] minus a gives [b, c, null]; [a, null] minus a gives [null], which
        // already ends in the add cell.
        if (mData.isEmpty() || mData.get(mData.size() - 1) != null) {
            mData.add(null);
        }
        notifyDataSetChanged();
    }

    /** 是否给所有图片显示删除角标 */
    public void changeAllImg(boolean showDelete) {
        mShowDelete = showDelete;
        notifyDataSetChanged();
    }
}

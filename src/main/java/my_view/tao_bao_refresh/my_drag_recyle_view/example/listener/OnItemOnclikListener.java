/*
 * Callbacks for an image list: a click with the tapped view and position, a long press with its
 * view holder, and the end of a drag.
 */
package my_view.tao_bao_refresh.my_drag_recyle_view.example.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 图片列表的点击（图片 R.id.item 或删除角标 R.id.img_delete）、长按，以及拖动结束
 */
public interface OnItemOnclikListener {
    void OnItemClik(View view, int position);

    void OnItemLongClik(RecyclerView.ViewHolder viewHolder, View view, int position);

    void OnItemChangeOver();
}

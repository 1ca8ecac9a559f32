/*
 * An ItemTouchHelper callback that allows dragging in all four directions and no swiping. It asks
 * the listener which positions may move and has it carry out each move.
 */
package my_view.tao_bao_refresh.my_drag_recyle_view.example.callback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 长按拖动图片换位置；不能拖动的项（如“添加图片”格）既不动也不被换走
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {
    /** 能拖动其项的列表 */
    public interface OnItemMoveListener {
        boolean canMove(int position);

        void onItemMove(int fromPosition, int toPosition);

        void onItemChangeOver();
    }

    private final OnItemMoveListener mListener;

    public ItemDragHelperCallback(OnItemMoveListener listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Flags of 0 mean the helper will not start a drag on this item.
        if (!mListener.canMove(viewHolder.getAdapterPosition())) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Refusing a fixed target keeps it in place. Otherwise onItemMove must update the data,
        // because returning true tells the helper the swap happened.
        if (!mListener.canMove(target.getAdapterPosition())) {
            return false;
        }
        mListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs when the helper lets go of the dragged view, that is, at the end of a drag.
        mListener.onItemChangeOver();
    }
}

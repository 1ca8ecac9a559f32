/*
 * Backs a grid of draggable image cells whose items are handed straight to Glide, where a null
 * item is drawn as the add-picture cell. Each bind wires the image and its delete badge to one
 * click callback and the image to a long-click callback, and both pass the holder's current
 * adapter position to the listener. The drag helper asks canMove before a drag, calls onItemMove
 * as the cell passes others and onItemChangeOver when it is dropped, so the data list is reordered
 * in step with the screen.
 */
package my_view.tao_bao_refresh.my_drag_recyle_view.recyledapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sl.house_property.R;

import java.util.ArrayList;

import my_view.tao_bao_refresh.my_drag_recyle_view.example.callback.ItemDragHelperCallback;
import my_view.tao_bao_refresh.my_drag_recyle_view.example.listener.OnItemOnclikListener;

/**
 * RecycleAdapter 与 UrlRecycleAdapter 共用：一格一张图片（R.id.item），null 为“添加图片”格；
 * 点图片或删除角标（R.id.img_delete）、长按、拖动结束都告诉 OnItemOnclikListener
 */
abstract class ImageRecycleAdapter<T> extends RecyclerView.Adapter<ImageRecycleAdapter.Holder> implements ItemDragHelperCallback.OnItemMoveListener {
    protected ArrayList<T> mData;
    private final Context mContext;
    private OnItemOnclikListener mListener;
    /**
     * Read on each bind and false unless a subclass sets it; the badge stays hidden on the null
     * add cell either way.
     */
    protected boolean mShowDelete;

    ImageRecycleAdapter(ArrayList<T> data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setmData(ArrayList<T> data) {
        mData = data;
        // Redraws every cell, since the new list may differ in both length and order.
        notifyDataSetChanged();
    }

    public void SetOnClikListener(OnItemOnclikListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of throwing; a non-empty count means mData is
        // non-null when cells are bound.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drag_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        T item = mData.get(position);
        if (item == null) {
            holder.image.setImageResource(R.drawable.add_picture);
        } else {
            Glide.with(mContext).load(item).into(holder.image);
        }
        holder.addWord.setVisibility(item == null ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(item != null && mShowDelete ? View.VISIBLE : View.GONE);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read at click time because onItemMove only notifies a move
                    // without rebinding, so a position captured at bind time would be stale after
                    // a drag.
                    mListener.OnItemClik(v, holder.getAdapterPosition());
                }
            }
        };
        holder.image.setOnClickListener(click);
        // Image and badge share one callback, and the listener tells them apart by the view it
        // receives.
        holder.delete.setOnClickListener(click);
        holder.image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.OnItemLongClik(holder, v, holder.getAdapterPosition());
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public boolean canMove(int position) {
        // The null add cell and positions outside the list cannot be dragged.
        return position >= 0 && position < getItemCount() && mData.get(position) != null;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removing and reinserting shifts the cells between: moving 0 to 2 in [A,B,C] removes A to
        // give [B,C], then inserts it at 2 for [B,C,A].
        mData.add(toPosition, mData.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemChangeOver() {
        if (mListener != null) {
            mListener.OnItemChangeOver();
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View addWord;
        final TextView delete;

        Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item);
            addWord = itemView.findViewById(R.id.add_picture_word);
            delete = (TextView) itemView.findViewById(R.id.img_delete);
        }
    }
}

/*
 * Drives a RecyclerView in which every row inflates the same data-binding layout. The caller
 * supplies rows with setData, fills each row through the BindView callback, and may listen for row
 * clicks. onCreateViewHolder inflates the binding, and onBindViewHolder hands it, cast to T, to
 * the callback and then flushes it. The row count and getItemId both read the list given to
 * setData.
 */
package adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用列表适配器：每一行都由构造时传入的数据绑定布局生成，行的内容交给 BindView 回调去填。
 */
public class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<BaseRecycleViewAdapter.ViewHolder> {
    private final Context mContext;
    private final int mLayoutId;
    /**
     * Null until setData is called; while null the adapter reports zero rows.
     */
    private List<Object> mData;
    private BindView<T> mBindView;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecycleViewAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public interface BindView<T> {
        void onBindViewHolder(T binding, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnBindViewHolder(BindView<T> bindView) {
        mBindView = bindView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /** 列表就是调用者的集合：之后对它的增删，再调一次 setData 或 notifyDataSetChanged 即可显示 */
    @SuppressWarnings("unchecked")
    public void setData(List<?> data) {
        mData = (List<Object>) data;
        notifyDataSetChanged();
    }

    /** 换掉第 position 行的数据并只刷新这一行 */
    public void upDateOne(int position, Object item) {
        // Needs setData first, with a list that supports set, and position in 0..size-1. The
        // caller's own list entry is replaced.
        mData.set(position, item);
        notifyItemChanged(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent only
        // supplies layout params for the row root.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (mBindView != null) {
            // The cast is unchecked, so T must match the binding class generated for mLayoutId.
            mBindView.onBindViewHolder((T) holder.binding, position);
        }
        // Applies the callback's values now instead of on the next frame, so a recycled row never
        // shows its previous item.
        holder.binding.executePendingBindings();
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time, not bind time, so rows shifted by later
                    // inserts or removals report their current index.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /** 每行数据对象的身份即 id（增删行后不变），供 setHasStableIds(true) 的列表使用 */
    @Override
    public long getItemId(int position) {
        // The same object keeps its id when it moves to another position; requires mData to be
        // non-null.
        return System.identityHashCode(mData.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ViewHolder(View itemView, ViewDataBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}

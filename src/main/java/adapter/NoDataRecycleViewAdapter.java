/*
 * Wraps the base adapter so an empty list still shows one row. getItemCount reports at least 1,
 * and getItemViewType marks that row TYPE_NO_DATA when the base count is 0. onCreateViewHolder
 * builds a centered text view for that row, and onBindViewHolder skips it because its holder
 * carries no binding.
 */
package adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sl.house_property.R;

/**
 * 行布局为 simple_layout 的列表适配器；没有数据时只显示一行"暂无数据"。
 */
public class NoDataRecycleViewAdapter<T> extends BaseRecycleViewAdapter<T> {
    /**
     * View type for the placeholder row; any other type value goes to the base adapter's holder
     * creation.
     */
    private static final int TYPE_NO_DATA = 1;

    public NoDataRecycleViewAdapter(Context context) {
        super(context, R.layout.simple_layout);
    }

    @Override
    public int getItemCount() {
        // With 0 items this gives 1, so the placeholder row exists; with 5 items it stays 5.
        return Math.max(1, super.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemCount() == 0 ? TYPE_NO_DATA : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_NO_DATA) {
            return super.onCreateViewHolder(parent, viewType);
        }
        TextView noData = new TextView(parent.getContext());
        noData.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        noData.setGravity(Gravity.CENTER);
        // 40dp converted to pixels, e.g. 80 at density 2.0, used as the top and bottom padding.
        int padding = (int) (40 * parent.getResources().getDisplayMetrics().density);
        noData.setPadding(0, padding, 0, padding);
        noData.setText(R.string.list_no_data);
        return new ViewHolder(noData, null);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Placeholder holders are created with a null binding, so only real rows reach the base
        // bind.
        if (holder.binding != null) {
            super.onBindViewHolder(holder, position);
        }
    }
}

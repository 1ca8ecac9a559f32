/*
 * A three-column GridView whose built-in adapter draws one cell per amount in moneyData and
 * highlights selectPosition. Taps go through setDefaultPositon, which toggles the selection and
 * calls the listener only when the selection actually changes. setMoneyData swaps the array and
 * clears the selection without calling the listener.
 */
package my_view.two_recy_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

/**
 * 预设金额选择：每格一个金额，点一格选中，再点取消；同一时刻最多选中一格
 */
public class ChooseMoneyLayout extends GridView {
    /**
     * Empty until setMoneyData is called; the array is stored as passed.
     */
    private int[] moneyData = new int[0];
    /** 选中的位置，-1 为未选 */
    private int selectPosition = -1;
    private onChoseMoneyListener listener;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return moneyData.length;
        }

        @Override
        public Object getItem(int position) {
            return moneyData[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused and fully restyled, so a cell never keeps the colors of
            // its earlier position.
            TextView textView = convertView == null ? new TextView(getContext()) : (TextView) convertView;
            textView.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, not dp.
            textView.setPadding(0, 24, 0, 24);
            textView.setText(moneyData[position] + "元");
            textView.setTextColor(position == selectPosition ? Color.WHITE : Color.DKGRAY);
            textView.setBackgroundColor(position == selectPosition ? 0xFF1E88E5 : 0xFFEEEEEE);
            return textView;
        }
    };

    public ChooseMoneyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setDefaultPositon(position == selectPosition ? -1 : position);
            }
        });
    }

    /**
     * 放在可滚动的页面里时全部展开，不自己滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2, the largest size a MeasureSpec can hold, lets the
        // grid measure every row at full height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void setMoneyData(int[] moneyData) {
        this.moneyData = moneyData;
        // Old indices may not exist in the new array, so the selection is cleared.
        selectPosition = -1;
        adapter.notifyDataSetChanged();
    }

    /**
     * 选中某一格；超出范围（如 -1）则取消选中。结果告知监听者
     */
    public void setDefaultPositon(int position) {
        int old = selectPosition;
        // Example with three amounts: 1 selects index 1, while -1 or 3 clear the selection.
        // Tapping the selected index passes -1 from the click handler.
        selectPosition = position >= 0 && position < moneyData.length ? position : -1;
        adapter.notifyDataSetChanged();
        // No call is made when nothing changed. A deselection reports the old index with isCheck
        // false and money 0.
        if (listener != null && (old != selectPosition)) {
            if (selectPosition >= 0) {
                listener.chooseMoney(selectPosition, true, moneyData[selectPosition]);
            } else {
                listener.chooseMoney(old, false, 0);
            }
        }
    }

    public void setOnChoseMoneyListener(onChoseMoneyListener listener) {
        this.listener = listener;
    }

    public interface onChoseMoneyListener {
        /**
         * @param isCheck 是否选中了金额；取消选中时为 false
         */
        void chooseMoney(int position, boolean isCheck, int money);
    }
}

/*
 * A grid layout manager with spanCount columns. It reports a height of 0 whenever its height is
 * measured with no limit, as under ScrollViewExtend, and otherwise acts as GridLayoutManager.
 */
package my_view.tao_bao_refresh;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

/**
 * 网格布局管理器；放在 ScrollViewExtend 里时量出全部行的高度，列表整个展开，由外层滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /** 高度不受限地量（在 ScrollView 里）时不按可见高度截断，把所有行都排出来 */
    @Override
    public int getHeight() {
        return getHeightMode() == View.MeasureSpec.UNSPECIFIED ? 0 : super.getHeight();
    }
}

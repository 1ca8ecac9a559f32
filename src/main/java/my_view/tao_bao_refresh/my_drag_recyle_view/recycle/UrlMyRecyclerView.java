/*
 * A plain RecyclerView subclass that adds nothing but the two constructors for code and XML
 * inflation.
 */
package my_view.tao_bao_refresh.my_drag_recyle_view.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 网络图片的列表（报修详情的照片）
 */
public class UrlMyRecyclerView extends RecyclerView {
    public UrlMyRecyclerView(Context context) {
        super(context);
    }

    public UrlMyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

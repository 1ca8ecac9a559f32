/*
 * An ImageRecycleAdapter over image address strings, with no behavior beyond the base class.
 */
package my_view.tao_bao_refresh.my_drag_recyle_view.recyledapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * 网络图片（地址）
 */
public class UrlRecycleAdapter extends ImageRecycleAdapter<String> {
    public UrlRecycleAdapter(ArrayList<String> data, Context context) {
        super(data, context);
    }
}

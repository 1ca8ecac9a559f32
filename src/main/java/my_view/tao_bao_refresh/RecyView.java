/*
 * A RecyclerView subclass with only the XML inflation constructor and no behavior of its own.
 */
package my_view.tao_bao_refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class RecyView extends RecyclerView {
    public RecyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

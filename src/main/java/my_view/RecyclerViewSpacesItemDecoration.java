/*
 * Gives every item of a RecyclerView the same four offsets, read by key from a map whose values
 * are pixels.
 */
package my_view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * 列表项四周的间距（像素）："top_decoration"、"bottom_decoration"、"left_decoration"、"right_decoration"
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final HashMap<String, Integer> mSpaceValueMap;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> mSpaceValueMap) {
        this.mSpaceValueMap = mSpaceValueMap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space("left_decoration"), space("top_decoration"), space("right_decoration"), space("bottom_decoration"));
    }

    /**
     * A missing key counts as 0, so a map holding only "bottom_decoration" set to 10 yields
     * offsets (0, 0, 0, 10).
     */
    private int space(String key) {
        Integer value = mSpaceValueMap.get(key);
        return value == null ? 0 : value;
    }
}

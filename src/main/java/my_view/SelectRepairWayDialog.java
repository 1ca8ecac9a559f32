/*
 * A FrameLayout that reuses the shared two-option layout for the public and personal repair types.
 * Clicks go to one listener as 0, 1 or selectedCancel.
 */
package my_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sl.house_property.R;
import com.sl.house_property.databinding.PopwindowLayoutBinding;

/**
 * 选择报修类型（放在底部弹框里）：公共 0、个人 1，或取消
 */
public class SelectRepairWayDialog extends FrameLayout implements View.OnClickListener {
    private final SelectedItemOnClickListener listener;

    public SelectRepairWayDialog(Context context, SelectedItemOnClickListener listener) {
        super(context);
        this.listener = listener;
        PopwindowLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popwindow_layout, this, true);
        // The layout is shared with SelectPictureWayDialog, so the buttons get their labels here
        // and not from the layout.
        binding.first.setText("公共");
        binding.second.setText("个人");
        binding.first.setOnClickListener(this);
        binding.second.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first:
                listener.selected(0);
                break;
            case R.id.second:
                listener.selected(1);
                break;
            // Only the cancel view gets here; it is the third and last view given this click
            // listener.
            default:
                listener.selectedCancel();
        }
    }

    public interface SelectedItemOnClickListener {
        /**
         * 0 means the first button (public), 1 the second (personal).
         */
        void selected(int index);

        void selectedCancel();
    }
}

/*
 * A FrameLayout that puts the camera and album labels on the shared two-option layout and forwards
 * clicks to one listener as index 0, index 1 or selectedCancel.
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
 * 选择图片的方式（放在底部弹框里）：拍照 0、从相册选择 1，或取消
 */
public class SelectPictureWayDialog extends FrameLayout implements View.OnClickListener {
    private final SelectedItemOnClickListener listener;

    public SelectPictureWayDialog(Context context, SelectedItemOnClickListener listener) {
        super(context);
        this.listener = listener;
        PopwindowLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popwindow_layout, this, true);
        // The labels are set in code because SelectRepairWayDialog uses the same popwindow_layout
        // with other texts.
        binding.first.setText("拍照");
        binding.second.setText("从相册选择");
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
            // Reached only by the cancel view, the third view registered with this listener.
            default:
                listener.selectedCancel();
        }
    }

    public interface SelectedItemOnClickListener {
        /**
         * index follows the button order: 0 for first, 1 for second.
         */
        void selected(int index);

        void selectedCancel();
    }
}

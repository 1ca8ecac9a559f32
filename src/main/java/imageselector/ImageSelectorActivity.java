/*
 * Reads image paths from the media store, newest first, keeps those whose file still exists, and
 * shows them in a grid. mSelected holds the chosen paths in tap order and drives both the look of
 * each cell and the confirm button's count. A tap runs toggle, which either deselects, finishes a
 * single pick, refuses at the limit or adds. A long press may open a full-screen preview of that
 * one image. The result intent carries the selected paths under SELECT_RESULT.
 */
package imageselector;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.sl.house_property.R;

import java.io.File;
import java.util.ArrayList;

import imageselector.utils.ImageSelector;

/**
 * 选图页（ImageSelector.start 打开）：相册里的图片按时间倒序排成三列，点图片选中或取消，
 * 最多选 max_select_count 张（0 为不限）；单选时点一张即交回；“确定”交回所选图片的路径
 */
public class ImageSelectorActivity extends AppCompatActivity {
    private final ArrayList<String> mImages = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private int mMax;
    private TextView mConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        // Reads 0 when the extra is absent, which means no limit.
        mMax = getIntent().getIntExtra(ImageSelector.MAX_SELECT_COUNT, 0);
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows can point to deleted files, so only files that still exist are listed.
                if (path != null && new File(path).exists()) {
                    mImages.add(path);
                }
            }
            cursor.close();
        }
        mConfirm = (TextView) findViewById(R.id.confirm);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the confirm tap does nothing, so confirm never returns an
                // empty list.
                if (!mSelected.isEmpty()) {
                    finishWithResult();
                }
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView grid = (RecyclerView) findViewById(R.id.images);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_drag_image, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                final String path = mImages.get(position);
                ImageView image = (ImageView) holder.itemView.findViewById(R.id.item);
                Glide.with(ImageSelectorActivity.this).load(path).into(image);
                // Selected cells are dimmed to half opacity and show the img_delete mark. Both are
                // recomputed on every bind, so recycled cells do not keep an old state.
                image.setAlpha(mSelected.contains(path) ? 0.5f : 1f);
                holder.itemView.findViewById(R.id.img_delete).setVisibility(mSelected.contains(path) ? View.VISIBLE : View.GONE);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle(path);
                        // Uses the holder's current adapter position rather than the bound one,
                        // which can be stale after other changes.
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                });
                image.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The preview flag defaults to true; when it is off, the long press is
                        // left unhandled.
                        if (!getIntent().getBooleanExtra(ImageSelector.IS_VIEW_IMAGE, true)) {
                            return false;
                        }
                        ArrayList<File> one = new ArrayList<>();
                        one.add(new File(path));
                        FullScreenPreviewActivity.openActivity(ImageSelectorActivity.this, one, 0);
                        return true;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mImages.size();
            }
        });
        showCount();
    }

    /**
     * Removing first means a tap on a chosen image always deselects it, even at the limit or in
     * single mode. With max 9 and 9 chosen, tapping a chosen image drops the count to 8, while
     * tapping a new one shows the limit toast and adds nothing.
     */
    private void toggle(String path) {
        if (mSelected.remove(path)) {
            showCount();
            return;
        }
        // Single mode returns at once with just this path, without a confirm tap.
        if (getIntent().getBooleanExtra(ImageSelector.IS_SINGLE, false)) {
            mSelected.add(path);
            finishWithResult();
            return;
        }
        if (mMax > 0 && mSelected.size() >= mMax) {
            Toast.makeText(this, "最多只能选择" + mMax + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        mSelected.add(path);
        showCount();
    }

    private void showCount() {
        // Shows 确定(2/9) when a limit of 9 is set and 确定(2) when there is none.
        mConfirm.setText(mMax > 0 ? "确定(" + mSelected.size() + "/" + mMax + ")" : "确定(" + mSelected.size() + ")");
    }

    private void finishWithResult() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, mSelected));
        finish();
    }
}

/*
 * Shows a list of image strings, passed as intent extras by open, in a swipeable pager built
 * entirely in code with no layout file. Glide loads each string, so local paths and any address
 * Glide accepts both work. A counter above the pager is set once at start and then updated on
 * every page change.
 */
package imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * FullScreenPreviewActivity 与 FullScreenOnlinePreviewActivity 共用的全屏看图：左右滑动切换，
 * 顶部显示“第几张/共几张”，点图片返回
 */
abstract class ImagePagerActivity extends AppCompatActivity {
    static final String EXTRA_IMAGES = "images";
    static final String EXTRA_POSITION = "position";

    /**
     * Subclasses pass their own class, so the same extras open whichever screen they are; the
     * position is clamped on arrival, not here.
     */
    static void open(Activity activity, Class<?> screen, ArrayList<String> images, int position) {
        activity.startActivity(new Intent(activity, screen).putStringArrayListExtra(EXTRA_IMAGES, images).putExtra(EXTRA_POSITION, position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        final TextView index = new TextView(this);
        index.setTextColor(Color.WHITE);
        // 40 is in pixels, so the gap above the counter varies with screen density.
        index.setPadding(0, 40, 0, 0);
        root.addView(pager);
        root.addView(index, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a fresh ImageView and destroyItem removes it, so only the pages
                // the pager keeps alive hold views.
                ImageView image = new ImageView(ImagePagerActivity.this);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(ImagePagerActivity.this).load(images.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the second of five images shows as 2/5.
                index.setText((position + 1) + "/" + images.size());
            }
        });
        // Clamps the requested start into 0..size-1; with 3 images, 5 becomes 2 and -1 becomes 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), images.size() - 1));
        pager.setCurrentItem(position);
        // Set here because the listener only hears later changes, not the starting page.
        index.setText((position + 1) + "/" + images.size());
    }
}

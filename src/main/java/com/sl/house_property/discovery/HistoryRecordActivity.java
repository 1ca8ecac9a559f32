/*
 * Hosts one history fragment under a title bar whose back action finishes the activity. The title
 * and the fragment arguments come from the intent through two protected hooks that subclasses can
 * replace. Touch events are first offered to every registered listener before normal dispatch.
 */
package com.sl.house_property.discovery;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.sl.house_property.BaseActivity;
import com.sl.house_property.MainTabActivity;
import com.sl.house_property.R;

import java.util.ArrayList;

/**
 * 某人的主页：标题为 "title"，下面是 "userId" 发布的全部信息（HistoryRecordFragment，dataType 2，带封面和头像）。
 * 触摸事件先交给注册的 Fragment（收起评论框）。HistoryRecordActivitytwo、LikeActivity 以同样方式承载该 Fragment。
 */
public class HistoryRecordActivity extends BaseActivity {
    private final ArrayList<MainTabActivity.MyOnTouchListener> onTouchListeners = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_history_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbr(getTitleText(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");
        // On recreation the fragment manager restores the earlier fragment, so adding again would
        // stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, newFragment()).commit();
        }
    }

    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    protected HistoryRecordFragment newFragment() {
        return HistoryRecordFragment.newInstance(0, getIntent().getStringExtra("userId"), 0, 2, "");
    }

    public void registerMyOnTouchListener(MainTabActivity.MyOnTouchListener listener) {
        onTouchListeners.add(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Iterates a copy so a listener registering during dispatch does not change the list
        // mid-loop.
        for (MainTabActivity.MyOnTouchListener listener : new ArrayList<>(onTouchListeners)) {
            listener.onTouch(ev);
        }
        // Listeners only observe the event; dispatch continues whatever they do.
        return super.dispatchTouchEvent(ev);
    }
}

/*
 * Subclass of HistoryRecordActivity with its own layout and title. Its fragment is built with data
 * type 3 and the logged-in user's id, which it reads directly, so a user must be logged in.
 */
package com.sl.house_property.discovery;

import com.sl.house_property.R;

import tools.Config;

/**
 * 我的点赞：当前用户点过赞的信息（HistoryRecordFragment，dataType 3）；取消点赞即从列表移除。
 */
public class LikeActivity extends HistoryRecordActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_like;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.like_title);
    }

    @Override
    protected HistoryRecordFragment newFragment() {
        return HistoryRecordFragment.newInstance(0, Config.getInstance(this).getUser().getUserid(), 1, 3, "");
    }
}

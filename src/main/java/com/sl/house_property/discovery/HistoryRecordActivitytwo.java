/*
 * Subclass of HistoryRecordActivity that uses its own layout. It builds its fragment from the
 * userId, dataType (default 1) and wyuserId extras, plus the fixed arguments 0 and 1.
 */
package com.sl.house_property.discovery;

import com.sl.house_property.R;

/**
 * 物业服务：小区物业（"wyuserId"）发布的信息，HistoryRecordFragment 按 "dataType"（1）取其列表，不显示封面。
 */
public class HistoryRecordActivitytwo extends HistoryRecordActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_history_recordtwo;
    }

    @Override
    protected HistoryRecordFragment newFragment() {
        return HistoryRecordFragment.newInstance(0, getIntent().getStringExtra("userId"), 1,
                getIntent().getIntExtra("dataType", 1), getIntent().getStringExtra("wyuserId"));
    }
}

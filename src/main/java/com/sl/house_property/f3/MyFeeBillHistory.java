package com.sl.house_property.f3;

import adapter.NoDataRecycleViewAdapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalong.refreshlayout.OnRefreshListener;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyFeeBillHistoryBinding;
import com.sl.house_property.databinding.SimpleLayoutBinding;
import com.sl.house_property.user.MyBillDetailActivity;

import entity.SimpleEntity;

import java.util.ArrayList;

import my_view.tao_bao_refresh.FullyGridLayoutManager;

public class MyFeeBillHistory extends BaseActivity<ActivityMyFeeBillHistoryBinding> {

    private ProgressDialog progressDialog;
    private NoDataRecycleViewAdapter baseRecycleViewAdapter;
    private ArrayList<SimpleEntity> simpleEntities;
    private OnRefreshListener onrefalshlister = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            //下拉刷新数据
            intRecycleVerization();
            mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                }
            }, 2000);

        }

        @Override
        public void onLoadMore() {
            addRecycleVerization();
            mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                }
            }, 3000);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_fee_bill_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbr(getIntent().getStringExtra("usertitile"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setMessage(getString(R.string.loading));
        mDataBinding.taobaoRefreshLayout.setOnRefreshListener(onrefalshlister);
        mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                intRecycleVerization();
            }
        }, 2000);
    }

    private void intRecycleVerization() {
        simpleEntities = new ArrayList<SimpleEntity>();
        FullyGridLayoutManager staggeredGridLayoutManager = new FullyGridLayoutManager(this, 1);
        staggeredGridLayoutManager.setOrientation(FullyGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setSmoothScrollbarEnabled(true);
        mDataBinding.recyView.setLayoutManager(staggeredGridLayoutManager);
        simpleEntities = getSimpleArr();
        baseRecycleViewAdapter = new NoDataRecycleViewAdapter<>(this);
        baseRecycleViewAdapter.setOnBindViewHolder(new NoDataRecycleViewAdapter.BindView() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onBindViewHolder(Object holder, int position) {
                if (position < simpleEntities.size()) {
                    SimpleLayoutBinding binding = (SimpleLayoutBinding) holder;
                    binding.setMyentity(simpleEntities.get(position));
                    binding.simplelayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyFeeBillHistory.this, MyBillDetailActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        mDataBinding.recyView.setAdapter(baseRecycleViewAdapter);
        baseRecycleViewAdapter.setData(simpleEntities);
    }

    private ArrayList<SimpleEntity> getSimpleArr() {
        ArrayList<SimpleEntity> simpleEntities = new ArrayList<>();
        return simpleEntities;
    }

    private void addRecycleVerization() {
        NoDataRecycleViewAdapter baseRecycleViewAdapter = (NoDataRecycleViewAdapter) mDataBinding.recyView.getAdapter();
        ArrayList<SimpleEntity> simpleEntities1 = getSimpleArr();
        simpleEntities.addAll(simpleEntities1);
        baseRecycleViewAdapter.setData(simpleEntities);
    }
}

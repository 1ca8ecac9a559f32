/*
 * Shows the user's property-fee bills as a paged list, with pull-to-refresh and load-more. Each
 * page request fills two parallel lists: simpleEntities, which the adapter displays, and bills,
 * which holds the full items. A row's position therefore picks the matching bill for the detail
 * screen. The page counter moves on only when a page returns bills, and a response is dropped if
 * the page counter changed after it was sent. The first load starts 2 seconds after opening,
 * behind a progress dialog.
 */
package com.sl.house_property.f3;

import adapter.NoDataRecycleViewAdapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalong.refreshlayout.OnRefreshListener;
import com.google.gson.Gson;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyFeeBillHistoryBinding;
import com.sl.house_property.databinding.SimpleLayoutBinding;
import com.sl.house_property.user.MyBillDetailActivity;

import entity.BillItem;
import entity.RegisterUser;
import entity.SimpleEntity;

import http.ApiConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import my_view.tao_bao_refresh.FullyGridLayoutManager;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

public class MyFeeBillHistory extends BaseActivity<ActivityMyFeeBillHistoryBinding> {

    private ProgressDialog progressDialog;
    private NoDataRecycleViewAdapter baseRecycleViewAdapter;
    /**
     * Display rows shared with the adapter; kept index-aligned with bills because the response
     * appends to both in the same loop.
     */
    private ArrayList<SimpleEntity> simpleEntities;
    private ArrayList<BillItem> bills = new ArrayList<>();
    /**
     * Refresh reloads from page 1 and load-more asks for the next page; the spinners stop after
     * fixed delays of 2000 and 3000 ms, whether or not the response has arrived.
     */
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
        // The dialog is dismissed and the first page requested 2 seconds after opening.
        mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                intRecycleVerization();
            }
        }, 2000);
    }

    /**
     * Resets page to 1, clears bills and builds a new adapter, so a refresh drops all loaded rows
     * before page 1 returns.
     */
    private void intRecycleVerization() {
        page = 1;
        bills.clear();
        simpleEntities = new ArrayList<SimpleEntity>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(FullyGridLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        mDataBinding.recyView.setLayoutManager(manager);
        // getSimpleArr returns an empty list right away; it becomes the field, and the response
        // later appends to whatever list the field holds at that time.
        simpleEntities = getSimpleArr();
        baseRecycleViewAdapter = new NoDataRecycleViewAdapter<>(this);
        baseRecycleViewAdapter.setOnBindViewHolder(new NoDataRecycleViewAdapter.BindView() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onBindViewHolder(Object holder, int position) {
                // Positions past the loaded rows are skipped, so the adapter may ask for more
                // positions than there are rows.
                if (position < simpleEntities.size()) {
                    SimpleLayoutBinding binding = (SimpleLayoutBinding) holder;
                    binding.setMyentity(simpleEntities.get(position));
                    binding.simplelayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyFeeBillHistory.this, MyBillDetailActivity.class);
                            // Uses the row position as an index into bills, which depends on both
                            // lists being appended together.
                            intent.putExtra("billItem", bills.get(position));
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        mDataBinding.recyView.setAdapter(baseRecycleViewAdapter);
        baseRecycleViewAdapter.setData(simpleEntities);
    }

    /**
     * 缴费记录（物业缴费的账单）的第 page 页：请求后返回，账单到达时加到显示的列表里
     */
    private ArrayList<SimpleEntity> getSimpleArr() {
        ArrayList<SimpleEntity> simpleEntities = new ArrayList<>();
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> param = new HashMap<>();
        param.put("userid", user != null ? user.getUserid() : "0");
        param.put("app", "Cas");
        param.put("class", "Cas_an_UserBillList");
        param.put("sign", Md5.md5("CasCas_an_UserBillList" + Md5.secret));
        param.put("bill_status", "all");
        param.put("bill_type_name", "物业缴费");
        param.put("psize", "" + pageSize);
        param.put("p", "" + page);
        // The page captured for this request; for example, if a refresh resets page to 1 while
        // page 3 is in flight, the page-3 response sees 3 != 1 and is dropped.
        final int requested = page;
        addSubscription(new Loader().getMovie(ApiConfig.BASE_URL, param).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode result) {
                if (requested != page) {
                    return;
                }
                if (result.status != 0) {
                    setToast(result.msg);
                    return;
                }
                // bill_list is read as a list of string maps; each bill gives a display row (type,
                // time, amount) and, through a Gson round trip, a full BillItem.
                List<Map<String, String>> billList = (List<Map<String, String>>) ((Map) result.data).get("bill_list");
                for (Map<String, String> bill : billList) {
                    SimpleEntity entity = new SimpleEntity();
                    entity.setString1(bill.get("bill_type_name"));
                    entity.setString2(bill.get("ctime"));
                    entity.setString3(bill.get("bill_amount"));
                    MyFeeBillHistory.this.simpleEntities.add(entity);
                    MyFeeBillHistory.this.bills.add(new Gson().fromJson(new Gson().toJson(bill), BillItem.class));
                }
                // An empty page leaves the counter unchanged, so the next load-more asks for the
                // same page again.
                if (billList.size() > 0) {
                    page++;
                }
                baseRecycleViewAdapter.notifyDataSetChanged();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed request only shows a toast; the page counter stays where it was.
                setToast(2, getString(R.string.getdatafailure));
            }
        }));
        return simpleEntities;
    }

    private void addRecycleVerization() {
        NoDataRecycleViewAdapter baseRecycleViewAdapter = (NoDataRecycleViewAdapter) mDataBinding.recyView.getAdapter();
        // The list added here is always the empty one getSimpleArr returns; the new rows arrive
        // when the response appends to the field, and setData passes the same list back to the
        // adapter.
        simpleEntities.addAll(getSimpleArr());
        baseRecycleViewAdapter.setData(simpleEntities);
    }
}

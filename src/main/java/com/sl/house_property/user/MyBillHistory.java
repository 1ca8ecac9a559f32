/*
 * Shows the stored user's bill history as a paged list that can be narrowed by month or by a typed
 * bill type name. Pull-to-refresh, the month picker and the search button all set page back to 1
 * before calling getList, while load-more calls it with the current page. getList packs the
 * filters and paging into a request, and getGankList parses the reply's bill_list into BillItem
 * objects. addRecycleVerization then appends them to simpleEntities, the list the adapter renders.
 * page is shared state: it advances only after a reply that brings rows, and it is used to drop
 * replies for a page that is no longer current.
 */
package com.sl.house_property.user;

import adapter.BaseRecycleViewAdapter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.cutil.StringUtils;
import com.dalong.refreshlayout.OnRefreshListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyBillHistoryBinding;
import com.sl.house_property.databinding.BillItemBinding;

import entity.BillItem;
import entity.RegisterUser;

import http.ApiConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import my_view.tao_bao_refresh.FullyGridLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

public class MyBillHistory extends BaseActivity<ActivityMyBillHistoryBinding> {
    private BaseRecycleViewAdapter baseRecycleViewAdapter;
    private ArrayList<BillItem> simpleEntities;
    private ProgressDialog progressDialog;
    /**
     * Sent unchanged as the status filter; nothing in this class assigns it another value.
     */
    private String bill_status = "all";
    /**
     * Month filter in year-month form, set by the date picker; empty means no month filter, and a
     * refresh clears it.
     */
    private String bill_time = "";
    /**
     * Bill type name taken from the search box; a refresh clears it.
     */
    private String bill_type_name = "";
    /**
     * Next page to request, starting at 1; it is incremented only when a reply for that page
     * brings rows.
     */
    public int page = 1;
    public int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from the usertitile intent extra, and the back action closes the screen.
        setAbr(getIntent().getStringExtra("usertitile"),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, 0, null, 0, null, 0, null, "");
        mDataBinding.imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        mDataBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = mDataBinding.searchContent.getText().toString().trim();
                // Empty or whitespace-only input is ignored, so the current filters and list stay
                // as they are.
                if (!StringUtils.isEmpty(string)) {
                    bill_type_name = string;
                    // Resetting page before getList makes the reply replace the list rather than
                    // append to it.
                    page = 1;
                    getList();
                }
            }
        });
        progressDialog = new ProgressDialog(this);
        mDataBinding.taobaoRefreshLayout.setOnRefreshListener(onrefalshlister);
        intRecycleVerization();
        page = 1;
        // Turned on last, after the listener and the adapter exist, so any refresh it starts loads
        // into a list that is ready.
        mDataBinding.taobaoRefreshLayout.setAutoRefresh(true);
    }

    /**
     * Opens a date picker preset to today; only the year and month of the chosen date are used.
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(MyBillHistory.this, Datelistener, year,
                month, day);
        datePickerDialog.show();
    }

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based, so 1 is added and single digits are zero-padded:
            // choosing March gives month 2, show 3 and the year followed by -03, while November
            // gives -11.
            int show = month + 1;
            if (show < 10) {
                bill_time = year + "-" + "0" + show;
            } else {
                bill_time = year + "-" + show;
            }
            page = 1;
            getList();
        }
    };

    /**
     * Depth-first search of a view tree for the first DatePicker, descending into nested groups;
     * it returns null for a null group or when none is found.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        return null;
    }

    private OnRefreshListener onrefalshlister = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A refresh drops both filters and the search text, so it always goes back to the
            // unfiltered first page.
            page = 1;
            bill_time = "";
            bill_type_name = "";
            mDataBinding.searchContent.setText("");
            getList();
            // Stops the spinner after two seconds even if no reply has come, since the reply
            // handler is the only other place that stops it.
            mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                }
            }, 2000);
        }

        @Override
        public void onLoadMore() {
            // Requests the current value of page, which already points past the last page that
            // loaded rows.
            getList();
            mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                }
            }, 3000);
        }
    };

    private void getList() {
        // Without a stored user the request goes out with userid 0.
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> param = new HashMap<>();
        if (user != null) {
            param.put("userid", user.getUserid());
        } else {
            param.put("userid", "0");
        }
        param.put("app", "Cas");
        param.put("bill_status", bill_status);
        param.put("bill_time", bill_time);
        param.put("bill_type_name", bill_type_name);
        param.put("class", "Cas_an_UserBillList");
        // The signature covers only the fixed app and class names plus Md5.secret, so it is the
        // same for every page and filter.
        param.put("sign", Md5.md5("CasCas_an_UserBillList" + Md5.secret));
        param.put("psize", "" + pageSize);
        param.put("p", "" + page);
        // page is passed as the request code so the reply can be matched to the page it asked for.
        getGankList(ApiConfig.BASE_URL, param, getResources().getString(R.string.requsting), page);
    }

    /**
     * Sends the request on a subscription registered with addSubscription and handles the reply;
     * requstecode holds the page number at the moment of sending.
     */
    private void getGankList(String url, Map<String, String> param, String msg, int requstecode) {
        addSubscription(new Loader().getMovie(url, param)
                .subscribe(
                        new Action1<Resultcode>() {
                            @Override
                            public void call(Resultcode result) {
                                // Both spinners are stopped on any reply, whichever gesture
                                // started the request.
                                mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                                mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                                if (result.status != 0) {
                                    setToast(result.msg);
                                }
                                if (result.status == 0) {
                                    // A reply whose page no longer matches is dropped: if page 2
                                    // is requested and a refresh sets page back to 1 before it
                                    // returns, requstecode 2 differs from page 1 and those rows
                                    // are not appended.
                                    if (requstecode == page) {
                                        Gson gson = new Gson();
                                        // result.data arrives as a Gson map, so it is serialised
                                        // back to JSON and read again to reach the bill_list
                                        // array.
                                        String string = gson.toJson((LinkedTreeMap) result.data);
                                        try {
                                            JSONObject jsonObject = new JSONObject(string);
                                            JSONArray jsonArray = jsonObject.getJSONArray("bill_list");
                                            Type listType = new TypeToken<ArrayList<BillItem>>() {
                                            }.getType();
                                            ArrayList<BillItem> objects = gson.fromJson(jsonArray.toString(), listType);
                                            // An empty first page shows the no-data view; an empty
                                            // later page leaves both the list and page unchanged
                                            // and only reports that there is no more data.
                                            if (objects == null || objects.size() == 0) {
                                                if (page == 1) {
                                                    showData(false);
                                                } else {
                                                    setToast(getString(R.string.no_more_data));
                                                }
                                            } else {
                                                showData(true);
                                                // Clearing only on page 1 lets a refresh or a new
                                                // filter replace the old rows, while later pages
                                                // append.
                                                if (page == 1) {
                                                    simpleEntities.clear();
                                                }
                                                addRecycleVerization(objects);
                                                // Advanced only after rows arrive, so the next
                                                // load-more asks for the following page.
                                                page++;
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On a failed request only the toast and the log happen; the
                                // spinners are left to the delayed stops in the refresh listener.
                                progressDialog.dismiss();
                                setToast(2, getString(R.string.getdatafailure));
                                throwable.printStackTrace();
                            }
                        }
                )
        );
    }

    /**
     * 初始化列表
     */
    private void intRecycleVerization() {
        simpleEntities = new ArrayList<>();
        // A one-column grid laid out vertically, which shows the bills as a plain list.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 1);
        // vertical orientation
        layoutManager.setOrientation(FullyGridLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        mDataBinding.recyView.setLayoutManager(layoutManager);
        baseRecycleViewAdapter = new BaseRecycleViewAdapter<BillItem>(MyBillHistory.this, R.layout.bill_item);
        simpleEntities = new ArrayList<>();
        // Binds each row to its BillItem; the size check skips positions beyond the list.
        baseRecycleViewAdapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onBindViewHolder(final Object holder, final int position) {
                if (position < simpleEntities.size()) {
                    final BillItemBinding itemBinding = (BillItemBinding) holder;
                    final BillItem billItem = simpleEntities.get(position);
                    itemBinding.setMyentity(simpleEntities.get(position));
                    itemBinding.simplelayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyBillHistory.this, MyBillDetailActivity.class);
                            // The tapped BillItem goes to MyBillDetailActivity as the billItem
                            // extra.
                            intent.putExtra("billItem", billItem);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        mDataBinding.recyView.setAdapter(baseRecycleViewAdapter);
        // The adapter gets this same list object, which getGankList clears and
        // addRecycleVerization extends.
        baseRecycleViewAdapter.setData(simpleEntities);
    }

    /**
     * The parameter shadows the field: new rows are appended to this.simpleEntities, and the grown
     * list is handed to the adapter again through setData.
     */
    private void addRecycleVerization(ArrayList<BillItem> simpleEntities) {
        BaseRecycleViewAdapter baseRecycleViewAdapter =
                (BaseRecycleViewAdapter) mDataBinding.recyView.getAdapter();
        this.simpleEntities.addAll(simpleEntities);
        baseRecycleViewAdapter.setData(this.simpleEntities);
    }

    /**
     * Toggles between the list and the no-data view; true reveals the list.
     */
    private void showData(boolean show) {
        if (show) {
            mDataBinding.content.setVisibility(View.VISIBLE);
            mDataBinding.noDate.setVisibility(View.GONE);
        } else {
            mDataBinding.content.setVisibility(View.GONE);
            mDataBinding.noDate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_bill_history;
    }
}

/*
 * Lists the user's service orders page by page in a pull-to-refresh RecyclerView and opens
 * MyServiceDetailActivity for a tapped item. The refresh listener drives paging: onRefresh resets
 * page to 1 and onLoadMore requests the current page. Both go through getlist, which signs the
 * request and passes the page number to getGankList as its request code. A reply is applied only
 * if that code still equals page. Its serve_order_list array is then parsed and appended to
 * homegridentityvArrayList, the list shared by the adapter and the click handlers, and page is
 * advanced.
 */
package com.sl.house_property.user;

import adapter.BaseRecycleViewAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalong.refreshlayout.OnRefreshListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyServiceHistoryBinding;
import com.sl.house_property.databinding.MyservicehistroyItemBinding;

import entity.RegisterUser;
import entity.ServiceRecord;

import http.ApiConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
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

public class MyServiceHistory extends BaseActivity<ActivityMyServiceHistoryBinding> {

    private Loader mGankLoader;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_service_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra key is read as spelled; a null or empty value falls back to the default title.
        String usertitle = getIntent().getStringExtra("usertitile");
        String title;
        if (usertitle == null || usertitle.equals("")) {
            title = "服务列表";
        } else {
            title = usertitle;
        }
        setAbr(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");

        // The listener and adapter are installed, and page is set to 1, before auto-refresh is
        // enabled on the layout.
        progressDialog = new ProgressDialog(this);
        mDataBinding.taobaoRefreshLayout.setOnRefreshListener(onrefalshlister);
        intRecycleVerization();
        page = 1;
        mDataBinding.taobaoRefreshLayout.setAutoRefresh(true);
    }

    private void intRecycleVerization() {
        // A one-column grid laid out vertically behaves as a plain vertical list.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 1);
        layoutManager.setOrientation(FullyGridLayoutManager.VERTICAL);//设置为纵向排列
        layoutManager.setSmoothScrollbarEnabled(true);//设置为平滑滚动
        mDataBinding.recyView.setLayoutManager(layoutManager);
        // The adapter receives the same list object that later replies clear and append to, so
        // items and clicks always read the current contents.
        baseRecycleViewAdapter = new BaseRecycleViewAdapter<ServiceRecord>(this, R.layout.myservicehistroy_item);
        baseRecycleViewAdapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
            @Override
            public void onBindViewHolder(Object binding, final int position) {

                // Binds for positions beyond the list are skipped, so an adapter count that is
                // ahead of the list cannot index out of range.
                if (position < homegridentityvArrayList.size()) {

                    MyservicehistroyItemBinding itemBinding = (MyservicehistroyItemBinding) binding;

                    itemBinding.setMyentity(homegridentityvArrayList.get(position));
                    itemBinding.fragmentRecyclerviewVorizationItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The item is looked up at click time by the bound position, taking
                            // its id and order number for the detail screen.
                            Intent intent = new Intent(MyServiceHistory.this, MyServiceDetailActivity.class);
                            intent.putExtra("orderId", homegridentityvArrayList.get(position).getServe_order_id());
                            intent.putExtra("serveOrderNumber",homegridentityvArrayList.get(position).getServe_order_number());
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        mDataBinding.recyView.setAdapter(baseRecycleViewAdapter);
        baseRecycleViewAdapter.setData(homegridentityvArrayList);
    }


    private void getGankList(String url, Map<String, String> params, String requstStr, final int requstCode) {
        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(url, params)

                .subscribe(new Action1<Resultcode>() {
                    @Override
                    public void call(Resultcode resultcode) {
                        // Both indicators are stopped on every reply because the callback does not
                        // know whether a refresh or a load-more started it.
                        progressDialog.dismiss();
                        mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                        mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                        if (resultcode.status != 0) {
                            setToast(resultcode.msg);
                        }

                        // requstCode is the page that was requested. A reply whose page no longer
                        // matches is dropped: if load-more asked for p=3 and a refresh then reset
                        // page to 1, the reply with code 3 is ignored.
                        if (resultcode.status == 0 && requstCode == page) {
                            // The generic map is written back to JSON, org.json extracts
                            // serve_order_list, and Gson with a TypeToken turns that array into a
                            // typed list.
                            final String jsonString = new Gson().toJson((LinkedTreeMap) resultcode.data);

                            try {
                                JSONObject jsonObject = new JSONObject(jsonString);
                                JSONArray jsonArray = jsonObject.getJSONArray("serve_order_list");//这里通过JSONArray

                                Type listType = new TypeToken<ArrayList<ServiceRecord>>() {
                                }.getType();

                                ArrayList<ServiceRecord> serviceRecords = new Gson().fromJson(jsonArray.toString(), listType);
                                if (serviceRecords != null && serviceRecords.size() != 0) {
                                    showData(true);
                                    // a first page replaces the previously loaded items
                                    if (page == 1) {
                                        homegridentityvArrayList.clear();
                                    }
                                    addRecycleVerization(serviceRecords);
                                    // page advances only after a non-empty page, so it always
                                    // names the next page to fetch.
                                    page = page + 1;
                                } else {
                                    // An empty first page shows the no-data view. An empty later
                                    // page only shows a toast and leaves page unchanged, so the
                                    // next load-more asks for the same page again.
                                    if (page == 1) {
                                        showData(false);
                                    } else {
                                        setToast(getString(R.string.no_more_data));
                                    }
                                }

                            } catch (JSONException e) {
                                // A missing serve_order_list or malformed JSON is only logged; the
                                // list and page stay as they were.
                                e.printStackTrace();
                            }


                        }

                    }

                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        // The refresh indicators are not stopped here; the 10-second delayed stops
                        // posted by the listener end them.
                        progressDialog.dismiss();
                        setToast(getString(R.string.getdatafailure));
                        throwable.printStackTrace();

                    }
                }));
    }

    /**
     * The content and noDate views are shown mutually exclusively.
     */
    private void showData(boolean hasData) {
        if (hasData) {
            mDataBinding.content.setVisibility(View.VISIBLE);
            mDataBinding.noDate.setVisibility(View.GONE);
        } else {
            mDataBinding.content.setVisibility(View.GONE);
            mDataBinding.noDate.setVisibility(View.VISIBLE);
        }

    }


    private void addRecycleVerization(ArrayList<ServiceRecord> serviceRecords) {

        // The adapter taken from the RecyclerView is the one set up in intRecycleVerization; the
        // shared list grows and is handed to it again.
        BaseRecycleViewAdapter adapter = (BaseRecycleViewAdapter) mDataBinding.recyView.getAdapter();
        homegridentityvArrayList.addAll(serviceRecords);
        adapter.setData(homegridentityvArrayList);

    }

    private BaseRecycleViewAdapter baseRecycleViewAdapter;
    private ArrayList<ServiceRecord> homegridentityvArrayList = new ArrayList<ServiceRecord>();

    private ProgressDialog progressDialog;

    /**
     * p and psize are sent as strings, and pageNum doubles as the request code that getGankList
     * checks against page.
     */
    private void getlist(final int pageNum, int proSize) {


        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> params = new HashMap<>();
        if (user != null) {
            params.put("userid", user.getUserid());
        } else {
            params.put("userid", "0");
        }
        params.put("app", "Serve");

        params.put("class", "Serve_an_ServeOrderList");

        params.put("sign", Md5.md5("ServeServe_an_ServeOrderList" + Md5.secret));
        params.put("psize", "" + proSize);
        params.put("p", "" + pageNum);
        String requstStr = getResources().getString(R.string.requsting);
        getGankList(ApiConfig.BASE_URL, params, requstStr, pageNum);

    }

    /**
     * Each gesture also posts a stop after 10000 ms, so the indicator ends even when no reply
     * stops it. Refresh sets page to 1 first so the reply clears the old items.
     */
    private OnRefreshListener onrefalshlister = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            getlist(page, pageSize);
            mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                }
            }, 10000);
        }

        @Override
        public void onLoadMore() {
            // Load-more requests the current page without changing it; only a successful non-empty
            // reply moves page forward.
            getlist(page, pageSize);
            mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                }
            }, 10000);
        }

    };
}

/*
 * Lists the current user's repair requests page by page, with pull-to-refresh and load-more. Both
 * refresh callbacks call getList with the shared page counter. getGankList posts a signed
 * "Serve_an_RepairList" request and, for a successful response belonging to the current page,
 * parses "repair_list", merges it through addRecycleVerization and advances page. Each row shows a
 * Repair_listEntity with a coloured state badge and opens MyGranteeDetailActivity with that
 * entity. The plus button opens AddAnewGranteeActivity, and any return from it auto-refreshes the
 * list.
 */
package com.sl.house_property.user;

import adapter.BaseRecycleViewAdapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.dalong.refreshlayout.OnRefreshListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyGuaranteeHistoryBinding;
import com.sl.house_property.databinding.MygranteeItemBinding;

import entity.RegisterUser;
import entity.Repair_listEntity;

import http.ApiConfig;

import java.io.Serializable;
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

public class MyGuaranteeHistory extends BaseActivity<ActivityMyGuaranteeHistoryBinding> {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_guarantee_history;
    }

    private Loader mGankLoader;


    /**
     * Rows are bound through the BindView callback set in intRecycleVerization, which reads
     * simpleEntities by position.
     */
    private BaseRecycleViewAdapter baseRecycleViewAdapter;

    /**
     * 报修列表
     */
    private ArrayList<Repair_listEntity> simpleEntities;

    /**
     * Request code for the add screen; onActivityResult matches on it alone, ignoring the result
     * code.
     */
    private int myeditcode = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from the "usertitile" extra, and the right-hand plus icon starts the add
        // screen for a result.
        setAbr(getIntent().getStringExtra("usertitile"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.mipmap.zengjia, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyGuaranteeHistory.this, AddAnewGranteeActivity.class);
                startActivityForResult(intent, myeditcode);
            }
        }, 0, null, 0, null, "");

        // Created before any request so that both response callbacks can dismiss it.
        progressDialog = new ProgressDialog(this);
        mDataBinding.taobaoRefreshLayout.setOnRefreshListener(onrefalshlister);
        // The list and adapter must exist before the first load, because addRecycleVerization
        // appends to simpleEntities and reads the adapter back from the RecyclerView.
        intRecycleVerization();
        page = 1;

        mDataBinding.taobaoRefreshLayout.setOnRefreshListener(onrefalshlister);
        // onCreate never calls getList directly; the first load depends on this auto-refresh.
        mDataBinding.taobaoRefreshLayout.setAutoRefresh(true);

    }

    private ProgressDialog progressDialog;

    /**
     * Refresh resets page to 1 before loading, while load-more requests the current page. The
     * success callback stops both indicators at once. The error callback does not, so the
     * 10-second delayed stop is what ends the spinner after a failure.
     */
    private OnRefreshListener onrefalshlister = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            //refresh
            page = 1;
            getList(page, pageSize);
            mDataBinding.taobaoRefreshLayout.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                        }
                    }, 10000);
        }

        @Override
        public void onLoadMore() {
            //loadmore
            getList(page, pageSize);
            mDataBinding.taobaoRefreshLayout.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                        }
                    }, 10000);
        }
    };

    /**
     * The page number is also passed as the requestCode, and the response is used only if page
     * still equals it. For example, a p=2 response that returns after a refresh has reset page to
     * 1 is dropped.
     */
    private void getList(int pagecod, int pageSize) {
        RegisterUser registerUser = Config.getInstance(this).getUser();
        Map<String, String> params = new HashMap<>();
        if (registerUser != null) {
            params.put("userid", registerUser.getUserid());
        } else {
            params.put("userid", "0");
        }
        params.put("app", "Serve");
        params.put("class", "Serve_an_RepairList");
        // Signed as MD5 of app + class + Md5.secret, like the detail request; psize and p are sent
        // as decimal strings.
        params.put("sign", Md5.md5("Serve" + "Serve_an_RepairList" + Md5.secret));
        params.put("psize", pageSize + "");
        params.put("p", pagecod + "");
        getGankList(ApiConfig.BASE_URL, params, getResources().getString(R.string.requsting), pagecod);

    }

    /***
     * 初始化列表信息
     */
    private void intRecycleVerization() {

        simpleEntities = new ArrayList<>();
        // A one-column vertical grid, so rows stack like a plain list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        mDataBinding.recyView.setLayoutManager(manager);
        baseRecycleViewAdapter = new BaseRecycleViewAdapter(this, R.layout.mygrantee_item);

        baseRecycleViewAdapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onBindViewHolder(Object binding, final int postion) {
                // Positions beyond the current list are left unbound.
                if (postion < simpleEntities.size()) {

                    MygranteeItemBinding itemBinding = (MygranteeItemBinding) binding;

                    itemBinding.setMyentity(simpleEntities.get(postion));
                    Repair_listEntity repair_listEntity = simpleEntities.get(postion);
                    // Badge mapping: "1" pending confirmation, "2" awaiting payment, "3"
                    // completed. Any other code leaves the text and background the reused row view
                    // already had.
                    if (repair_listEntity.getRepair_state().equals("1")) {
                        itemBinding.states.setText("待确认");
                        itemBinding.states.setBackground(getResources().getDrawable(R.drawable.not_pay_ststus_background));

                    }

                    if (repair_listEntity.getRepair_state().equals("2")) {
                        itemBinding.states.setText("待付款");
                        itemBinding.states.setBackground(getResources().getDrawable(R.drawable.pay_complete_ststus_background));

                    }

                    if (repair_listEntity.getRepair_state().equals("3")) {
                        itemBinding.states.setText("已完成");
                        itemBinding.states.setBackground(getResources().getDrawable(R.drawable.ongoing_ststus_background));
                    }

                    itemBinding.fragmentRecyclerviewVorizationItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyGuaranteeHistory.this, MyGranteeDetailActivity.class);
                            // Passed as Serializable under the same key that
                            // MyGranteeDetailActivity reads.
                            intent.putExtra("Repair_listEntity", (Serializable) simpleEntities.get(postion));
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
     * 添加到列表，第一页时替换原有数据
     *
     * @param zcwyListEntities
     */
    private void addRecycleVerization(final ArrayList<Repair_listEntity> zcwyListEntities) {
        // Every batch is appended first, but on page 1 the list is then replaced by the new batch
        // itself. For example, with 10 rows shown, a refresh returning 10 rows leaves 10 rows, not
        // 20, while a later page-2 batch of 10 makes 20.
        BaseRecycleViewAdapter adapter = (BaseRecycleViewAdapter) mDataBinding.recyView.getAdapter();
        simpleEntities.addAll(zcwyListEntities);
        if (page == 1)
            simpleEntities = zcwyListEntities;
        adapter.setData(simpleEntities);

    }

    private void getGankList(String url, Map<String, String> params, String msg, final int requestCode) {


        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(url, params).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                // Both refresh indicators stop on any response, whether or not its status is 0.
                mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                if (resultcode.status != 0) {
                    setToast(resultcode.msg);

                }
                if (resultcode.status == 0 && requestCode == page) {

                    // Same round trip as the detail screen: LinkedTreeMap to JSON text, then
                    // "repair_list" to a list of Repair_listEntity.
                    String jo = new Gson().toJson((LinkedTreeMap) resultcode.data);
                    ArrayList<Repair_listEntity> simpleEntity = null;
                    JSONArray ja = null;
                    try {
                        ja = new JSONObject(jo).getJSONArray("repair_list");
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<Repair_listEntity>>() {
                        }.getType();
                        simpleEntity = gson.fromJson(ja.toString(), type);
                        // A null or empty batch shows the no-data view on page 1 and a "no more
                        // data" toast on later pages. page is not advanced, so the next load-more
                        // requests the same page again.
                        if (simpleEntity == null || simpleEntity.size() == 0) {
                            if (page == 1) {
                                showData(false);
                            } else {
                                setToast(getString(R.string.no_more_data));
                            }
                        } else {

                            showData(true);
                            addRecycleVerization(simpleEntity);
                            // page advances only after a non-empty batch has been merged.
                            page++;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Refresh indicators are left running here and end through the delayed stops in
                // the listener.
                progressDialog.dismiss();

                setToast(getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the add screen, including cancel, reloads the list from page 1 via
        // auto-refresh.
        if (requestCode == myeditcode) {
            mDataBinding.taobaoRefreshLayout.setAutoRefresh(true);
        }
    }

    /**
     * 展示数据还是null提示语
     *
     * @param b
     */
    private void showData(boolean b) {
        // true shows the list container and hides the empty-state view; false does the reverse.
        if (b) {
            mDataBinding.content.setVisibility(View.VISIBLE);
            mDataBinding.noDate.setVisibility(View.GONE);

        } else {

            mDataBinding.content.setVisibility(View.GONE);
            mDataBinding.noDate.setVisibility(View.VISIBLE);

        }
    }
}

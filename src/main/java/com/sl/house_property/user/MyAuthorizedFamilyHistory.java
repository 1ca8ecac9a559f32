/*
 * Shows the family members authorized for one home in a pull-to-refresh list, and lets the user
 * add, edit or delete them. Each refresh or load-more calls getlist, which sends FamilyMemberList
 * through getGankList, and the response is mapped by simplelist into the SimpleEntity rows the
 * adapter binds. The first row is treated as the householder: it cannot be opened or deleted.
 * Every other row opens the edit screen, and its edit button deletes the member. Adds and deletes
 * go through DelFamily, and a successful save on the edit screen (result code 100) resets page to
 * 1 and reloads the list.
 */
package com.sl.house_property.user;

import adapter.BaseRecycleViewAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyAuthorizedFamilyHistoryBinding;
import com.sl.house_property.databinding.FamilynumberpermissionBinding;

import entity.MyfamilySimpleEntity;
import entity.RegisterUser;
import entity.SimpleEntity;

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

import rx.Subscription;
import rx.functions.Action1;

import tools.Config;

import utils.Md5;

public class MyAuthorizedFamilyHistory extends BaseActivity<ActivityMyAuthorizedFamilyHistoryBinding> {

    /**
     * Holds the rows currently shown. The bind callback reads this field, not a captured list, so
     * reassigning it in simplelist takes effect on the next bind.
     */
    private ArrayList<SimpleEntity> simpleEntities;
    private ProgressDialog progressDialog;
    private BaseRecycleViewAdapter baseRecycleViewAdapter;
    private Loader mGankLoader;
    /**
     * Passed in by the caller. When empty or null, the list and add requests are sent without
     * user_home_id.
     */
    private String homeId = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_authorized_family_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String usertitle = getIntent().getStringExtra("usertitile");
        homeId = getIntent().getStringExtra("homeId");
        progressDialog = new ProgressDialog(this);
        setAbr(usertitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(MyAuthorizedFamilyHistory.this).asCustom(new AddFamilyDialog(MyAuthorizedFamilyHistory.this, new AddFamilyDialog.OnAddFamilyListener() {
                    @Override
                    public void click(String phone, String name) {
                        AddFamilyMember(phone, name);
                    }
                })).show();
            }
        }, "添加");
        mDataBinding.taobaoRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getlist();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-to-refresh restarts at page 1, so an empty reply shows the no-data view
                // instead of the "no more data" toast.
                page = 1;
                getlist();
            }
        });
        mDataBinding.taobaoRefreshLayout.autoRefresh();
        // The adapter is created here, and it must exist before any list response reaches
        // simplelist. The asynchronous request started by the first autoRefresh returns only after
        // this line runs.
        intRecycleVerization();
        mDataBinding.taobaoRefreshLayout.autoRefresh();
    }

    /**
     * Builds the FamilyMemberList request. The sign is the MD5 of "Cas", the class name and the
     * secret.
     */
    private void getlist() {
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> params = new HashMap<>();
        if (user != null) {
            params.put("userid", user.getUserid());
        } else {
            params.put("userid", "0");
        }
        params.put("app", "Cas");
        params.put("class", "FamilyMemberList");
        if (!TextUtils.isEmpty(homeId)) {
            params.put("user_home_id", homeId);
        }
        params.put("sign", Md5.md5("CasFamilyMemberList" + Md5.secret));
        // Request code 0 is the only code getGankList treats as a list result.
        getGankList(ApiConfig.BASE_URL, params, getResources().getString(R.string.loading), 0);
    }

    private void getGankList(String url, Map<String, String> data, String msg, final int requstecode) {
        mGankLoader = new Loader();
        Subscription subscription = mGankLoader.getMovie(url, data)
                .subscribe(new Action1<Resultcode>() {
                    @Override
                    public void call(Resultcode resultcode) {
                        // The dialog dismiss and both finish calls run before any status check, so
                        // the refresh indicator stops even when the server rejects the request.
                        progressDialog.dismiss();
                        mDataBinding.taobaoRefreshLayout.finishLoadMore();
                        mDataBinding.taobaoRefreshLayout.finishRefresh();
                        if (resultcode.status != 0)
                            setToast(resultcode.msg);
                        if (resultcode.status == 0 && requstecode == 0) {
                            Gson gson = new Gson();
                            // The data is written to JSON, parsed with JSONArray, and read back
                            // through a TypeToken into MyfamilySimpleEntity objects. If the JSON
                            // is not an array, a JSONException shows the failure toast.
                            String json = gson.toJson((ArrayList<MyfamilySimpleEntity>) resultcode.data);
                            try {
                                JSONArray jsonary = new JSONArray(json);
                                Type listType = new TypeToken<ArrayList<MyfamilySimpleEntity>>() {
                                }.getType();
                                final ArrayList<MyfamilySimpleEntity> beans = gson.fromJson(jsonary.toString(), listType);
                                // Replaces the whole list with this response instead of appending
                                // to it.
                                simplelist(beans);
                                // page only decides how an empty reply is shown. For example, with
                                // page 1 and zero rows, the content is hidden and the no-data view
                                // appears. With page 3 and zero rows, only a toast is shown. Any
                                // non-empty reply increments page.
                                if (beans.size() <= 0) {
                                    if (page == 1) {
                                        mDataBinding.content.setVisibility(View.GONE);
                                        mDataBinding.noDate.setVisibility(View.VISIBLE);
                                    } else {
                                        setToast(getString(R.string.no_more_data));
                                    }
                                } else {
                                    mDataBinding.content.setVisibility(View.VISIBLE);
                                    mDataBinding.noDate.setVisibility(View.GONE);
                                    page = page + 1;
                                }

                            } catch (JSONException e) {
                                setToast(getString(R.string.getdatafailure));
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        progressDialog.dismiss();
                        mDataBinding.taobaoRefreshLayout.finishLoadMore();
                        mDataBinding.taobaoRefreshLayout.finishRefresh();
                        setToast(getString(R.string.getdatafailure));
                        throwable.printStackTrace();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Maps each member to a SimpleEntity: name goes into string1, phone into string2 and member id
     * into string3. The id in string3 is what delete and the edit screen's update later send as
     * f_id.
     */
    private void simplelist(ArrayList<MyfamilySimpleEntity> beans) {
        final ArrayList<SimpleEntity> simpleEntities = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            SimpleEntity entity = new SimpleEntity();
            entity.setString1(beans.get(i).getMember_name());
            entity.setString2(beans.get(i).getPhone());
            entity.setString3(beans.get(i).getF_id());
            simpleEntities.add(entity);
        }
        this.simpleEntities = simpleEntities;
        baseRecycleViewAdapter.setData(this.simpleEntities);
    }

    /**
     * Sets up a single-column vertical list and the row binder. Row labels are computed at bind
     * time from the position, not from server data.
     */
    private void intRecycleVerization() {
        simpleEntities = new ArrayList<>();
        final FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        mDataBinding.recyView.setLayoutManager(manager);
        baseRecycleViewAdapter = new BaseRecycleViewAdapter<SimpleEntity>(this, R.layout.familynumberpermission);
        simpleEntities = new ArrayList<>();
        baseRecycleViewAdapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
            @Override
            public void onBindViewHolder(Object holder, int position) {
                if (position < simpleEntities.size()) {
                    FamilynumberpermissionBinding itemBinding = (FamilynumberpermissionBinding) holder;
                    // Position 0 is labeled householder with no number. Any other row is labeled
                    // family member and numbered by its position, so position 2 shows "2".
                    if (position == 0) {
                        simpleEntities.get(position).setString14("户主");
                        simpleEntities.get(position).setString12("");
                    } else {
                        simpleEntities.get(position).setString14("家庭成员");
                        simpleEntities.get(position).setString12(position + "");
                    }
                    itemBinding.setMyentity(simpleEntities.get(position));
                    // The householder row gets no click listener. Other rows open the edit screen
                    // with their entity, which returns result code 100 after a successful save.
                    itemBinding.getRoot().setOnClickListener(position == 0 ? null : new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyAuthorizedFamilyHistory.this, AddAnewFamilyNumberPermissionActivity.class);
                            intent.putExtra("stringentity", simpleEntities.get(position));
                            startActivityForResult(intent, 0);
                        }
                    });

                    itemBinding.edit.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // This button sends a delete for rows after the first. On the first
                            // row it only shows a message that the householder cannot delete
                            // themselves.
                            if (position > 0) {
                                DelFamilyMember(simpleEntities.get(position).getString3());
                            } else {
                                setToast("户主不能删除自己");
                            }

                        }
                    });
                }
            }
        });
        mDataBinding.recyView.setAdapter(baseRecycleViewAdapter);
        baseRecycleViewAdapter.setData(simpleEntities);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the result code the edit screen sets only after a successful add or update, so a
        // back press does not trigger a reload.
        if (resultCode == 100) {
            page = 1;
            getlist();
        }
    }

    /**
     * Sends DelFamilyMember for the given member id through DelFamily, which reloads from page 1
     * on success.
     */
    private void DelFamilyMember(String f_id) {
        RegisterUser user = Config.getInstance(MyAuthorizedFamilyHistory.this).getUser();
        Map<String, String> params = new HashMap<>();
        if (user != null) {
            params.put("userid", user.getUserid());
        } else {
            params.put("userid", "0");
        }
        params.put("app", "Cas");
        params.put("class", "DelFamilyMember");
        params.put("f_id", f_id);
        params.put("sign", Md5.md5("CasDelFamilyMember" + Md5.secret));
        DelFamily(ApiConfig.BASE_URL, params, getResources().getString(R.string.loading), 0);
    }

    /**
     * Sends AddFamilyMember with the dialog's phone and name. The home id is added only when one
     * was passed in. The response goes through DelFamily like a delete.
     */
    private void AddFamilyMember(String phone, String name) {
        RegisterUser user = Config.getInstance(MyAuthorizedFamilyHistory.this).getUser();
        Map<String, String> params = new HashMap<>();
        if (user != null) {
            params.put("userid", user.getUserid());
        } else {
            params.put("userid", "0");
        }
        params.put("app", "Cas");
        params.put("class", "AddFamilyMember");
        if (!TextUtils.isEmpty(homeId)) {
            params.put("user_home_id", homeId);
        }
        params.put("username", name);
        params.put("phone", phone);
        params.put("sign", Md5.md5("CasAddFamilyMember" + Md5.secret));
        DelFamily(ApiConfig.BASE_URL, params, getResources().getString(R.string.loading), 0);
    }

    /**
     * Handles replies for both add and delete. A non-zero status shows the server message, and a
     * success resets page to 1 and fetches the list again.
     */
    private void DelFamily(String url, Map<String, String> data, String msg, final int requstecode) {
        mGankLoader = new Loader();
        Subscription subscription = mGankLoader.getMovie(url, data)
                .subscribe(new Action1<Resultcode>() {
                    @Override
                    public void call(Resultcode resultcode) {
                        progressDialog.dismiss();
                        if (resultcode.status != 0)
                            setToast(resultcode.msg);
                        if (resultcode.status == 0 && requstecode == 0) {
                            page = 1;
                            getlist();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the list is left unchanged and only an error toast is shown.
                        progressDialog.dismiss();
                        setToast(getString(R.string.getdatafailure));
                        throwable.printStackTrace();
                    }
                });
        addSubscription(subscription);
    }
}

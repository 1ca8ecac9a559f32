/*
 * Shows the current user's houses in a list, loaded from the server on create and again after a
 * bind dialog submits. Each successful load replaces the shared list, hands it to the adapter and
 * then stores two preferences derived from it. A non-zero status or a failed request leaves the
 * list and preferences as they were. The title text comes from the intent, and the bar's right
 * button opens the bind dialog.
 */
package com.sl.house_property.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.BindHouseDialog;
import com.sl.house_property.DoConfig;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyPropertyBinding;
import com.sl.house_property.databinding.MyhousrmessageitemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import adapter.BaseRecycleViewAdapter;
import entity.HomelistitemEntity;
import entity.RegisterUser;
import http.ApiConfig;
import my_loader.Loader;
import my_loader.Resultcode;
import rx.functions.Action1;
import tools.Config;
import utils.Md5;
import utils.SPUtils;

/**
 * 我的房产：列出用户绑定的房屋（Cas GetMyAddress），在 BindHouseDialog 里绑定新的房屋后重新列出；
 * 并按列出的房屋记下用户有无房产（DoConfig.FANGCHAN_DATA："0" 无，"1" 有）和当前房屋（DoConfig.MY_HOUST_ADDRESS："地址,wy_id"）。
 */
public class MyPropertyActivity extends BaseActivity<ActivityMyPropertyBinding> {
    /**
     * Filled only by getHouses and read by position in the row callback, so it must match what the
     * adapter was last given.
     */
    private final ArrayList<HomelistitemEntity> list = new ArrayList<>();
    private BaseRecycleViewAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_property;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbr(getIntent().getStringExtra("usertitile"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindHouse();
            }
        }, getString(R.string.profile_bind_house));
        mDataBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecycleViewAdapter(this, R.layout.myhousrmessageitem);
        adapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
            @Override
            public void onBindViewHolder(Object holder, int position) {
                // The adapter hands each row's binding as the holder, so the cast assumes rows
                // inflated from myhousrmessageitem.
                MyhousrmessageitemBinding item = (MyhousrmessageitemBinding) holder;
                item.address.setText(list.get(position).getAddress());
                // The area is shown with a square-metre suffix; for example, 89 becomes "89㎡".
                item.area.setText(list.get(position).getArea() + "㎡");
            }
        });
        mDataBinding.recyclerview.setAdapter(adapter);
        getHouses();
    }

    private String userid() {
        RegisterUser user = Config.getInstance(this).getUser();
        // Falls back to "0" when no user is stored, so requests still carry a userid.
        return user == null ? "0" : user.getUserid();
    }

    private void bindHouse() {
        BindHouseDialog dialog = new BindHouseDialog(this);
        dialog.setUserId(userid());
        dialog.setOnBindHouseListener(new BindHouseDialog.OnBindHouseListener() {
            @Override
            public void onSubmit() {
                // Reloads after a bind so the new house and the updated preferences appear at
                // once.
                getHouses();
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void getHouses() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", userid());
        map.put("app", "Cas");
        map.put("class", "GetMyAddress");
        // The sign is the MD5 of the app and class names joined, followed by the shared secret.
        map.put("sign", Md5.md5("CasGetMyAddress" + Md5.secret));
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();
        addSubscription(new Loader().getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                // A non-zero status shows the server message and keeps the old list.
                if (resultcode.status != 0) {
                    setToast(resultcode.msg);
                    return;
                }
                Gson gson = new Gson();
                list.clear();
                // Round-trips data through a JSON tree to read its "home" array as entities,
                // whatever form the loader parsed it into.
                list.addAll(gson.<ArrayList<HomelistitemEntity>>fromJson(gson.toJsonTree(resultcode.data).getAsJsonObject().get("home"),
                        new TypeToken<ArrayList<HomelistitemEntity>>() {
                        }.getType()));
                adapter.setData(list);
                // Runs after the list is refreshed, since both preferences are derived from it.
                keepHouseState();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                setToast(getString(R.string.getdatafailure));
            }
        }));
    }

    /** 有无房产；当前房屋不在列表里时换成第一套（没有房屋时清空） */
    private void keepHouseState() {
        SPUtils.setSP(this, DoConfig.FANGCHAN_DATA, list.isEmpty() ? "0" : "1");
        String current = SPUtils.getSp(this, DoConfig.MY_HOUST_ADDRESS, "");
        for (HomelistitemEntity house : list) {
            // The stored value is the address, a comma, then wy_id; for example, "X,7" stays if a
            // house X with wy_id 7 is listed.
            if (current.equals(house.getAddress() + "," + house.getWy_id())) {
                return;
            }
        }
        // Reached only when no listed house matches: an empty list stores "", otherwise the first
        // house becomes current.
        SPUtils.setSP(this, DoConfig.MY_HOUST_ADDRESS, list.isEmpty() ? "" : list.get(0).getAddress() + "," + list.get(0).getWy_id());
    }
}

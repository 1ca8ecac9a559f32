/*
 * Lists the user's delivery addresses from an AddressList request and lets the user add more. The
 * list is held as JSONObjects shared by the adapter's bind callback and the click handler. Adding
 * goes through AddAddressActivity with request code 1, and a RESULT_OK reply runs getList again.
 * When the intent extra select is true, tapping a row returns that address as a JSON string under
 * "address" and closes the screen.
 */
package com.sl.house_property.cart;

import adapter.BaseRecycleViewAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityAddressListBinding;
import com.sl.house_property.databinding.ItemAddressBinding;

import entity.RegisterUser;

import http.ApiConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

/**
 * 收货地址：列出和新增；由确认订单打开（select）时点一个地址即选定它，以 "address"（JSON）返回
 */
public class AddressListActivity extends BaseActivity<ActivityAddressListBinding> {

    /**
     * Single list instance: getList clears and refills it, and binding and clicks read from it by
     * position.
     */
    private List<JSONObject> addresses = new ArrayList<>();
    private BaseRecycleViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from the "usertitile" extra, so callers choose the heading.
        setAbr(getIntent().getStringExtra("usertitile"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");

        mDataBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecycleViewAdapter<ItemAddressBinding>(this, R.layout.item_address);
        adapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView<ItemAddressBinding>() {
            @Override
            public void onBindViewHolder(ItemAddressBinding binding, int position) {
                JSONObject address = addresses.get(position);
                binding.tvName.setText(address.optString("name"));
                binding.tvPhone.setText(address.optString("phone"));
                binding.tvAddress.setText(address.optString("address"));
            }
        });
        // Without select, rows get no click handler and the screen only displays addresses.
        if (getIntent().getBooleanExtra("select", false)) {
            adapter.setOnItemClickListener(new BaseRecycleViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The whole JSONObject is serialized, so the caller receives every field the
                    // server sent for that address.
                    setResult(RESULT_OK, new Intent().putExtra("address", addresses.get(position).toString()));
                    finish();
                }
            });
        }
        mDataBinding.rv.setAdapter(adapter);

        mDataBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(new Intent(AddressListActivity.this, AddAddressActivity.class), 1);
            }
        });
        getList();
    }

    private void getList() {
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> map = new HashMap<>();
        map.put("userid", user != null ? user.getUserid() : "0");
        map.put("app", "Store");
        map.put("class", "AddressList");
        map.put("sign", Md5.md5("StoreAddressList" + Md5.secret));
        addSubscription(new Loader().getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                // No progress dialog here; an error status shows the message and leaves the
                // current list as it is.
                if (resultcode.status != 0) {
                    setToast(1, resultcode.msg);
                    return;
                }
                try {
                    // data is turned back into JSON with Gson and read with org.json, expecting an
                    // object whose "address" key holds an array. If that key is missing or not an
                    // array, the exception is caught before clear runs, so the shown list stays
                    // unchanged.
                    JSONArray list = new JSONObject(new Gson().toJson(resultcode.data)).getJSONArray("address");
                    addresses.clear();
                    for (int i = 0; i < list.length(); i++) {
                        addresses.add(list.getJSONObject(i));
                    }
                    // The same list instance is handed to the adapter after it is refilled.
                    adapter.setData(addresses);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                setToast(2, getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add reloads; leaving the form any other way changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getList();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_list;
    }
}

/*
 * Checkout screen for either a direct purchase or a cart settlement. It loads the goods, total and
 * default address, lets the user choose another address, submits the order and hands off to
 * payment. goodsParams holds the purchase fields from the intent and is copied into every request,
 * so the keys request adds never end up in it. SettleInfo fills in the goods and the address, and
 * SubmitOrder returns order_sn and amount for MyPayActivity. Any return from payment ends this
 * screen with RESULT_OK.
 */
package com.sl.house_property.order;

import adapter.BaseRecycleViewAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.cart.AddressListActivity;
import com.sl.house_property.databinding.ActivitySettleBinding;
import com.sl.house_property.databinding.ItemSubmitOrderBinding;
import com.sl.house_property.user.MyPayActivity;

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
 * 确认订单：立即购买（goodsType 1：goods_id、product_code、sale_num）或购物车结算（goodsType 2：cart_id），
 * 显示商品、合计和收货地址，提交订单后去支付
 */
public class SettleActivity extends BaseActivity<ActivitySettleBinding> {

    /**
     * Request codes that let onActivityResult tell the address picker's reply from the payment
     * screen's.
     */
    private static final int CHOOSE_ADDRESS = 1;
    private static final int PAY = 2;

    /** 所买商品的请求字段 */
    private Map<String, String> goodsParams = new HashMap<>();
    /**
     * Goods rows from the SettleInfo response, as raw JSON objects indexed by adapter position.
     */
    private List<JSONObject> goods = new ArrayList<>();
    /**
     * address_id of the chosen address; while it is null, submission is blocked until SettleInfo
     * or the picker supplies one.
     */
    private String addressId;
    private BaseRecycleViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbr("确认订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");

        Intent intent = getIntent();
        // Any value other than 2 is treated as a direct purchase.
        int goodsType = intent.getIntExtra("goodsType", 1);
        goodsParams.put("goodsType", goodsType + "");
        if (goodsType == 2) {
            // Extras are passed through as strings; a missing extra puts null into the map.
            goodsParams.put("cart_id", intent.getStringExtra("cart_id"));
        } else {
            goodsParams.put("goods_id", intent.getStringExtra("goods_id"));
            goodsParams.put("product_code", intent.getStringExtra("product_code"));
            goodsParams.put("sale_num", intent.getStringExtra("sale_num"));
        }

        mDataBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecycleViewAdapter<ItemSubmitOrderBinding>(this, R.layout.item_submit_order);
        adapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView<ItemSubmitOrderBinding>() {
            @Override
            public void onBindViewHolder(ItemSubmitOrderBinding binding, int position) {
                JSONObject row = goods.get(position);
                Glide.with(SettleActivity.this).load(row.optString("thumb")).into(binding.ivGoods);
                binding.tvGoodsName.setText(row.optString("title"));
                binding.tvInfo2.setText(row.optString("property"));
                binding.tvPrice.setText("¥" + row.optString("sale_price"));
                binding.tvNum.setText("x" + row.optString("sale_num"));
            }
        });
        mDataBinding.rv.setAdapter(adapter);

        mDataBinding.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettleActivity.this, AddressListActivity.class);
                intent.putExtra("usertitile", "选择收货地址");
                intent.putExtra("select", true);
                // The choice comes back in onActivityResult under CHOOSE_ADDRESS, as a JSON string
                // in the address extra.
                startActivityForResult(intent, CHOOSE_ADDRESS);
            }
        });

        mDataBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressId == null) {
                    setToast("请选择收货地址");
                    return;
                }
                // Works on a copy, so address_id and the common request fields go only into this
                // one-off map.
                Map<String, String> map = new HashMap<>(goodsParams);
                map.put("address_id", addressId);
                request("SubmitOrder", map);
            }
        });

        // Initial load; the copy keeps userid, app, class and sign out of goodsParams.
        request("SettleInfo", new HashMap<>(goodsParams));
    }

    /**
     * Adds the same common fields as the other Store requests: userid ("0" without a user), app,
     * class, and an MD5 sign over "Store", the class name and the shared secret.
     */
    private void request(final String cls, Map<String, String> map) {
        RegisterUser user = Config.getInstance(this).getUser();
        map.put("userid", user != null ? user.getUserid() : "0");
        map.put("app", "Store");
        map.put("class", cls);
        map.put("sign", Md5.md5("Store" + cls + Md5.secret));
        progressDialog.setMessage(getString(R.string.requsting));
        progressDialog.show();
        addSubscription(new Loader().getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                // A non-zero status shows the server message for either class and changes nothing
                // else.
                if (resultcode.status != 0) {
                    setToast(1, resultcode.msg);
                    return;
                }
                try {
                    // data is re-serialised with Gson so org.json can read it; a missing field
                    // throws JSONException, which is only logged.
                    JSONObject data = new JSONObject(new Gson().toJson(resultcode.data));
                    if (cls.equals("SettleInfo")) {
                        showGoods(data);
                    } else {
                        // Any class other than SettleInfo is handled as a SubmitOrder reply.
                        pay(data.getString("order_sn"), data.getString("amount"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                setToast(2, getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        }));
    }

    private void showGoods(JSONObject data) throws JSONException {
        // goods and amount are required; address is optional, and a missing address resets the
        // selection.
        JSONArray rows = data.getJSONArray("goods");
        goods.clear();
        for (int i = 0; i < rows.length(); i++) {
            goods.add(rows.getJSONObject(i));
        }
        adapter.setData(goods);
        mDataBinding.tvAmount.setText("合计：¥" + data.getString("amount"));
        showAddress(data.optJSONObject("address"));
    }

    private void showAddress(JSONObject address) {
        // A null address clears addressId, so submitting asks for an address again.
        if (address == null) {
            addressId = null;
            mDataBinding.tvName.setText("请选择收货地址");
            mDataBinding.tvAddress.setText("");
        } else {
            addressId = address.optString("address_id");
            mDataBinding.tvName.setText(address.optString("name") + "  " + address.optString("phone"));
            mDataBinding.tvAddress.setText(address.optString("address"));
        }
    }

    private void pay(String orderSn, String amount) {
        Intent intent = new Intent(this, MyPayActivity.class);
        intent.putExtra("payNumber", amount);
        intent.putExtra("title", "订单支付");
        intent.putExtra("feeCategory", "5");
        intent.putExtra("orderSn", orderSn);
        // The reply comes back under PAY; by this point the order already exists, whether or not
        // payment succeeds.
        startActivityForResult(intent, PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_ADDRESS && resultCode == RESULT_OK && data != null) {
            try {
                // Invalid JSON is only logged, and the previously shown address stays.
                showAddress(new JSONObject(data.getStringExtra("address")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == PAY) {
            setToast(resultCode == 1 ? "支付成功" : "订单未支付，可在我的订单中付款");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_settle;
    }
}

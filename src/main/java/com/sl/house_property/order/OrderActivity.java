/*
 * Shows the user's orders for the role and state given by the type and orderType extras, each as a
 * card with a nested list of its goods. Every network call goes through request, which adds the
 * user id, the Store app name, the class name and an MD5 sign. An OrderList result replaces
 * orders. A CancelOrder result, or a return from payment with result 1, triggers a fresh
 * OrderList. The pay and cancel buttons appear only for bought orders that are awaiting payment.
 */
package com.sl.house_property.order;

import adapter.BaseRecycleViewAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityOrderBinding;
import com.sl.house_property.databinding.ItemOrderBinding;
import com.sl.house_property.databinding.ItemOrderItemBinding;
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
 * 我的订单：type 1 我买到的，2 我卖出的；orderType 1 待付款，2 待发货，3 待收货，4 已完成。
 * 买到的待付款订单可以付款或取消
 */
public class OrderActivity extends BaseActivity<ActivityOrderBinding> {

    /**
     * 1 for bought, 2 for sold; any value other than 2 gets the bought title.
     */
    private int type;
    /**
     * Must be between 1 and the length of order_states, because it is used as states[orderType -
     * 1].
     */
    private int orderType;
    /**
     * Orders as raw JSON objects from the last OrderList response, indexed by adapter position.
     */
    private List<JSONObject> orders = new ArrayList<>();
    private BaseRecycleViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 1);
        orderType = getIntent().getIntExtra("orderType", 1);
        final String[] states = getResources().getStringArray(R.array.order_states);
        setAbr((type == 2 ? "我卖出的-" : "我买到的-") + states[orderType - 1], new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");

        mDataBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecycleViewAdapter<ItemOrderBinding>(this, R.layout.item_order);
        adapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView<ItemOrderBinding>() {
            @Override
            public void onBindViewHolder(ItemOrderBinding binding, int position) {
                final JSONObject order = orders.get(position);
                // The card layout's checkbox is not used on this screen.
                binding.cbCheck.setVisibility(View.GONE);
                binding.tvUsername.setText(order.optString("nickname"));
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.head);
                options.error(R.mipmap.head);
                Glide.with(OrderActivity.this).load(order.optString("avatar")).apply(options).into(binding.ivHead);

                // Collects the goods rows and adds up their sale_num into a piece count; a missing
                // goods array gives an empty list and 0 pieces. For example, rows with sale_num 2
                // and 3 show 共5件商品.
                final List<JSONObject> goods = new ArrayList<>();
                int pieces = 0;
                JSONArray rows = order.optJSONArray("goods");
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    goods.add(rows.optJSONObject(i));
                    pieces += rows.optJSONObject(i).optInt("sale_num");
                }
                // A new layout manager and adapter are made on every bind, so a recycled card
                // never shows another order's goods.
                binding.rv.setLayoutManager(new LinearLayoutManager(OrderActivity.this));
                BaseRecycleViewAdapter itemAdapter = new BaseRecycleViewAdapter<ItemOrderItemBinding>(OrderActivity.this, R.layout.item_order_item);
                itemAdapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView<ItemOrderItemBinding>() {
                    @Override
                    public void onBindViewHolder(ItemOrderItemBinding binding, int position) {
                        JSONObject row = goods.get(position);
                        Glide.with(OrderActivity.this).load(row.optString("thumb")).into(binding.ivGoods);
                        binding.tvGoodsName.setText(row.optString("title"));
                        binding.tvInfo2.setText(row.optString("property"));
                        binding.tvPrice.setText("¥" + row.optString("sale_price"));
                        binding.tvNum.setText("x" + row.optString("sale_num"));
                    }
                });
                itemAdapter.setData(goods);
                binding.rv.setAdapter(itemAdapter);

                binding.tvInfo.setText("共" + pieces + "件商品  " + states[orderType - 1]);
                binding.tvAmount.setText("合计：¥" + order.optString("amount"));
                // The buttons are visible only when type is 1 and orderType is 1; their listeners
                // are set in every case, but hidden buttons cannot be tapped.
                int buttons = type == 1 && orderType == 1 ? View.VISIBLE : View.GONE;
                binding.btnFk.setVisibility(buttons);
                binding.btnCancel.setVisibility(buttons);
                binding.btnFk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderActivity.this, MyPayActivity.class);
                        // Passes the order's amount and order_sn to MyPayActivity with fee
                        // category 5, under request code 1, which onActivityResult checks.
                        intent.putExtra("payNumber", order.optString("amount"));
                        intent.putExtra("title", "订单支付");
                        intent.putExtra("feeCategory", "5");
                        intent.putExtra("orderSn", order.optString("order_sn"));
                        startActivityForResult(intent, 1);
                    }
                });
                binding.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("order_sn", order.optString("order_sn"));
                        // Goes through request, whose callback reloads the list whatever the
                        // cancel outcome.
                        request("CancelOrder", map);
                    }
                });
            }
        });
        mDataBinding.rv.setAdapter(adapter);
        getList();
    }

    /**
     * Builds a new map each time, because request adds its own keys to the map it receives.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");
        map.put("orderType", orderType + "");
        request("OrderList", map);
    }

    /**
     * Adds the common fields to the caller's map, shows the progress dialog and subscribes.
     * Without a logged-in user the id sent is "0". For class OrderList, the sign is the MD5 of
     * "StoreOrderList" followed by the shared secret.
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
                // CancelOrder is checked before status, so even a failed cancel shows the server
                // message and then refreshes the list.
                if (cls.equals("CancelOrder")) {
                    setToast(1, resultcode.status == 0 ? "订单已取消" : resultcode.msg);
                    getList();
                } else if (resultcode.status != 0) {
                    setToast(1, resultcode.msg);
                } else {
                    try {
                        // resultcode.data is re-serialised with Gson so org.json can read the
                        // order array. A missing order key throws before orders.clear(), and the
                        // exception is only logged, so the current list stays on screen.
                        JSONArray list = new JSONObject(new Gson().toJson(resultcode.data)).getJSONArray("order");
                        orders.clear();
                        for (int i = 0; i < list.length(); i++) {
                            orders.add(list.getJSONObject(i));
                        }
                        adapter.setData(orders);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the payment screen; only a result code of 1 reloads the list.
        if (requestCode == 1 && resultCode == 1) {
            getList();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order;
    }
}

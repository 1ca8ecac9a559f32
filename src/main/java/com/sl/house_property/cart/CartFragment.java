/*
 * Shows the signed-in user's shopping cart as a list of shops, each with a nested list of goods,
 * and lets the user tick goods, change quantities, delete goods or send them to checkout. getData
 * fetches the cart into cartEntities, which the outer adapter and every nested adapter read. Every
 * tick handler writes check flags into that same list, and countAmount then sums the ticked lines
 * into the total label and the settle button's count. Deletes and quantity changes go through
 * editGoods, which posts to the server and refetches the cart after a delete or any failure.
 * intRecycleView must run before the first refresh, because getData casts the adapter it installs.
 */
package com.sl.house_property.cart;

import adapter.BaseRecycleViewAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.BaseFragment;
import com.sl.house_property.R;
import com.sl.house_property.databinding.FragmentCartBinding;
import com.sl.house_property.databinding.ItemCartBinding;
import com.sl.house_property.databinding.ItemCartCartBinding;
import com.sl.house_property.order.SettleActivity;

import entity.CartEntity;
import entity.RegisterUser;

import http.ApiConfig;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

public class CartFragment extends BaseFragment<FragmentCartBinding> {


    /**
     * Shops returned by the last fetch, each holding its goods. The check flags on shops and goods
     * are the only record of the selection, and getData replaces the whole list.
     */
    private ArrayList<CartEntity> cartEntities;
    private double amount = 0.00;

    BaseActivity baseActivity;
    /**
     * Created anew on every getData call and reused by editGoods, so getData must have run at
     * least once before any edit is sent.
     */
    private Loader loader;
    /**
     * Shared by every editGoods call; it is shown before the request and dismissed in both the
     * success and the error callback.
     */
    private ProgressDialog progressDialog;

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static CartFragment newInstance() {

        Bundle args = new Bundle();
        CartFragment fragment = new CartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreateVew(LayoutInflater inflater, Bundle savedInstanceState) {
        super.onCreateVew(inflater, savedInstanceState);
        // The host is assumed to be a BaseActivity, whose subscription list and toast helper the
        // network calls use.
        baseActivity = (BaseActivity) getActivity();
        progressDialog = new ProgressDialog(baseActivity);

        // Must come before autoRefresh below: it installs the adapter that getData casts, and it
        // sets cartEntities to an empty list so the click handlers never see null.
        intRecycleView();

        mDataBinding.dw.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });

        // Starts the refresh animation, which fires the listener above and so performs the first
        // cart fetch.
        mDataBinding.dw.autoRefresh();

        mDataBinding.tvManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every tick is cleared before the mode switches, so goods picked for checkout are
                // not carried into delete mode, and the reverse.
                if (!cartEntities.isEmpty()) {
                    for (int i = 0; i < cartEntities.size(); i++) {
                        cartEntities.get(i).setCheck(false);
                        for (int j = 0; j < cartEntities.get(i).getList().size(); j++) {
                            cartEntities.get(i).getList().get(j).setCheck(false);
                        }
                    }
                }
                amount = 0.00;
                mDataBinding.cbAll.setChecked(false);
                mDataBinding.rec.getAdapter().notifyDataSetChanged();
                countAmount();


                // The mode lives only in the label text. While the label shows the first text the
                // footer is in settle mode; a click swaps to the second text, hides the total and
                // settle button, and shows the delete button.
                if (mDataBinding.tvManager.getText().equals("管理")) {

                    mDataBinding.tvManager.setText("完成");
                    mDataBinding.tvAmount.setVisibility(View.GONE);

                    mDataBinding.btnDelete.setVisibility(View.VISIBLE);
                    mDataBinding.btnSettle.setVisibility(View.GONE);
                    mDataBinding.tvT.setVisibility(View.GONE);

                } else {

                    mDataBinding.tvManager.setText("管理");
                    mDataBinding.tvAmount.setVisibility(View.VISIBLE);

                    mDataBinding.btnDelete.setVisibility(View.GONE);
                    mDataBinding.btnSettle.setVisibility(View.VISIBLE);
                    mDataBinding.tvT.setVisibility(View.VISIBLE);

                }
            }
        });


        mDataBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cartEntities.isEmpty()) {
                    // Collects the cart_id of every ticked item across all shops into a
                    // comma-separated string, so ticked ids 5 and 9 give "5,9". The first id
                    // starts the builder, so no leading comma appears.
                    StringBuilder cartId = new StringBuilder();
                    for (int i = 0; i < cartEntities.size(); i++) {
                        for (int j = 0; j < cartEntities.get(i).getList().size(); j++) {
                            if (cartEntities.get(i).getList().get(j).isCheck()) {
                                if (cartId.toString().equals("")) {
                                    cartId = new StringBuilder(cartEntities.get(i).getList().get(j).getCart_id());
                                } else {
                                    cartId.append(",");
                                    cartId.append(cartEntities.get(i).getList().get(j).getCart_id());
                                }
                            }
                        }
                    }

                    if (!cartId.toString().equals("")) {
                        // Action 1 removes the listed lines. Nothing is sent when no item is
                        // ticked, and editGoods refetches the cart after the reply.
                        editGoods(1, cartId.toString(), 0);
                    }
                }
            }
        });


        // By the time onClick runs the checkbox has already toggled, so isChecked is the new
        // state, and it is pushed down to every shop and item.
        mDataBinding.cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String amount = "0.00";

                int total = 0;

                for (int i = 0; i < cartEntities.size(); i++) {
                    cartEntities.get(i).setCheck(mDataBinding.cbAll.isChecked());
                    for (int j = 0; j < cartEntities.get(i).getList().size(); j++) {
                        cartEntities.get(i).getList().get(j).setCheck(mDataBinding.cbAll.isChecked());
                        if (cartEntities.get(i).getList().get(j).isCheck()) {

                            // Price times quantity is summed in BigDecimal, so "12.50" × "2" plus
                            // "3.00" × "1" gives "28.00", and the count adds the quantities to 3.
                            amount = new BigDecimal(amount).add(new BigDecimal(cartEntities.get(i).getList().get(j).getSale_price()).multiply(new BigDecimal(cartEntities.get(i).getList().get(j).getSale_num()))).toPlainString();
                            total = total + Integer.parseInt(cartEntities.get(i).getList().get(j).getSale_num());
                        }
                    }
                }

                mDataBinding.tvAmount.setText(amount);

                mDataBinding.btnSettle.setText("结算(" + total + ")");
                mDataBinding.cbAll.setChecked(mDataBinding.cbAll.isChecked());
                mDataBinding.rec.getAdapter().notifyDataSetChanged();
            }
        });


        mDataBinding.btnSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!cartEntities.isEmpty()) {

                    // Same id collection as the delete button.
                    StringBuilder cartId = new StringBuilder();

                    for (int i = 0; i < cartEntities.size(); i++) {
                        for (int j = 0; j < cartEntities.get(i).getList().size(); j++) {
                            if (cartEntities.get(i).getList().get(j).isCheck()) {
                                if (cartId.toString().equals("")) {
                                    cartId = new StringBuilder(cartEntities.get(i).getList().get(j).getCart_id());
                                } else {
                                    cartId.append(",");
                                    cartId.append(cartEntities.get(i).getList().get(j).getCart_id());
                                }
                            }
                        }
                    }

                    if (!cartId.toString().equals("")) {
                        Intent intent = new Intent(getContext(), SettleActivity.class);
                        // cart_id carries the ticked lines. Request code 19 is matched in
                        // onActivityResult to reload the cart when checkout returns.
                        intent.putExtra("goodsType", 2);
                        intent.putExtra("cart_id", cartId.toString());
                        startActivityForResult(intent, 19);
                    }
                }
            }
        });

    }


    /**
     * Fetches the cart and replaces cartEntities. It runs on pull-to-refresh, on the first auto
     * refresh, when the fragment is shown again, after checkout returns, and after a delete or a
     * failed edit.
     */
    private void getData() {
        RegisterUser registerUser = Config.getInstance(getContext()).getUser();

        Map<String, String> map = new HashMap<>();

        if (registerUser != null) {
            map.put("userid", registerUser.getUserid());
        }else {
            // Without a stored user the request is still sent, with userid "0".
            map.put("userid","0");
        }

        map.put("app", "Goods");
        map.put("class", "GetCart");

        // The signature hashes the app and class values, joined in that order, together with
        // Md5.secret. editGoods follows the same scheme with its own class value.
        map.put("sign", Md5.md5("GoodsGetCart" + Md5.secret));

        loader = new Loader();
        baseActivity.addSubscription(loader.getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {

                // The refresh and load-more spinners are stopped on both the success path and the
                // error path.
                mDataBinding.dw.finishRefresh();
                mDataBinding.dw.finishLoadMore();

                if (resultcode.status != 0) {
                    baseActivity.setToast(1, resultcode.msg);
                }

                if (resultcode.status == 0) {
                    // data arrives as a Gson LinkedTreeMap, so it is re-serialized to JSON text;
                    // the "cart" array is then pulled out and parsed into CartEntity objects.
                    String json = new Gson().toJson((LinkedTreeMap) resultcode.data);

                    try {
                        JSONObject jsonObject = new JSONObject(json);

                        JSONArray jsonArray = jsonObject.getJSONArray("cart");

                        Type type = new TypeToken<ArrayList<CartEntity>>() {
                        }.getType();

                        cartEntities = new Gson().fromJson(jsonArray.toString(), type);

                        ((BaseRecycleViewAdapter) mDataBinding.rec.getAdapter()).setData(cartEntities);
                        // With a new list in place, the select-all box is cleared and the totals
                        // are recomputed from whatever ticks the new entities carry.
                        mDataBinding.cbAll.setChecked(false);
                        countAmount();

                    } catch (JSONException e) {
                        // A malformed response is only logged, and the previous list and totals
                        // stay on screen.
                        e.printStackTrace();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mDataBinding.dw.finishRefresh();
                mDataBinding.dw.finishLoadMore();
                baseActivity.setToast(2, getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        }));
    }


    /**
     * Sets up the outer shop list. Each bound row builds its own nested adapter for that shop's
     * goods, so nested adapters and their listeners are recreated on every bind.
     */
    private void intRecycleView() {

        LinearLayoutManager manager = new LinearLayoutManager(baseActivity);
        mDataBinding.rec.setLayoutManager(manager);

        BaseRecycleViewAdapter adapter = new BaseRecycleViewAdapter<ItemCartBinding>(baseActivity, R.layout.item_cart);
        mDataBinding.rec.setAdapter(adapter);

        cartEntities = new ArrayList<CartEntity>();

        adapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView<ItemCartBinding>() {
            @Override
            public void onBindViewHolder(ItemCartBinding binding, final int position) {
                // Skips rows whose position is past the end of cartEntities.
                if (position < cartEntities.size()) {
                    final CartEntity entity = cartEntities.get(position);
                    binding.cbCheck.setChecked(entity.isCheck());
                    binding.tvUsername.setText(entity.getNickname());

                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.head);
                    options.error(R.mipmap.head);
                    Glide.with(getContext()).load(entity.getAvatar())
                            .apply(options)
                            .into(binding.ivHead);


                    binding.itemRec.setLayoutManager(new LinearLayoutManager(baseActivity));
                    final BaseRecycleViewAdapter adapter1 = new BaseRecycleViewAdapter<ItemCartCartBinding>(baseActivity, R.layout.item_cart_cart);
                    adapter1.setData(entity.getList());
                    binding.itemRec.setAdapter(adapter1);

                    // Tapping a shop header flips the shop's tick and copies it to all of its
                    // goods. Select-all is then ticked only if every shop is ticked.
                    binding.ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            cartEntities.get(position).setCheck(!cartEntities.get(position).isCheck());

                            for (int i = 0; i < cartEntities.get(position).getList().size(); i++) {
                                cartEntities.get(position).getList().get(i).setCheck(cartEntities.get(position).isCheck());
                            }

                            boolean isCheckAll = true;
                            for (int i = 0; i < cartEntities.size(); i++) {
                                if (!cartEntities.get(i).isCheck()) {
                                    isCheckAll = false;
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            mDataBinding.cbAll.setChecked(isCheckAll);

                            countAmount();

                        }
                    });


                    adapter1.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView<ItemCartCartBinding>() {
                        @Override
                        public void onBindViewHolder(ItemCartCartBinding binding, final int position1) {
                            if (position1 < entity.getList().size()) {

                                binding.cb.setChecked(entity.getList().get(position1).isCheck());

                                binding.tvGoodsName.setText(entity.getList().get(position1).getGoods_detail());
                                binding.tvInfo2.setText(entity.getList().get(position1).getProperty());

                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.mipmap.icon_default_rectangle);
                                options.error(R.mipmap.icon_default_rectangle);
                                Glide.with(getContext()).load(entity.getList().get(position1).getThumb())
                                        .apply(options)
                                        .into(binding.ivGoods);

                                binding.tvPrice.setText("¥" + entity.getList().get(position1).getSale_price());

                                // An empty quantity string leaves the quantity view as it is
                                // instead of reaching parseInt.
                                if (!entity.getList().get(position1).getSale_num().isEmpty()) {
                                    binding.amountView.changeAmount(Integer.parseInt(entity.getList().get(position1).getSale_num()));
                                }
                                // A quantity change first updates the local item, so countAmount
                                // sees the new number, and then sends action 2 with the new count.
                                // A successful reply does not refetch, so the local value stands.
                                binding.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                                    @Override
                                    public void onAmountChange(View view, int amount) {
                                        entity.getList().get(position1).setSale_num(String.valueOf(amount));
                                        editGoods(2, entity.getList().get(position1).getCart_id(), amount);
                                        countAmount();
                                    }
                                });

                            }

                        }
                    });

                    // Tapping a goods row flips its tick and then derives the ticks above it. The
                    // shop is ticked only when all of its goods are, and select-all only when all
                    // shops are. Unticking one of three goods, for example, unticks its shop and
                    // the select-all box.
                    adapter1.setOnItemClickListener(new BaseRecycleViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int positionItem) {
                            cartEntities.get(position).getList().get(positionItem).setCheck(!cartEntities.get(position).getList().get(positionItem).isCheck());

                            adapter1.notifyDataSetChanged();

                            boolean isCheckAll = true;
                            for (int i = 0; i < cartEntities.get(position).getList().size(); i++) {
                                if (!cartEntities.get(position).getList().get(i).isCheck()) {
                                    isCheckAll = false;
                                    break;
                                }
                            }
                            cartEntities.get(position).setCheck(isCheckAll);
                            adapter.notifyDataSetChanged();


                            isCheckAll = true;
                            for (int i = 0; i < cartEntities.size(); i++) {
                                if (!cartEntities.get(i).isCheck()) {
                                    isCheckAll = false;
                                    break;
                                }
                            }
                            mDataBinding.cbAll.setChecked(isCheckAll);


                            countAmount();


                        }
                    });
                }
            }
        });
    }


    /**
     * 按选中的商品重算合计和结算件数
     */
    private void countAmount() {
        // Starting from "0.00" keeps two decimal places in the sum, so "9.90" × "3" yields
        // "29.70". Each price and quantity must be a numeric string, because BigDecimal and
        // parseInt both read them.
        String amount = "0.00";

        int total = 0;

        for (int i = 0; i < cartEntities.size(); i++) {
            for (int j = 0; j < cartEntities.get(i).getList().size(); j++) {
                if (cartEntities.get(i).getList().get(j).isCheck()) {

                    amount = new BigDecimal(amount).add(new BigDecimal(cartEntities.get(i).getList().get(j).getSale_price()).multiply(new BigDecimal(cartEntities.get(i).getList().get(j).getSale_num()))).toPlainString();
                    total = total + Integer.parseInt(cartEntities.get(i).getList().get(j).getSale_num());

                }
            }
        }

        mDataBinding.tvAmount.setText(amount);

        // The count in the button is the total quantity of ticked goods, not the number of ticked
        // lines.
        mDataBinding.btnSettle.setText("结算(" + total + ")");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The cart is refetched each time the fragment becomes visible again.
        if (!hidden) {
            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 19, which the settle button uses, triggers a reload, and it reloads
        // whatever the result code is.
        if (requestCode == 19) {
            getData();
        }
    }

    /**
     * Sends one cart edit. Action 1 comes from the delete button with a comma-separated id list;
     * action 2 comes from a quantity change with a single id and the new count in "num". Only
     * action 2 sends num.
     */
    private void editGoods(final int action, String cart_id, final int amount) {

        progressDialog.setMessage("提交中...");
        progressDialog.show();

        RegisterUser registerUser = Config.getInstance(getContext()).getUser();

        Map<String, String> map = new HashMap<>();

        if (registerUser != null) {
            map.put("userid", registerUser.getUserid());
        }else {
            map.put("userid","0");
        }

        map.put("app", "Goods");
        map.put("class", "CartAction");
        map.put("action", action + "");
        map.put("cart_id", cart_id);
        if (action == 2) {
            map.put("num", amount + "");
        }
        map.put("sign", Md5.md5("GoodsCartAction" + Md5.secret));


        baseActivity.addSubscription(loader.getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();

                if (resultcode.status == 0) {
                    Toast.makeText(baseActivity, resultcode.msg, Toast.LENGTH_SHORT).show();

                    // A successful delete refetches the cart to drop the removed lines. A
                    // successful quantity change keeps the local state.
                    if (action == 1) {

                        getData();

                    }
                } else {
                    // A rejected edit refetches the cart, so local quantities and ticks fall back
                    // to the server's copy.
                    Toast.makeText(baseActivity, resultcode.msg, Toast.LENGTH_SHORT).show();
                    getData();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                baseActivity.setToast(2, getString(R.string.getdatafailure));
                // A network error also refetches, which restores the server state for any quantity
                // already changed locally.
                getData();
            }
        }));

    }


}

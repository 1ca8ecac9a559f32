/*
 * Lets the user pick one home from a paged list loaded from the server, choose an amount either by
 * typing it or from a fixed set of preset amounts, and then opens the payment screen with those
 * choices. onCreate sets up the toolbar, the amount field's filter and watcher, the preset
 * selector, the list adapter and the first request. getlist builds the signed request parameters
 * and getGankList runs the request; on success, the returned homes go through
 * pageRecycleVerization into homegridentityvArrayList and the page counter moves forward. That
 * list is shared by the adapter, which binds rows from it and toggles their select flags, and by
 * the confirm handler, which checks those flags. The money field and simpleEntity carry the chosen
 * preset amount and the last tapped row to the payment screen.
 */
package com.sl.house_property.f2;

import adapter.BaseRecycleViewAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.dalong.refreshlayout.OnRefreshListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ElectricChargeFeeBinding;
import com.sl.house_property.databinding.FeelistitemBinding;
import com.sl.house_property.f3.MyFeeBillHistory;
import com.sl.house_property.user.MyPayActivity;

import entity.HomeEntity;
import entity.PayFessEentity;
import entity.RegisterUser;

import http.ApiConfig;

import imageselector.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import my_view.tao_bao_refresh.FullyGridLayoutManager;
import my_view.two_recy_view.ChooseMoneyLayout;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

/**
 * Screen for choosing a home and an amount for an electricity charge before payment; the layout
 * comes from getLayoutResId.
 */
public class ElectricChargeActivity extends BaseActivity<ElectricChargeFeeBinding> {

    //选中的条目，传给支付页面
    private HomeEntity simpleEntity = null;
    //下拉刷新/上拉加载
    private OnRefreshListener onrefalshlister = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Refresh starts again from page 1. getGankList only accepts a response whose request
            // code equals the current page, so resetting the counter first keeps the answer from
            // being dropped.
            page = 1;
            getlist(page, pageSize);
            // The refresh spinner is stopped after a fixed 2 seconds, whether or not the request
            // has finished.
            mDataBinding.taobaoRefreshLayout
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                        }
                    }, 2000);
        }

        @Override
        public void onLoadMore() {
            // Load-more reuses the current page value, which the success handler raises after each
            // non-empty result, so each call asks for the page after the last one shown.
            getlist(page, pageSize);
            mDataBinding.taobaoRefreshLayout
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // As with refresh, the load-more indicator stops after a fixed delay,
                            // here 3 seconds, not when the data arrives.
                            mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                        }
                    }, 3000);
        }
    };

    //迪卡选择金额
    private ChooseMoneyLayout moneyChoseMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from the "titile" extra. The first listener closes the screen, and the
        // last one, paired with the "缴费记录" label, opens the fee history screen with that same text
        // as its title.
        setAbr(getIntent().getStringExtra("titile"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ElectricChargeActivity.this, MyFeeBillHistory.class);
                intent.putExtra("usertitile", "缴费记录");
                startActivity(intent);
            }
        }, "缴费记录");
        mDataBinding.inputMoney.clearFocus();
        mDataBinding.inputMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The second call replaces the first, so the field accepts digits and a decimal point.
        mDataBinding.inputMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);


        InputFilter[] filters = {new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // When a lone "." is typed into an empty field, "0." is inserted in its place, so
                // the text never starts with a dot.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // The substring from the dot includes the dot itself, so a length of 3 means
                    // two decimal places are already present. For example, "12.34" rejects another
                    // digit typed after the dot by returning "", but still allows digits typed
                    // before it.
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3 && dstart > index) {
                        return "";
                    }
                }
                // Returning null keeps the typed text unchanged.
                return null;
            }
        }};
        mDataBinding.inputMoney.setFilters(filters);
        mDataBinding.inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                // A positive typed amount clears the preset selection by passing position -1, so
                // the typed value becomes the visible choice.
                if (!StringUtils.isEmptyString(temp) && Float.parseFloat(temp) > 0) {
                    moneyChoseMoney.setDefaultPositon(-1);
                }
            }
        });
        // The preset selector is set up here. The progress dialog is created before getlist
        // because getGankList uses it straight away.
        initData();
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setMessage(getString(R.string.loading));
        mDataBinding.taobaoRefreshLayout.setOnRefreshListener(onrefalshlister);
        intRecycleVerization();
        page = 0;
        // The first load is requested with the page counter at 0.
        getlist(page, pageSize);

        mDataBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String inputmoney = mDataBinding.inputMoney.getText().toString();

                Intent intent = new Intent(ElectricChargeActivity.this, MyPayActivity.class);

                boolean isselect = false;

                // Payment requires a selected row; the row click handler keeps at most one row
                // selected at a time.
                int mlength = homegridentityvArrayList.size();
                for (int i = 0; i < mlength; i++) {

                    if (homegridentityvArrayList.get(i).isSelect()) {
                        isselect = true;
                        break;
                    }
                }

                if (!isselect) {
                    setToast(getResources().getString(R.string.fee_select_tip));
                    return;
                }


                // A positive typed amount is enough. Otherwise a preset must be checked, because
                // money is 0 when none is.
                if (inputmoney.isEmpty() || Double.parseDouble(inputmoney) <= 0) {

                    if (money == 0) {
                        setToast(getResources().getString(R.string.fee_money_tip));
                        return;
                    }

                }

                intent.putExtra("usermessage", simpleEntity);

                // A typed value wins over a preset. With an empty field and the 50 preset checked,
                // payNumber is "50.0", because money is a double; typing "12.5" sends "12.5".
                if (!inputmoney.isEmpty() && Double.parseDouble(inputmoney) > 0) {
                    //输入的金额
                    intent.putExtra("payNumber", "" + Double.parseDouble(inputmoney));
                } else {
                    //迪卡选择的充值金额
                    intent.putExtra("payNumber", money + "");
                }

                intent.putExtra("title", "缴费");
                // The fee category is fixed to "2", while feeType is passed on unchanged from the
                // intent that started this screen.
                intent.putExtra("feeCategory", "2"); // 费用类别
                intent.putExtra("feeType", getIntent().getStringExtra("feeType")); // 费用类型
                intent.putExtra("userHomeId", simpleEntity.getUser_home_id()); // 房屋 id
                startActivity(intent);
            }
        });
    }

    /**
     * Preset amount chosen in the selector, or 0 when no preset is checked.
     */
    private double money;

    private void initData() {

        moneyChoseMoney = (ChooseMoneyLayout) findViewById(R.id.money_chose_money);
        // Six preset amounts are offered. The listener stores the amount when a preset is checked
        // and resets money to 0 when it is unchecked.
        moneyChoseMoney.setMoneyData(new int[]{30, 50, 100, 200, 300, 500});
        moneyChoseMoney.setSelector(new ColorDrawable(Color.TRANSPARENT));
        moneyChoseMoney.setOnChoseMoneyListener(new ChooseMoneyLayout.onChoseMoneyListener() {
            @Override
            public void chooseMoney(int position, boolean isCheck, int money) {

                if (isCheck) {
                    ElectricChargeActivity.this.money = money;
                } else {
                    ElectricChargeActivity.this.money = 0;
                }
            }
        });
    }


    /**
     * 获取 物业费  电费 数据的列表
     */
    private void getlist(int page, int psize) {

        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> parms = new HashMap<>();
        // Without a logged-in user, the request is sent with userid "0".
        if (user != null)
            parms.put("userid", user.getUserid());
        else
            parms.put("userid", "0");

        parms.put("app", "Cas");
        parms.put("class", "GetPayInfo");
        parms.put("psize", psize + "");
        parms.put("page", page + "");
        // The signature is the MD5 of the app and class values joined, followed by the secret, so
        // it does not change with page or user.
        parms.put("sign", Md5.md5("CasGetPayInfo" + Md5.secret));

        // The page number doubles as the request code, so the response can be matched to the page
        // it was asked for.
        getGankList(ApiConfig.BASE_URL, parms, getResources().getString(R.string.requsting), page);
    }


    private void getGankList(String url, Map<String, String> params, String showtext, final int requstecode) {
        progressDialog.setMessage(showtext);
        // The dialog cannot be dismissed by the user while loading; both the success and the error
        // callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(url, params)
                .subscribe(new Action1<Resultcode>() {
                    @Override
                    public void call(Resultcode resultcode) {
                        progressDialog.dismiss();


                        // Only status 0 for the current page is handled; any other response just
                        // closes the dialog. The data map is turned back into JSON and parsed as
                        // PayFessEentity.
                        if (resultcode.status == 0 && requstecode == page) {

                            String allmessag = new Gson().toJson((LinkedTreeMap<String, Object>) resultcode.data);

                            try {
                                PayFessEentity convertedData = new Gson().fromJson(allmessag.toString(), PayFessEentity.class);
                                // The counter moves forward only when homes came back, so after an
                                // empty page the next load-more asks for the same page again.
                                if (convertedData.getHome().size() > 0) {
                                    pageRecycleVerization(convertedData.getHome());
                                    page++;
                                }

                                int length = convertedData.getFee().size();

                            } catch (Exception e) {
                                // A parse failure shows the data-failure toast.
                                setToast(2, getString(R.string.getdatafailure));
                                e.printStackTrace();
                            }

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        progressDialog.dismiss();
                        // Network or stream errors show the same failure toast as a parse error.
                        setToast(2, getString(R.string.getdatafailure));
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Rows bound by the adapter. Their select flags decide whether confirm may proceed.
     */
    private ArrayList<HomeEntity> homegridentityvArrayList = new ArrayList<HomeEntity>();

    private Loader mGankLoader;

    private void pageRecycleVerization(ArrayList<HomeEntity> simpleEntityArrayList) {

        BaseRecycleViewAdapter baseRecycleViewAdapter = (BaseRecycleViewAdapter) mDataBinding.recyView.getAdapter();
        // New rows are appended, but on page 1 the list is replaced by the fresh result, so a
        // refresh drops earlier rows. For example, a page-1 response of 10 homes leaves exactly
        // those 10. The field then points at the response's own list.
        homegridentityvArrayList.addAll(simpleEntityArrayList);
        if (page == 1)
            homegridentityvArrayList = simpleEntityArrayList;
        baseRecycleViewAdapter.setData(homegridentityvArrayList);
    }

    private void intRecycleVerization() {

        // A one-column grid manager laid out vertically gives a plain list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        //纵向
        manager.setOrientation(FullyGridLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        mDataBinding.recyView.setLayoutManager(manager);
        // An existing adapter is reused rather than replaced.
        if (baseRecycleViewAdapter == null)
            baseRecycleViewAdapter = new BaseRecycleViewAdapter<>(this, R.layout.feelistitem);
        baseRecycleViewAdapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
            @Override
            public void onBindViewHolder(Object o, final int position) {

                // Positions beyond the current list are skipped, so a bind that runs after the
                // list was replaced cannot index past its end.
                if (position < homegridentityvArrayList.size()) {

                    FeelistitemBinding view = (FeelistitemBinding) o;
                    view.setMyentity(homegridentityvArrayList.get(position));
                    view.myl1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Tapping a row toggles its flag and records it as simpleEntity. The
                            // loop clears and redraws every other selected row and redraws the
                            // tapped one, which keeps the selection to at most one row.
                            simpleEntity = homegridentityvArrayList.get(position);
                            if (homegridentityvArrayList.get(position).isSelect())
                                homegridentityvArrayList.get(position).setSelect(false);
                            else
                                homegridentityvArrayList.get(position).setSelect(true);


                            int mlength = homegridentityvArrayList.size();
                            for (int i = 0; i < mlength; i++) {
                                if (i != position) {
                                    if (homegridentityvArrayList.get(i).isSelect()) {
                                        homegridentityvArrayList.get(i).setSelect(false);
                                        baseRecycleViewAdapter.notifyItemChanged(i);
                                    }
                                } else
                                    baseRecycleViewAdapter.notifyItemChanged(i);
                            }
                        }
                    });
                    ImageView imageView = view.image;
                    // The checkbox image is redrawn from the row's select flag on every bind.
                    if (homegridentityvArrayList.get(position).isSelect())
                        imageView.setBackground(getResources().getDrawable(R.mipmap.check_box_checked));
                    else
                        imageView.setBackground(getResources().getDrawable(R.mipmap.check_box_normal));
                }
            }
        });
        mDataBinding.recyView.setAdapter(baseRecycleViewAdapter);
        // At first the adapter is bound to the empty list; data arrives later through
        // pageRecycleVerization.
        baseRecycleViewAdapter.setData(homegridentityvArrayList);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.electric_charge_fee;
    }

    /**
     * Shared between setup in intRecycleVerization and the selection handler.
     */
    BaseRecycleViewAdapter baseRecycleViewAdapter;
}

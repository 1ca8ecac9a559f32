/*
 * Lets the user pick one of their homes from a server-loaded list and an amount, then passes both
 * to MyPayActivity to pay a fee. onCreate sets up the amount box, the preset-amount grid, the
 * confirm button and the list adapter, then requests the first page through getlist and
 * getGankList. The success callback of getGankList feeds rows to pageRecycleVerization. The click
 * handlers share the home list, the last tapped row, the preset amount in money and the page
 * counter. A result code of 1 from the payment screen closes this screen.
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

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityFeeBinding;
import com.sl.house_property.databinding.FeelistitemBinding;
import com.sl.house_property.f3.MyFeeBillHistory;
import com.sl.house_property.user.MyPayActivity;

import entity.FeeEntity;
import entity.HomeEntity;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

import tools.Config;

import utils.Md5;

//  缴费界面
public class FeeActivity extends BaseActivity<ActivityFeeBinding> {
    /**
     * 待缴费项数据适配器
     */
    BaseRecycleViewAdapter baseRecycleViewAdapter;
    /**
     * Amount chosen in the preset grid, with 0 meaning no preset. On confirm, a positive typed
     * amount takes precedence over it.
     */
    private double money;
    private ChooseMoneyLayout moneyChoseMoney;
    private Loader mGankLoader;
    /**
     * Row the user last tapped in the list, sent to the payment screen as usermessage; null until
     * the first tap.
     */
    private HomeEntity simpleEntity = null;

    /**
     * 费用类型
     */
    private String feeType = "";

    /**
     * Layout that the base activity inflates and binds into mDataBinding.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fee;
    }

    /**
     * 用户房间数组
     */
    private ArrayList<HomeEntity> homegridentityvArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from the caller's titile extra. Back closes the screen, and the action
        // labelled 缴费记录 opens the payment-record screen with that label as its usertitile extra.
        setAbr(getIntent().getStringExtra("titile"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, 0, null, 0, null, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 缴费记录
                        Intent mIntent = new Intent(FeeActivity.this, MyFeeBillHistory.class);
                        mIntent.putExtra("usertitile", "缴费记录");
                        startActivity(mIntent);
                    }
                }, "缴费记录");


        // 接收传递过来的缴费类型
        feeType = getIntent().getStringExtra("feeType");

        // 输入框默认格式
        mDataBinding.inputMoney.clearFocus();

        mDataBinding.inputMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
        // This call replaces the flags set just above, so the keyboard allows digits plus a
        // decimal point.
        mDataBinding.inputMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // 保留小数点后两位
        mDataBinding.inputMoney.setFilters(new InputFilter[]{new InputFilter() {
            // Caps the amount at two decimal places. A leading dot becomes 0., an empty return
            // drops the keystroke, and null keeps it unchanged. Example: with 12.34 shown, the dot
            // is at index 2 and .34 has length 3, so typing at position 5 is dropped while typing
            // at position 1 is kept.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");

                    String each = dest.toString().substring(index);
                    if (each.length() == 3 && dstart > index) {
                        return "";
                    }
                }
                return null;
            }
        }});

        // 确认缴费
        mDataBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String payNumber = mDataBinding.inputMoney.getText().toString();

                Intent intent = new Intent(FeeActivity.this, MyPayActivity.class);
                intent.putExtra("usermessage", simpleEntity);

                // 选择的那条数据
                HomeEntity oldEntity = null;
                boolean picked = false;

                // Finds the selected row. The tap handler leaves at most one row selected, so the
                // first match is the only one. When nothing is selected, oldEntity ends on the
                // last row, but the picked check returns before it is used.
                for (int i = 0, j = homegridentityvArrayList.size(); i < j; i++) {
                    oldEntity = homegridentityvArrayList.get(i);
                    if (oldEntity.isSelect()) {
                        picked = true;
                        break;
                    }
                }
                if (!picked) {
                    setToast(getResources().getString(R.string.fee_select_tip));
                    return;
                }

                // 是否输入或选择金额
                if ((payNumber.isEmpty() || Double.parseDouble(payNumber) <= 0) && money == 0) {
                    setToast(getResources().getString(R.string.fee_money_tip));
                    return;
                }

                // A positive typed amount wins over the preset and is sent as text. For example,
                // typing 0 with preset 100 sends 100.0, and typing 45.5 with preset 100 sends
                // 45.5.
                if (!payNumber.isEmpty() && Double.parseDouble(payNumber) > 0) {
                    intent.putExtra("payNumber", "" + Double.parseDouble(payNumber));
                } else {
                    intent.putExtra("payNumber", "" + money);
                }

                intent.putExtra("title", "缴费");
                intent.putExtra("feeCategory", "2"); // 费用类别
                // Reads the fee type again from the launching intent; it is the same extra stored
                // in feeType.
                intent.putExtra("feeType", getIntent().getStringExtra("feeType")); // 费用类型

                intent.putExtra("userHomeId", oldEntity.getUser_home_id()); // 房屋 id
                // Request code 5000 is the one onActivityResult checks before closing this screen.
                startActivityForResult(intent, 5000);
            }
        });

        // 输入框内容改变需要，处理选择框显示问题
        mDataBinding.inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a positive amount clears the preset grid's highlight, so only the typed
                // amount looks chosen. Confirm also ignores money whenever the typed amount is
                // positive.
                String inputNumber = s.toString();
                if (!StringUtils.isEmptyString(inputNumber) && Float.parseFloat(inputNumber) > 0) {
                    moneyChoseMoney.setDefaultPositon(-1); // 取消预设金额的选中
                }
            }
        });

        initData();

        // The dialog must exist before getlist, because getGankList reuses it and dismisses it in
        // both callbacks.
        progressDialog = new ProgressDialog(FeeActivity.this);
        progressDialog.show();
        progressDialog.setMessage(getString(R.string.loading));

        // The adapter must be attached before the first reply arrives, because
        // pageRecycleVerization reads it back from recyView.
        intRecycleVerization();

        // 默认从第一页开始加载
        page = 0;

        // 代缴费项列表
        getlist(page, pageSize);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes this screen only when the payment screen opened with code 5000 reports result 1.
        if (5000 == requestCode && 1 == resultCode) {
            finish();
        }
    }

    private void initData() {
        // The grid offers 30, 50, 100, 200, 300 and 500. Its listener copies the chosen value into
        // money, or sets 0 when isChanged is false.
        moneyChoseMoney = (ChooseMoneyLayout) findViewById(R.id.money_chose_money);


        // 准备数据
        int[] moneyData = new int[]{30, 50, 100, 200, 300, 500};
        // 设置金额数据
        moneyChoseMoney.setMoneyData(moneyData);
        // 设置背景默认选择器
        moneyChoseMoney.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // 点击后响应事件
        moneyChoseMoney.setOnChoseMoneyListener(new ChooseMoneyLayout.onChoseMoneyListener() {
            @Override
            public void chooseMoney(int position, boolean isChanged, int money) {
                // 动态改变金额
                if (isChanged) {
                    FeeActivity.this.money = money;
                } else {
                    FeeActivity.this.money = 0;
                }
            }
        });
    }

    /**
     * 代缴费列表
     *
     * @param page
     * @param pageSize
     */
    private void getlist(int page, int pageSize) {
        // Builds the GetPayInfo request. userid is 0 when no user is stored, and sign is the MD5
        // of CasGetPayInfo followed by Md5.secret. The page number is also passed as the request
        // code, so getGankList can match the reply to the page it asked for.
        RegisterUser mUser = Config.getInstance(FeeActivity.this).getUser();
        Map<String, String> mEntry = new HashMap<String, String>();
        if (mUser != null) {
            mEntry.put("userid", mUser.getUserid());
        } else {
            mEntry.put("userid", "0");
        }
        mEntry.put("app", "Cas");
        mEntry.put("class", "GetPayInfo");

        mEntry.put("psize", "" + pageSize);
        mEntry.put("page", "" + page);
        mEntry.put("sign", Md5.md5("CasGetPayInfo" + Md5.secret));
        getGankList(ApiConfig.BASE_URL, mEntry, getResources().getString(R.string.requsting), page);
    }

    /**
     * Shows a non-cancelable progress dialog, runs the request and applies the reply. Rows are
     * used only when status is 0 and requstecode still equals page. The reply data is turned into
     * JSON with Gson and reparsed with org.json. A missing home or fee array throws JSONException
     * and shows the failure toast.
     */
    private void getGankList(String url, Map<String, String> params, String msg, final int requstecode) {
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
        mGankLoader = new Loader();
        Subscription subscription = mGankLoader.getMovie(url, params)
                .subscribe(new Action1<Resultcode>() {
                    @Override
                    public void call(Resultcode resultcode) {
                        progressDialog.dismiss();
                        ArrayList<HomeEntity> arraylist = null;
                        if (resultcode.status == 0)
                            if (requstecode == page) {
                                Gson gson = new Gson();
                                String mjson = gson.toJson((LinkedTreeMap) resultcode.data);
                                JSONObject mObject;
                                try {
                                    mObject = new JSONObject(mjson);
                                    JSONArray homejson = mObject.getJSONArray("home");
                                    JSONArray feejson = mObject.getJSONArray("fee");

                                    if (homejson.length() > 0) {
                                        // The home entries become HomeEntity rows and are handed
                                        // to the adapter. The fee entries are parsed into
                                        // FeeEntity objects in the same branch.
                                        arraylist = (ArrayList<HomeEntity>) com.alibaba.fastjson.JSONObject.parseArray(homejson.toString(), HomeEntity.class);
                                        pageRecycleVerization(arraylist);

                                        com.alibaba.fastjson.JSONObject.parseArray(feejson.toString(), FeeEntity.class);
                                    }
                                } catch (JSONException e) {
                                    setToast(2, getString(R.string.getdatafailure));
                                    e.printStackTrace();
                                }
                                // page advances only when rows arrived, so a reply with no homes
                                // leaves the next request on the same page.
                                if (arraylist != null && arraylist.size() > 0) {
                                    page++;
                                }
                            }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // An error in the request stream dismisses the dialog and shows the
                        // failure toast.
                        progressDialog.dismiss();
                        setToast(2, getString(R.string.getdatafailure));
                        e.printStackTrace();
                    }
                });
        // Registered with the base activity through addSubscription.
        addSubscription(subscription);
    }

    /**
     * Appends the incoming rows to the shared list and gives that list to the adapter. page still
     * holds the requested page here, because the caller increments it after this call returns.
     * When page is 1, the field is replaced by the incoming list instead. The row click handlers
     * read the field, so they follow that replacement.
     */
    private void pageRecycleVerization(ArrayList<HomeEntity> homegridentityvArrayList) {
        BaseRecycleViewAdapter adapter = (BaseRecycleViewAdapter) mDataBinding.recyView.getAdapter();
        this.homegridentityvArrayList.addAll(homegridentityvArrayList);
        if (page == 1) {
            this.homegridentityvArrayList = homegridentityvArrayList;
        }
        adapter.setData(this.homegridentityvArrayList);
    }


    /**
     * Sets up a one-column vertical list whose rows use the feelistitem layout and are bound from
     * homegridentityvArrayList.
     */
    private void intRecycleVerization() {
        FullyGridLayoutManager linearLayoutManager = new FullyGridLayoutManager(FeeActivity.this, 1);
        linearLayoutManager.setOrientation(FullyGridLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mDataBinding.recyView.setLayoutManager(linearLayoutManager);
        baseRecycleViewAdapter = new BaseRecycleViewAdapter<HomeEntity>(FeeActivity.this, R.layout.feelistitem);

        baseRecycleViewAdapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
            @Override
            public void onBindViewHolder(Object holder, final int position) {
                // Positions at or beyond the list size are left unbound.
                if (position < homegridentityvArrayList.size()) {
                    FeelistitemBinding myrowBinding = (FeelistitemBinding) holder;
                    myrowBinding.setMyentity(homegridentityvArrayList.get(position));
                    myrowBinding.myl1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // simpleEntity is set on every tap, whether the tap selects or
                            // deselects. The tapped row's flag flips, and every other selected row
                            // is cleared, so at most one row stays selected. Each changed row is
                            // refreshed so its checkbox redraws.
                            simpleEntity = homegridentityvArrayList.get(position);
                            if (homegridentityvArrayList.get(position).isSelect()) {
                                homegridentityvArrayList.get(position).setSelect(false);
                            } else {
                                homegridentityvArrayList.get(position).setSelect(true);
                            }

                            for (int i = 0, j = homegridentityvArrayList.size(); i < j; i++) {
                                if (i != position) {
                                    if (homegridentityvArrayList.get(i).isSelect()) {
                                        homegridentityvArrayList.get(i).setSelect(false);
                                        baseRecycleViewAdapter.notifyItemChanged(i);
                                    }
                                } else {
                                    baseRecycleViewAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    });


                    // The checkbox image follows the row's isSelect flag, which is why
                    // notifyItemChanged is enough to show a new selection.
                    ImageView image = myrowBinding.image;
                    if (homegridentityvArrayList.get(position).isSelect()) {
                        image.setBackground(getResources().getDrawable(R.mipmap.check_box_checked));
                    } else {
                        image.setBackground(getResources().getDrawable(R.mipmap.check_box_normal));
                    }
                }
            }
        });
        // The adapter starts with the empty field list; pageRecycleVerization fills it when the
        // first reply arrives.
        mDataBinding.recyView.setAdapter(baseRecycleViewAdapter);
        baseRecycleViewAdapter.setData(homegridentityvArrayList);
    }
}

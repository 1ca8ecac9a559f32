/*
 * Lists the user's homes from the server as a single-choice list and starts a payment for the
 * chosen home through MyPayActivity. The amount is either typed in or picked from six preset
 * amounts. onCreate wires the amount field, the confirm button and the preset picker, then creates
 * the loading dialog, installs the list adapter and requests page 0. The response fills
 * homegridentityvArrayList, which the adapter, the row click handlers and the confirm check all
 * share. A typed positive amount takes priority, and the preset stored in money is used only when
 * the field is empty or not positive. Clicking a row makes it the only selected home and stores it
 * in simpleEntity for the payment intent.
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
import com.sl.house_property.databinding.FeelistitemBinding;
import com.sl.house_property.databinding.ParkingFeeBinding;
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

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

/**
 * 停车缴费
 */

public class ParkingFeeActivity extends BaseActivity<ParkingFeeBinding> {
    private Loader mGankLoader;
    /**
     * Amount of the chosen preset, or 0 when no preset is chosen; confirm uses it only when the
     * typed amount is empty or not positive.
     */
    private double money;
    /**
     * Preset picker looked up in initData; the text watcher clears its highlight, so it must be
     * set before any text is typed.
     */
    private ChooseMoneyLayout moneyChoseMoney;
    /**
     * Home last clicked in the list; a click leaves only the clicked row selectable, so whenever a
     * row is selected it is this one.
     */
    private HomeEntity simpleEntity = null;
    /**
     * Backing list shared by the adapter, the row click handlers and the confirm check; rows from
     * each loaded page are added here.
     */
    private ArrayList<HomeEntity> homegridentityvArrayList = new ArrayList<>();
    /**
     * Adapter built in intRecycleVerization; row clicks call notifyItemChanged on it to redraw the
     * check boxes.
     */
    BaseRecycleViewAdapter baseRecycleViewAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.parking_fee;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is read from the launching intent under the key "titile", so callers must use
        // that exact key.
        String title = getIntent().getStringExtra("titile");
        // The back action closes the screen, and the right-hand action opens MyFeeBillHistory with
        // its own title extra.
        setAbr(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParkingFeeActivity.this, MyFeeBillHistory.class);
                intent.putExtra("usertitile", "缴费记录");
                startActivity(intent);
            }
        }, "缴费记录");

        mDataBinding.inputMoney.clearFocus();
        mDataBinding.inputMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Numeric keyboard that also accepts a decimal point, so amounts such as 12.5 can be
        // typed.
        mDataBinding.inputMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Keeps the amount to at most two decimals and stops it from starting with a bare point;
        // returning null keeps the typed text, and returning a string replaces it.
        mDataBinding.inputMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A point typed into an empty field is replaced with "0.", so the field shows a
                // leading zero instead of a lone point.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // Once two digits follow the point, input after the point is dropped. For
                    // example, with dest "12.34" the index is 2 and ".34" has length 3, so typing
                    // at dstart 5 returns "" and is rejected. Typing at dstart 1, before the
                    // point, is still allowed.
                    if (dest.toString().substring(index).length() == 3 && dstart > index) {
                        return "";
                    }
                }
                return null;
            }
        }});

        // Confirm requires a selected home and some amount, then opens the payment screen with
        // both.
        mDataBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newmoney = mDataBinding.inputMoney.getText().toString();
                // Scans for a selected row; the row click handler keeps at most one row selected.
                boolean selec = false;
                int i = homegridentityvArrayList.size();
                for (int index = 0; index < i; index++) {
                    if (homegridentityvArrayList.get(index).isSelect()) {
                        selec = true;
                        break;
                    }
                }
                if (!selec) {
                    setToast(getResources().getString(R.string.fee_select_tip));
                    return;
                }
                // Falls back to the preset only when the typed amount is empty or not positive; if
                // the preset is also 0, a tip is shown and nothing is started.
                if (newmoney.isEmpty() || Double.parseDouble(newmoney) <= 0) {
                    if (money == 0) {
                        setToast(getResources().getString(R.string.fee_money_tip));
                        return;
                    }
                }
                Intent intent = new Intent(ParkingFeeActivity.this, MyPayActivity.class);
                intent.putExtra("usermessage", simpleEntity);
                // The same test picks the amount, sent as text. With an empty field and preset
                // 100, payNumber is "100.0" because a double is joined with "". With "25.5" typed,
                // it is "25.5".
                if (newmoney.isEmpty() || Double.parseDouble(newmoney) <= 0) {
                    intent.putExtra("payNumber", money + "");
                } else {
                    intent.putExtra("payNumber", Double.parseDouble(newmoney) + "");
                }
                intent.putExtra("title", "缴费");
                intent.putExtra("feeCategory", "2"); // 费用类别
                // feeType is forwarded unchanged from the intent that opened this screen.
                intent.putExtra("feeType", getIntent().getStringExtra("feeType")); // 费用类型
                // simpleEntity is the selected row here, because the selection check above passed.
                intent.putExtra("userHomeId", simpleEntity.getUser_home_id()); // 房屋 id
                startActivity(intent);
            }
        });
        // A positive typed amount clears the preset highlight; confirm prefers the typed amount in
        // any case.
        mDataBinding.inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputMoney = s.toString();
                // Empty text is skipped before parsing, and the input filter keeps the rest
                // numeric; "0." parses to 0 and leaves the preset highlight as it is.
                if (!StringUtils.isEmptyString(inputMoney)) {
                    if (Float.parseFloat(inputMoney) > 0) {
                        moneyChoseMoney.setDefaultPositon(-1);
                    }
                }
            }
        });
        // Order matters here. initData sets up the preset picker, the dialog must exist before
        // getlist reaches getGankList, and the adapter must be installed before a response reaches
        // pageRecycleVerization, which reads it back from the RecyclerView.
        initData();
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setMessage(getString(R.string.loading));
        intRecycleVerization();
        // Loading starts at page 0; the response handler accepts only the current page and
        // advances page after a non-empty result.
        page = 0;
        getlist(page, pageSize);
    }

    private void initData() {
        moneyChoseMoney = (ChooseMoneyLayout) findViewById(R.id.money_chose_money);
        // Six fixed presets; the listener stores the chosen value in money, or 0 when the choice
        // is cleared.
        moneyChoseMoney.setMoneyData(new int[]{30, 50, 100, 200, 300, 500});
        moneyChoseMoney.setSelector(new ColorDrawable(Color.TRANSPARENT));
        moneyChoseMoney.setOnChoseMoneyListener(new ChooseMoneyLayout.onChoseMoneyListener() {
            @Override
            public void chooseMoney(int position, boolean isChoseMoney, int money) {
                if (isChoseMoney) {
                    ParkingFeeActivity.this.money = money;
                } else {
                    ParkingFeeActivity.this.money = 0;
                }
            }
        });
    }

    /**
     * 获取缴费信息
     */
    private void getlist(int page, int psize) {
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> params = new HashMap<>();
        // Without a logged-in user the request still goes out, with userid "0".
        if (user != null) {
            params.put("userid", user.getUserid());
        } else {
            params.put("userid", "0");
        }

        params.put("app", "Cas");
        params.put("class", "GetPayInfo");
        params.put("psize", psize + "");
        params.put("page", page + "");
        // The signature is an MD5 of the app and class values joined with Md5.secret; it does not
        // change with userid, page or psize.
        params.put("sign", Md5.md5("CasGetPayInfo" + Md5.secret));
        // The requested page is passed along so the reply can be matched against the current page.
        getGankList(ApiConfig.BASE_URL, params, getResources().getString(R.string.requsting), page);
    }

    private void getGankList(String fullUrl, Map<String, String> maps, String loadText, int page) {
        // The dialog is shown as non-cancelable and stays up until one of the two callbacks below
        // dismisses it.
        progressDialog.setMessage(loadText);
        progressDialog.setCancelable(false);
        progressDialog.show();
        mGankLoader = new Loader();
        // The subscription is registered through addSubscription; the first callback parses the
        // reply, and the second reports a failure.
        addSubscription(mGankLoader.getMovie(fullUrl, maps)
                .subscribe(new Action1<Resultcode>() {
                    @Override
                    public void call(Resultcode info) {
                        progressDialog.dismiss();
                        // A reply is used only if status is 0 and it is for the page that is still
                        // current; otherwise only the dialog is closed.
                        if (info.status == 0 && page == ParkingFeeActivity.this.page) {
                            // info.data comes in as a Gson tree map, so it is turned back into
                            // JSON text to be read with org.json.
                            String data = new Gson().toJson((LinkedTreeMap) info.data);
                            ArrayList<HomeEntity> simpleEntityArrayList = null;
                            try {
                                JSONObject modeObject = new JSONObject(data);
                                // Both "home" and "fee" must be arrays; if either is missing,
                                // getJSONArray throws, the catch shows a failure toast, and the
                                // list is left unchanged.
                                JSONArray jsonArray = modeObject.getJSONArray("home");
                                JSONArray jsonArray1 = modeObject.getJSONArray("fee");
                                // An empty home array leaves simpleEntityArrayList null, so page
                                // is not advanced.
                                if (jsonArray.length() > 0) {
                                    // The homes are mapped to HomeEntity with fastjson and handed
                                    // to the list.
                                    simpleEntityArrayList = (ArrayList<HomeEntity>) com.alibaba.fastjson.JSONObject.parseArray(jsonArray.toString(), HomeEntity.class);
                                    pageRecycleVerization(simpleEntityArrayList);
                                    com.alibaba.fastjson.JSONObject.parseArray(jsonArray1.toString(), FeeEntity.class);

                                }
                            } catch (JSONException e) {
                                setToast(2, getString(R.string.getdatafailure));
                                e.printStackTrace();
                            }
                            if (simpleEntityArrayList != null) {
                                if (simpleEntityArrayList.size() > 0) {
                                    // page advances only after a non-empty reply. For example, a
                                    // first reply with 2 homes grows the list to 2 and moves page
                                    // from 0 to 1.
                                    ParkingFeeActivity.this.page++;
                                }
                            }
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a request error the dialog closes and a failure toast is shown; the
                        // list and page stay as they were.
                        progressDialog.dismiss();
                        setToast(2, getString(R.string.getdatafailure));
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * 处理recycle数据
     */
    private void pageRecycleVerization(ArrayList<HomeEntity> simpleEntityArrayList) {
        // Reads the adapter back from the RecyclerView, so intRecycleVerization must have run
        // before any reply arrives.
        BaseRecycleViewAdapter homeRecycleViewAdapter = (BaseRecycleViewAdapter) mDataBinding.recyView.getAdapter();
        // New rows are appended to the shared list. When page is 1, the field is instead pointed
        // at the received list itself. On the first load page is still 0 here, because it is
        // incremented only after this returns.
        homegridentityvArrayList.addAll(simpleEntityArrayList);
        if (page == 1) {
            homegridentityvArrayList = simpleEntityArrayList;
        }
        // The adapter is handed the current list again so it shows the new rows.
        homeRecycleViewAdapter.setData(homegridentityvArrayList);
    }

    private void intRecycleVerization() {
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 1);
        manager1.setOrientation(FullyGridLayoutManager.VERTICAL);
        manager1.setSmoothScrollbarEnabled(true);
        mDataBinding.recyView.setLayoutManager(manager1);
        // Each row uses the feelistitem layout and is filled in the bind callback below.
        baseRecycleViewAdapter = new BaseRecycleViewAdapter(this, R.layout.feelistitem);
        baseRecycleViewAdapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
            @Override
            public void onBindViewHolder(Object viewdatabing, final int position) {
                // Positions past the end of the list are left unbound.
                if (position < homegridentityvArrayList.size()) {
                    FeelistitemBinding homenitemitemBinding = (FeelistitemBinding) viewdatabing;
                    homenitemitemBinding.setMyentity(homegridentityvArrayList.get(position));
                    homenitemitemBinding.myl1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stores the clicked home even when the click deselects it; confirm
                            // then finds no selected row and stops.
                            ParkingFeeActivity.this.simpleEntity = homegridentityvArrayList.get(position);
                            // Toggles the clicked row, so a second click on the same row clears
                            // the selection.
                            if (homegridentityvArrayList.get(position).isSelect()) {
                                homegridentityvArrayList.get(position).setSelect(false);
                            } else {
                                homegridentityvArrayList.get(position).setSelect(true);
                            }
                            int i = homegridentityvArrayList.size();
                            // Clears and redraws every other selected row, and always redraws the
                            // clicked one, so at most one row stays selected. For example, with
                            // row 0 selected, clicking row 2 deselects and refreshes row 0 and
                            // refreshes row 2.
                            for (int item = 0; item < i; item++) {
                                if (item != position) {
                                    if (homegridentityvArrayList.get(item).isSelect()) {
                                        homegridentityvArrayList.get(item).setSelect(false);
                                        baseRecycleViewAdapter.notifyItemChanged(item);
                                    }
                                } else {
                                    baseRecycleViewAdapter.notifyItemChanged(item);
                                }
                            }
                        }
                    });
                    // The check box image follows the row's select flag on every bind, which is
                    // why clicks call notifyItemChanged.
                    ImageView imageView = homenitemitemBinding.image;
                    if (homegridentityvArrayList.get(position).isSelect()) {
                        imageView.setBackground(getResources().getDrawable(R.mipmap.check_box_checked));
                    } else {
                        imageView.setBackground(getResources().getDrawable(R.mipmap.check_box_normal));
                    }

                }
            }
        });
        // The adapter starts with the empty list; rows appear once the first page is loaded.
        mDataBinding.recyView.setAdapter(baseRecycleViewAdapter);
        baseRecycleViewAdapter.setData(homegridentityvArrayList);
    }
}

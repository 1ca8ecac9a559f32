/*
 * Form for a new delivery address. The save button trims name, phone and address and checks them
 * in order, showing a toast for the first failure, then sends an AddAddress request. On status 0
 * it returns RESULT_OK and closes, which AddressListActivity uses to reload its list. An error
 * status or a failed request shows a toast and keeps the form open.
 */
package com.sl.house_property.cart;

import android.os.Bundle;
import android.view.View;

import com.cutil.RegexUtils;
import com.cutil.StringUtils;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityAddAddressBinding;

import entity.RegisterUser;

import http.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

/**
 * 新增收货地址：收货人、手机号、详细地址
 */
public class AddAddressActivity extends BaseActivity<ActivityAddAddressBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbr("新增收货地址", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");

        mDataBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mDataBinding.etName.getText().toString().trim();
                String phone = mDataBinding.etPhone.getText().toString().trim();
                String address = mDataBinding.etAddress.getText().toString().trim();
                // isEmpty is enough here because the inputs are already trimmed.
                if (StringUtils.isEmpty(name)) {
                    setToast("请输入收货人姓名");
                } else if (!RegexUtils.isMobileExact(phone)) {
                    setToast("请输入正确的手机号");
                } else if (StringUtils.isEmpty(address)) {
                    setToast("请输入详细地址");
                } else {
                    save(name, phone, address);
                }
            }
        });
    }

    private void save(String name, String phone, String address) {
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> map = new HashMap<>();
        map.put("userid", user != null ? user.getUserid() : "0");
        map.put("name", name);
        map.put("phone", phone);
        map.put("address", address);
        // This request targets the Store app rather than Cas, and its sign uses Store plus the
        // class name.
        map.put("app", "Store");
        map.put("class", "AddAddress");
        map.put("sign", Md5.md5("StoreAddAddress" + Md5.secret));
        progressDialog.setMessage(getString(R.string.requsting));
        progressDialog.show();
        addSubscription(new Loader().getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status != 0) {
                    setToast(1, resultcode.msg);
                    return;
                }
                // RESULT_OK alone tells the caller a new address exists; no data is attached.
                setResult(RESULT_OK);
                finish();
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
    protected int getLayoutResId() {
        return R.layout.activity_add_address;
    }
}

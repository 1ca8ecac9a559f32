/*
 * Collects a garage or vehicle record from a form, submits it to the server and returns RESULT_OK
 * to the caller on success. onCreate reads the title extra to choose the mode stored in type. That
 * mode decides whether the number field uses the custom plate keyboard and which parameters
 * onClick builds. onClick checks the fields in order, builds a signed parameter map and passes it
 * to getGankList. getGankList shows a non-cancelable progress dialog while the Loader request runs
 * and closes the screen when the response status is 0.
 */
package com.sl.house_property.f1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cutil.RegexUtils;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityAddAcarBinding;

import entity.RegisterUser;

import http.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import rx.functions.Action1;

import tools.Config;

import utils.EditInputtype;
import utils.KeyboardUtil;
import utils.Md5;

public class AddAcarActivity extends BaseActivity<ActivityAddAcarBinding> implements View.OnClickListener {

    private Loader mGankLoader;
    /**
     * Mode flag: 0 sends an AddMyGarage request, 1 sends an AddMyCar request; it is also passed to
     * getGankList.
     */
    private int type;

    /**
     * Created each time the number field gains focus in vehicle mode; stays null in garage mode,
     * so every use of it checks for null or runs only after focus was gained.
     */
    private KeyboardUtil keyboardUtil;
    private EditText mEditText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title extra chooses the mode below, so callers must supply it; there is no fallback
        // if it is missing.
        String titile = getIntent().getStringExtra("titile");
        setAbr(titile, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        },0,null,0,null,0,null,"");
        mDataBinding.save.setOnClickListener(this);

        // If the title contains neither keyword, type keeps its default 0 and the screen acts in
        // garage mode with the unchanged labels.
        if(titile.contains("车位")) {
            mDataBinding.carmeg.setText("车库信息");
            mDataBinding.carpai.setText("车库编号");
            mDataBinding.editcarnumber.setHint("请输入车库信息");
            type = 0;
        }else if(titile.contains("车辆")){
            mDataBinding.editcarnumber.setHint("请输入车牌号");
            type = 1;
        }

        mEditText = (EditText)findViewById(R.id.editcarnumber);
        // Only vehicle mode swaps the system keyboard for the plate keyboard; garage numbers use
        // normal text input.
        if(type == 1) {

            mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The system keyboard is hidden on every focus change, so only the plate
                    // keyboard can appear while the field has focus.
                    hideKeyboard(v);
                    if (hasFocus)
                        showCarNoInput();
                    else
                        keyboardUtil.hideKeyboard();
                }
            });
        }
    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /*
     * 显示自定义键盘
     */
    private void showCarNoInput() {
        // A new KeyboardUtil is built on each focus gain and replaces the field value, so
        // hideKeyboard always acts on the instance shown last.
        keyboardUtil = new KeyboardUtil(this,mEditText);
        keyboardUtil.hideSoftInputMethod();
        keyboardUtil.showKeyboard();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first closes an open plate keyboard; only a second press, with the keyboard hidden,
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardUtil != null && keyboardUtil.isShow())
                keyboardUtil.hideKeyboard();
            else
                finish();
        }
        // Returns false for every key, including Back, so the event is never reported as handled.
        return false;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_acar;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.save) {
            Map<String, String> params = new HashMap<>();
            // The hint text is shown as the error message, so each hint also serves as the prompt
            // for that field.
            if (mDataBinding.editcarnumber.getText().toString().length() < 2) {
                setToast(2, mDataBinding.editcarnumber.getHint().toString());
                return;
            }

            if (mDataBinding.addaname.getText().toString().length() < 2) {
                setToast(2, mDataBinding.addaname.getHint().toString());
                return;
            }
            if (mDataBinding.addaphone.getText().toString().length() == 0) {
                setToast(getString(R.string.me_input_phone_tip));
                return;
            }
            // An empty phone gets its own message before the format check, so the user sees "enter
            // phone" rather than "invalid phone".
            if (!RegexUtils.isMobileExact(mDataBinding.addaphone.getText().toString())) {

                setToast(getString(R.string.me_input_phone_error_tip));
                return;
            }

            // Without a logged-in user the request is still sent, with userid "0".
            RegisterUser user = Config.getInstance(this).getUser();
            if (user != null)
                params.put("userid", user.getUserid());
            else
                params.put("userid", "0");

            params.put("phone", mDataBinding.addaphone.getText().toString());
            params.put("name", mDataBinding.addaname.getText().toString());
            if (type == 0) {
                params.put("app", "Garage");
                params.put("class", "AddMyGarage");
                params.put("garage_sn", mDataBinding.editcarnumber.getText().toString());
                // The sign is the MD5 of the app and class values joined with Md5.secret, so it
                // must change if either value changes.
                params.put("sign", Md5.md5("GarageAddMyGarage" + Md5.secret));
            }
            if (type == 1) {
                String  temp =   mDataBinding.editcarnumber.getText().toString();
                // The length check above guarantees at least two characters, so both substrings
                // are in range.
                String  first = temp.substring(0,1);
                String  two = temp.substring(1,2);
                if(!EditInputtype.isChinese(first)){
                    setToast(2,getString(R.string.pleasefirstchinese));
                    return;

                }

                if(!EditInputtype.isAZaz(two)){
                    setToast(2,getString(R.string.pleasefirstisaz));
                    return;
                }
                params.put("app", "Garage");
                params.put("class", "AddMyCar");
                params.put("plate_first", first);
                // For input "京A12345", plate_first is "京" and number_plate is "A12345"; the letter
                // stays in number_plate.
                params.put("number_plate", temp.substring(1));
                params.put("sign", Md5.md5("GarageAddMyCar" + Md5.secret));
            }
            getGankList(ApiConfig.BASE_URL, params, getResources().getString(R.string.save), type);
        }
    }

    /**
     * The type argument is not read inside this method; success and failure handling are the same
     * for both modes.
     */
    private void getGankList(String url, Map<String, String> parms, String msg, final int type) {
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
        mGankLoader = new Loader();
        // The subscription is registered with addSubscription, so it is tracked with the
        // activity's other subscriptions.
        addSubscription(mGankLoader.getMovie(url, parms).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode res) {
                progressDialog.dismiss();
                // Any non-zero status shows the server message and leaves the form open so the
                // user can correct it and save again.
                if (res.status != 0) setToast(1, res.msg);

                if (res.status == 0) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The dialog is dismissed on failure as well; it is not cancelable, so otherwise
                // it would block the screen.
                progressDialog.dismiss();
                setToast(2, getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        }));
    }
}

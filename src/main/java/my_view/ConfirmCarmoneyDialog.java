/*
 * Dialog opened from CarragelistActivity for booking a parking space: the user types a plate
 * number on a custom keyboard and picks start and end times inside a permitted daily window, and
 * the fee shown is recomputed after each accepted time. Each time pick is checked against the
 * window and a 30-minute minimum before it reaches its field, and culAmount repeats the checks
 * before turning the span into billed hours times price. Confirm sends the order through Loader;
 * on status 0 it opens MyPayActivity from the host activity with the returned order number and
 * amount, then closes itself. onCreate must call init first, since the content view and rootView
 * come from it.
 */
package my_view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cutil.StringUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.selectpicker.OptionsPopupWindow;
import com.sl.HouseProperty.R;
import com.sl.house_property.f1.CarragelistActivity;
import com.sl.house_property.user.MyPayActivity;

import entity.RegisterUser;

import http.ApiConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

import tools.Config;
import tools.DateTimeUtils;

import utils.KeyboardUtil;
import utils.Md5;

public class ConfirmCarmoneyDialog extends Dialog {
    private EditText starttimeText;
    private EditText endtimeText;
    private EditText carNoEditText;
    private String cacelButtonText;
    private String confirmButtonText;
    /**
     * Typed as the concrete host activity because toasts, subscription tracking and the payment
     * launch all go through its methods.
     */
    private CarragelistActivity context;

    private OptionsPopupWindow alarmOptionPop;
    /**
     * Built anew on each showCarNoInput call and null until the plate keyboard is first shown.
     */
    private KeyboardUtil keyboardUtil;
    /**
     * Kept from init so showCarNoInput can find the keyboard view inside the inflated layout.
     */
    private View rootView;
    private ConfirmCarmoneyDialog.ClickListenerInterface clickListenerInterface;
    private ProgressDialog progressDialog;
    private Loader mGankLoader;
    private String title1;
    private String title2;
    private String title3;
    private String title4;
    /**
     * Sent unchanged as rent_id with the order.
     */
    private String rentId;
    /**
     * Bounds of the bookable window as "H:mm" strings; checkTimeRange needs each to split on a
     * colon into hour and minute.
     */
    private String defaultStartTime;
    private String defaultEndTime;
    /**
     * Charge per billed hour; culAmount multiplies it by the number of hours it bills.
     */
    private double price;

    public ConfirmCarmoneyDialog(CarragelistActivity context, String title1, String rentId, String defaultStartTime, String defaultEndTime, double price) {
        super(context, R.style.MyDialog);
        // Created once here and reused by every submission in getGankList.
        this.progressDialog = new ProgressDialog(context);
        this.context = context;
        this.title1 = title1;
        this.rentId = rentId;
        this.defaultStartTime = defaultStartTime;
        this.defaultEndTime = defaultEndTime;
        this.price = price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must come first: it sets the content view, and the findViewById calls below return
        // null without it.
        init();
        carNoEditText = findViewById(R.id.car_no_input);
        carNoEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus swaps the system soft keyboard for the custom plate keyboard;
                // losing focus hides the custom one.
                if (hasFocus) {
                    hideKeyboard(v);
                    showCarNoInput();
                } else {
                    keyboardUtil.hideKeyboard();
                }
            }
        });
        carNoEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the already focused field fires no focus change, so the click reopens
                // the custom keyboard when it was closed, for example by the back key.
                if (keyboardUtil != null && !keyboardUtil.isShow()) {
                    showCarNoInput();
                }
            }
        });


        starttimeText = (EditText) findViewById(R.id.starttime);
        starttimeText.setInputType(InputType.TYPE_NULL);//禁止弹出安卓自带输入框
        starttimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartTimeDialog();
            }
        });
        // Both listeners are needed: in touch mode the first tap on an unfocused field only gives
        // it focus, while later taps on the focused field arrive as clicks.
        starttimeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showStartTimeDialog();
                }
            }
        });
        endtimeText = (EditText) findViewById(R.id.endtime);
        endtimeText.setInputType(InputType.TYPE_NULL);//禁止弹出安卓自带输入框
        endtimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndTimeDialog();
            }
        });
        endtimeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showEndTimeDialog();
                }
            }
        });


        // Confirm runs the full validation in submitData before anything is sent.
        findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });

    }

    /**
     * Converts each "H:mm" string to minutes since midnight and tests the last one against the
     * window, both ends included. With window 8:00 to 20:00 and time 9:05: 480 ≤ 545 ≤ 1200, so
     * true; 20:00 itself also passes. A window whose start is later than its end matches no time.
     */
    private boolean checkTimeRange(String startTime1, String endTime1, String time1) {
        String[] startTime = startTime1.split(":");
        String[] endTime = endTime1.split(":");
        String[] currentTime = time1.split(":");
        //开始时间分钟数
        Long startTimeL = Long.parseLong(startTime[0]) * 60;
        startTimeL = startTimeL + Long.parseLong(startTime[1]);
        //结束时间分钟数
        Long endTimeL = Long.parseLong(endTime[0]) * 60;
        endTimeL = endTimeL + Long.parseLong(endTime[1]);
        //当前时间分钟数
        Long currentTimeL = Long.parseLong(currentTime[0]) * 60;
        currentTimeL = currentTimeL + Long.parseLong(currentTime[1]);
        if (currentTimeL >= startTimeL && currentTimeL <= endTimeL) {
           return true;
        }

        return false;
    }

    private void showEndTimeDialog() {
        CharSequence endTimeText = endtimeText.getText();
        String time = endTimeText.toString().trim();
        // The split runs before the empty check, but its parts are read only in the else branch,
        // so an empty field does not reach parseInt.
        String[] strs = time.split(":");
        final DateTimeUtils mDateTimeUtils = new DateTimeUtils(context);
        // An empty field opens the picker at its default time; a filled one reopens it at the
        // stored hour and minute.
        if (endTimeText == null || "".equals(endTimeText.toString().trim())) {
            // 显示时间控件
            mDateTimeUtils.showTimePickerDialog(new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    endTimeSelected(hourOfDay, minute);
                }
            });
        } else {
            int hour = Integer.parseInt(strs[0]);
            int minute = Integer.parseInt(strs[1]);
            // 显示时间控件
            mDateTimeUtils.showTimePickerDialog(new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    endTimeSelected(hourOfDay, minute);
                }
            }, hour, minute);
        }
    }
    /**
     * Formats the pick as "H:mm", padding only the minute: 9 and 5 give "9:05", while hour 7 stays
     * "7". The value is stored only when it lies inside the window and is at least 30 minutes
     * after the current start; a rejected pick leaves the field and the amount unchanged.
     */
    private void endTimeSelected(int hourOfDay, int minute) {
        String currentTime;

        if (minute < 10) {
            currentTime = hourOfDay + ":" + "0" + minute;
        } else {
            currentTime = hourOfDay + ":" + minute;
        }
        if(! checkTimeRange(defaultStartTime, defaultEndTime, currentTime)) {
            this.context.setToast("请选择规定范围内的时间!");
            return;
        }
        if (! checkHalfHour(starttimeText.getText().toString(), currentTime)) {
            this.context.setToast("停车时间不能小于30分钟!");
            return;
        }
        endtimeText.setText(currentTime);
        updateAmount();
    }


    private void showStartTimeDialog() {
        CharSequence startTimeText = starttimeText.getText();
        final DateTimeUtils mDateTimeUtils = new DateTimeUtils(context);
        if (startTimeText == null || "".equals(startTimeText.toString().trim())) {
            // 显示时间控件
            mDateTimeUtils.showTimePickerDialog(new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    startTimeSelected(hourOfDay, minute);
                }
            });
        } else {
            String time = startTimeText.toString().trim();
            String[] strs = time.split(":");
            int hour = Integer.parseInt(strs[0]);
            int minute = Integer.parseInt(strs[1]);
            // 显示时间控件
            mDateTimeUtils.showTimePickerDialog(new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    startTimeSelected(hourOfDay, minute);
                }
            }, hour, minute);
        }
    }

    /**
     * Mirror of endTimeSelected for the start field, with the 30-minute rule tested against the
     * current end. While the end is still empty checkHalfHour passes, so the first time chosen is
     * checked only against the window.
     */
    private void startTimeSelected(int hourOfDay, int minute) {
        String currentTime;

        if (minute < 10) {
            currentTime = hourOfDay + ":" + "0" + minute;
        } else {
            currentTime = hourOfDay + ":" + minute;
        }
        if(! checkTimeRange(defaultStartTime, defaultEndTime, currentTime)) {
            this.context.setToast("请选择规定范围内的时间!");
            return;
        }
        if (! checkHalfHour(currentTime, endtimeText.getText().toString())) {
            this.context.setToast("停车时间不能小于30分钟!");
            return;
        }
        starttimeText.setText(currentTime);
        // Runs after the field is set because updateAmount reads the text back from both fields.
        updateAmount();
    }

    /**
     * Builds a popup listing twelve hour choices and shows it at the bottom of the window,
     * anchored on the plate field; the selection callback does nothing with the choice.
     */
    private void showTimeAlert() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            list.add(i + "小时");
        }
        alarmOptionPop = new OptionsPopupWindow(context);
        alarmOptionPop.setPicker(list);
        alarmOptionPop.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
            }
        });
        int height = alarmOptionPop.getContentView().getMeasuredHeight();
        alarmOptionPop.getContentView().measure(0, 0);
        alarmOptionPop.showAtLocation(carNoEditText, Gravity.BOTTOM, 0, -height);
    }


    /**
     * Binds a KeyboardUtil to the layout's keyboard view and the plate field, suppresses the
     * system input method for the field, then shows the custom keyboard.
     */
    private void showCarNoInput() {
        keyboardUtil = new KeyboardUtil(context, (KeyboardView) rootView.findViewById(R.id.keyboard_view), carNoEditText);
        keyboardUtil.hideSoftInputMethod();
        keyboardUtil.showKeyboard();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the custom keyboard if it is showing; only a press with it hidden
        // cancels the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽返回键
            if (keyboardUtil != null && keyboardUtil.isShow()) {//点击返回键，如果键盘显示，那么键盘消失
                keyboardUtil.hideKeyboard();
            } else {//点击返回键，如果键盘隐藏，那么对话框取消
                cancel();
            }
        }
        return false;
    }

    /**
     * Hides the system soft input attached to the view's window, so it does not appear alongside
     * the custom keyboard.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    public void init() {
        rootView = LayoutInflater.from(context).inflate(
                R.layout.confirmcarmoney, null);
        setContentView(rootView);

        Window dialogWindow = this.getWindow();
        //获取窗口参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取当前屏幕宽度
        int width = context.getResources().getDisplayMetrics().widthPixels;
        //设置窗口宽度
        lp.width = width;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 自定义接口，由调用者实现
     */
    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * 实现类，响应按钮点击事件
     */
    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.title1) {
                clickListenerInterface.doConfirm();
            }

        }
    }

    /**
     * Shows ¥0 while either time is empty; otherwise asks culAmount, which toasts on an invalid
     * span, and keeps the previous text when it returns null. A fee of 2 × 5.0 appears as "¥10.0",
     * the Double's default string form.
     */
    private void updateAmount() {
        String sTime = starttimeText.getText().toString();
        String eTime = endtimeText.getText().toString();
        if (StringUtils.isTrimEmpty(sTime) || StringUtils.isTrimEmpty(eTime)) {
            ((TextView) findViewById(R.id.amountText)).setText("¥0");
            return;
        }
        StopResultInfo resultInfo = culAmount();
        if (resultInfo == null || resultInfo.getStopAmount() == null) {
            return;
        }
        ((TextView) findViewById(R.id.amountText)).setText("¥" + resultInfo.getStopAmount());
    }

    /**
     * Returns true when either time is empty, so a first pick is not blocked; otherwise it
     * computes end minus start in minutes, e.g. 9:00 to 9:20 gives 0 × 60 + 20 = 20, below 30, so
     * false. An end before the start gives a negative span and also fails.
     */
    private boolean checkHalfHour(String sTime, String eTime) {
        if (StringUtils.isTrimEmpty(sTime) || StringUtils.isTrimEmpty(eTime)) {
            return true;
        }
        //判断开始时间和结束时间相隔是否不少于30分钟
        String[] startTimes = sTime.split(":");
        String[] endTimes = eTime.split(":");
        int startHour = Integer.parseInt(startTimes[0]);
        int endHour = Integer.parseInt(endTimes[0]);
        //停车时长(小时)
        int stopHour = endHour - startHour;
        int startM = Integer.parseInt(startTimes[1]);
        int endM = Integer.parseInt(endTimes[1]);
        int stopMinute = endM - startM;
        //停车时长（分钟）
        int stopLong = stopHour * 60 + stopMinute;
        if (stopLong < 30) {
            return false;
        }
        return true;
    }

    /**
     * Result of culAmount: the span in minutes and the fee; only the enclosing dialog can create
     * one through the private constructor.
     */
    public class StopResultInfo {
        private Double stopAmount;
        private Integer stopLong;

        private StopResultInfo(Integer stopLong, Double stopAmount) {
            this.stopAmount = stopAmount;
            this.stopLong = stopLong;
        }

        public Integer getStopLong() {
            return stopLong;
        }

        public void setStopLong(Integer stopLong) {
            this.stopLong = stopLong;
        }

        public Double getStopAmount() {
            return stopAmount;
        }

        public void setStopAmount(Double stopAmount) {
            this.stopAmount = stopAmount;
        }

    }

    /**
     * Validates both fields, then bills the span: it subtracts 30 minutes and charges one hour
     * plus one more per full 60 minutes left. Example: 9:00 to 11:10 gives 130 minutes, 130 - 30 =
     * 100, 100 / 60 = 1 by integer division, plus 1 = 2 hours, so the amount is 2 × price. Exactly
     * 30 minutes gives 0 / 60 + 1 = 1 hour. Each failed check shows a toast and returns null.
     */
    private StopResultInfo culAmount() {
        String sTime = starttimeText.getText().toString();
        if (StringUtils.isTrimEmpty(sTime)) {
            this.context.setToast("请选择开始时间!");
            return null;
        }
        String eTime = endtimeText.getText().toString();
        if (StringUtils.isTrimEmpty(eTime)) {
            this.context.setToast("请选择结束时间!");
            return null;
        }
        //判断开始时间是否小于结束时间
        String[] startTimes = sTime.split(":");
        String[] endTimes = eTime.split(":");
        int startHour = Integer.parseInt(startTimes[0]);
        int endHour = Integer.parseInt(endTimes[0]);
        // Hours are compared first; minutes matter only when the hours are equal.
        if (startHour > endHour) {
            this.context.setToast("开始时间必须小于结束时间!");
            return null;
        }
        int startM = Integer.parseInt(startTimes[1]);
        int endM = Integer.parseInt(endTimes[1]);
        if ((startHour == endHour) && (startM >= endM)) {
            this.context.setToast("开始时间必须小于结束时间!");
            return null;
        }

        int stopHour = endHour - startHour;
        int stopMinute = endM - startM;
        //停车时长（分钟）
        int stopLong = stopHour * 60 + stopMinute;
        if (stopLong < 30) {
            this.context.setToast("停车时间不能小于30分钟!");
            return null;
        }

        //计算费用: 总时长分钟 = 停车时长 - 30分钟
        int stopTime = stopLong - 30;
        //费用小时 = 总时长分钟/60 取整 + 1
        int amountHour = (stopTime / 60) + 1;
        double valTmp = amountHour * price;
        return new StopResultInfo(stopLong, valTmp);
    }

    /**
     * Requires a plate number and a valid span from culAmount before building the request; failing
     * either leaves the dialog open with a toast.
     */
    private void submitData() {
        String carNo = carNoEditText.getText().toString();
        if (StringUtils.isTrimEmpty(carNo)) {
            this.context.setToast("请输入车牌号!");
            return;
        }
        ConfirmCarmoneyDialog.StopResultInfo resultInfo = culAmount();
        if (resultInfo == null) {
            return;
        }
        RegisterUser userEntity = Config.getInstance(context).getUser();
        Map<String, String> map = new HashMap<>();
        if (userEntity != null) {
            map.put("userid", userEntity.getUserid());
        } else {
            // Without a logged-in user the order goes out with userid "0".
            map.put("userid", "0");
        }
        map.put("rent_id", this.rentId);
        map.put("cart_number", carNo);
        // stop_time is the span in minutes and stop_amount the fee computed here on the client.
        map.put("stop_time", "" + resultInfo.getStopLong());
        map.put("stop_amount", "" + resultInfo.getStopAmount());
        map.put("start_stop_time", starttimeText.getText().toString());
        map.put("end_stop_time", endtimeText.getText().toString());
        map.put("app", "Garage");
        map.put("class", "Garage_an_AddGarageOrder");
        // The signature is an MD5 of the app and class values concatenated, then Md5.secret
        // appended; it does not cover the other fields.
        map.put("sign", Md5.md5("GarageGarage_an_AddGarageOrder" + Md5.secret));
        getGankList(ApiConfig.BASE_URL, map, "数据提交中...", this.carNoEditText.getId());

    }

    /**
     * Shows a non-cancelable progress dialog, starts the request and registers the subscription
     * with the host activity. Both callbacks dismiss the progress dialog first. On status 0 the
     * data map is re-serialized with Gson so JSONObject can read order_sn and stop_amount for
     * gotoPay; this dialog then closes even if reading a key fails. Any other status shows the
     * server message and a transport error shows the generic failure string; in both cases this
     * dialog stays open for another try.
     */
    private void getGankList(String url, Map<String, String> map, String noticeMessage, int id) {
        progressDialog.setMessage(noticeMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
        mGankLoader = new Loader();
        Subscription s = mGankLoader.getMovie(url, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status != 0) {
                    context.setToast(1, resultcode.msg);
                }

                if (resultcode.status == 0) {
                    //获取order_sn
                    LinkedTreeMap<String, String> dataInfo = (LinkedTreeMap) resultcode.data;
                    String jsonStr = new Gson().toJson(dataInfo);
                    try {
                        JSONObject obj1 = new JSONObject(jsonStr);
                        String orderSn = obj1.getString("order_sn");
                        String ammount = obj1.getString("stop_amount");
                        gotoPay(orderSn, ammount);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            }
        }, new Action1<Throwable>() {

            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                context.setToast(2, context.getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        });
        this.context.addSubscription(s);
    }

    /**
     * Launches payment only for a non-empty order number and a positive amount; otherwise it shows
     * an error and starts nothing. The host starts the activity with request code 5000, so its
     * result returns to the host, since this dialog closes right after.
     */
    private void gotoPay(String orderSn, String amount) {
        Intent it = new Intent(this.context, MyPayActivity.class);

        if (StringUtils.isTrimEmpty(orderSn)
                || StringUtils.isTrimEmpty(amount)
                || (Double.parseDouble(amount) <= 0)
                ) {
            this.context.setToast(2, "数据异常！");
            return;
        } else {
            // The amount passed on is the string returned by the server, not the value computed in
            // culAmount.
            it.putExtra("payNumber", amount);
        }
        it.putExtra("title", "停车费");
        it.putExtra("orderSn", orderSn);
        it.putExtra("feeCategory", "4");
        this.context.startActivityForResult(it, 5000);
    }
}

package http;

public class ApiConfig {
    /** 接口地址：所有请求以表单 POST 到这里，由 app 与 class 区分 */
    public static String BASE_URL = "http://api.example/api/";

    /** 支付宝异步通知地址：支付成功后支付宝服务器向其 POST 通知（家政、物业缴费、余额充值、停车费） */
    public static String CALLBACK_HOUSEKEEPING_PAY = BASE_URL + "notify/housekeeping";
    public static String CALLBACK_PROPERTY_PAY = BASE_URL + "notify/property";
    public static String CALLBACK_RECHARGE_PAY = BASE_URL + "notify/recharge";
    public static String CALLBACK_TEMP_STOP_PAY = BASE_URL + "notify/stop";
}

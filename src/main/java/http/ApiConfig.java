package http;

public class ApiConfig {
    /** 接口地址：所有请求以表单 POST 到这里，由 app 与 class 区分 */
    public static String BASE_URL = "http://api.example/api/";
}

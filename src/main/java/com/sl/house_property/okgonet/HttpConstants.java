package com.sl.house_property.okgonet;

public class HttpConstants {

    public static String URiBase = "http://api.example/api/";



}

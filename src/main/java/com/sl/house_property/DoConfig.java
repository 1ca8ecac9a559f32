/*
 * Holds two mutable public static strings that any class can read or overwrite as global settings.
 */
package com.sl.house_property;

public class DoConfig {
    public static String  MY_HOUST_ADDRESS="";
    public static String  FANGCHAN_DATA="0";
}

/*
 * Wraps the reply that lists the user's houses; the list sits under data.home and is read with
 * getData().getHome(), next to the reply's status.
 */
package entity;

import java.util.List;

/** 我的房屋：Cas GetMyAddress 的回答 {status, msg, data:{home:[...]}} */
public class MyAddress {
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<HomelistitemEntity> home;

        public List<HomelistitemEntity> getHome() {
            return home;
        }
    }
}

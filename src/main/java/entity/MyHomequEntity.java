/*
 * Describes one node at any level of the house tree, with getters only, so its id and name stay as
 * loaded; the same class serves every level.
 */
package entity;

import java.io.Serializable;

/**
 * 房屋树的一级：小区、楼号、单元或房号（Trend GetHomeByPid）
 */
public class MyHomequEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 本级 id，查下一级时作 home_id 传 **/
    private String home_id;

    /** 名称 **/
    private String home_name;

    public String getHome_id() {
        return home_id;
    }

    public String getHome_name() {
        return home_name;
    }
}

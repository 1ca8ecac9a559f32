/*
 * Part of the backend stand-in (see Backend): the "Trend" app, the estate's houses as a tree of
 * districts (小区), buildings, units and rooms. GetHomeByPid answers the children of home_id
 * (the districts when it is missing), as entity.MyHomequEntity reads them. 阳光花园二期 has no buildings yet.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Trend implements Backend.App {
    /**
     * every node by home_id: home_id, pid ("0" for a district), home_name, wy_id (the district's property office);
     * a room also has its area in square metres
     */
    private final Map<String, Map<String, String>> homes = new LinkedHashMap<>();

    Trend() {
        String[] districts = {"阳光花园", "幸福家园"};
        for (int d = 0; d < districts.length; d++) {
            String district = add("0", districts[d], String.valueOf(d + 1));
            for (int b = 1; b <= 2; b++) {
                String building = add(district, b + "号楼", String.valueOf(d + 1));
                for (int u = 1; u <= 2; u++) {
                    String unit = add(building, u + "单元", String.valueOf(d + 1));
                    for (int floor = 1; floor <= 2; floor++) {
                        for (int r = 1; r <= 2; r++) {
                            homes.get(add(unit, floor + "0" + r, String.valueOf(d + 1))).put("area", r == 1 ? "89.5" : "120.0");
                        }
                    }
                }
            }
        }
        add("0", "阳光花园二期", "1");
    }

    private String add(String pid, String name, String wyId) {
        Map<String, String> home = new LinkedHashMap<>();
        String id = String.valueOf(homes.size() + 1);
        home.put("home_id", id);
        home.put("pid", pid);
        home.put("home_name", name);
        home.put("wy_id", wyId);
        homes.put(id, home);
        return id;
    }

    @Override
    public Object answer(String cls, Map<String, String> form) throws Backend.Refusal {
        switch (cls) {
            case "GetHomeByPid":
                return children(form.get("home_id") == null || form.get("home_id").isEmpty() ? "0" : form.get("home_id"));
            default:
                throw new Backend.Refusal("接口不存在");
        }
    }

    private List<Map<String, String>> children(String pid) throws Backend.Refusal {
        if (!"0".equals(pid) && !homes.containsKey(pid)) {
            throw new Backend.Refusal("房屋不存在");
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> home : homes.values()) {
            if (home.get("pid").equals(pid)) {
                list.add(home);
            }
        }
        return list;
    }

    /** The room home_id names, or null when it is not a room (a node with no children). */
    Map<String, String> room(String homeId) throws Backend.Refusal {
        Map<String, String> home = homes.get(homeId);
        return home == null || "0".equals(home.get("pid")) || !children(homeId).isEmpty() ? null : home;
    }

    /** The room's full address: district, building, unit and room names. */
    String address(String homeId) {
        Map<String, String> home = homes.get(homeId);
        return "0".equals(home.get("pid")) ? home.get("home_name") : address(home.get("pid")) + home.get("home_name");
    }
}

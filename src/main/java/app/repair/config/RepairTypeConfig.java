/*
 * Lookup tables for the repair chart: typeNames turns a deal-type code into a display name, and
 * typeColors turns that name into a slice colour.
 */
package app.repair.config;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public interface RepairTypeConfig {
    Map<String, Integer> typeColors =
            new HashMap<String, Integer>() {
                {
                    put("检测和更换", Color.rgb(242, 156, 159));
                    put("更换", Color.rgb(248, 181, 81));
                    put("检测", Color.rgb(240, 245, 121));
                    put("清洁", Color.rgb(3, 218, 198));
                    put("修理", Color.rgb(65, 139, 225));
                    put("调整", Color.rgb(210, 210, 210));
                }
            };

    /**
     * Each value here must also be a typeColors key; a name missing there would leave its slice
     * without a colour.
     */
    Map<String, String> typeNames =
            new HashMap<String, String>() {
                {
                    put("40031001", "修理");
                    put("40031002", "更换");
                    put("40031003", "检测");
                    put("40031004", "调整");
                    put("40031005", "清洁");
                    put("40031006", "检测和更换");
                }
            };

}

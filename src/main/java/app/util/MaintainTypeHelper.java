/*
 * Converts maintenance-type selections between the comma-separated one-based codes on a
 * Vehiclemaintain record, zero-based positions in typeNames, and a display string of names. One
 * shared instance reuses a single builder for the display strings.
 */
package app.util;

import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;

import java.util.HashSet;
import java.util.Set;

public class MaintainTypeHelper {

    public static MaintainTypeHelper instance;

    public final static String[] typeNames = {"免费保养", "定期保养", "年检保养", "一般修理", "钣金", "喷漆", "精品", "美容"};

    public final static int[] typeIndexes = {0, 1, 2};

    /**
     * Every appendTypeNames call reuses this builder, so a builder returned earlier is cleared and
     * overwritten by the next call.
     */
    public StringBuilder nameBuilder;

    public static MaintainTypeHelper getInstance() {
        if (instance == null) {
            synchronized (MaintainTypeHelper.class) {
                if (instance == null) {
                    instance = new MaintainTypeHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Indexes are read in the set's iteration order, and the loop stops at the first out-of-range
     * index, keeping the names built so far; positions {0, 3} give the first and fourth names
     * joined by " /".
     */
    public StringBuilder appendTypeNames( Set<Integer> selectedArray) {
        if (nameBuilder == null) {
            nameBuilder = new StringBuilder();
        } else {
            nameBuilder.delete(0, nameBuilder.length());
        }
        for (Integer index : selectedArray) {
            if (index > typeNames.length - 1 || index < 0) {
                return nameBuilder;
            }
            if (nameBuilder.length() > 1) {
                nameBuilder.append(" /" + typeNames[index]);
            } else {
                nameBuilder.append(typeNames[index]);
            }
        }
        return nameBuilder;
    }

    public String getRepairTypeNames(Vehiclemaintain item3) {
        return appendTypeNames( parseRepairTypes(item3)).toString();
    }

    /**
     * 将原始的1,2,3 解析为  0,1,2
     */
    public HashSet<Integer> parseRepairTypes(Vehiclemaintain item3) {
        // "2,5" gives {1, 4}. Repeated codes collapse, null or empty input gives an empty set, and
        // a non-numeric token throws NumberFormatException.
        String str2 = item3.getRepairType();
        HashSet<Integer> repairTypes = new HashSet<>();
        if (!"".equals(str2) && str2 != null) {
            String[] strArray = str2.split(",");
            for (String str3 : strArray) {
                int mType1 = Integer.valueOf(str3) - 1;
                repairTypes.add(mType1);
            }
        }
        return repairTypes;
    }

    /**
     * 将列表位置格式化为  1,2,3
     */
    public StringBuilder formatRepairIndexes(Set<Integer> typeOfList) {
        // Adds one to each position, so {0, 1, 2} gives "1,2,3"; an empty set gives an empty
        // builder.
        StringBuilder stringBuilder = new StringBuilder();
        for (int index : typeOfList) {
            if (stringBuilder.length() >= 1) {
                index++;
                stringBuilder.append("," + index);
            } else {
                index++;
                stringBuilder.append(index);
            }
        }
        return stringBuilder;
    }
}

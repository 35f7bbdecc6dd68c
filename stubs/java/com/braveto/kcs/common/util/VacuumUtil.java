// Stand-in for the Braveto KCS SDK's VacuumUtil (vendor jar, not in the tree): the fixed-width field helpers the
// authcommon entities call. isNaN is true when a value is all digits (the entities throw "must be numeric" when it is
// false); vacuumIntSum pads a numeric value on the left with '0' and vacuumStringSum pads text on the right with spaces,
// to the field's width in characters (AuthHeadEntity: "padded to 20 characters", "the 65-character header").
package com.braveto.kcs.common.util;

public class VacuumUtil {
    public boolean isNaN(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public String vacuumIntSum(String value, int width) {
        StringBuilder sb = new StringBuilder(width);
        String v = value == null ? "" : value;
        for (int i = v.length(); i < width; i++) {
            sb.append('0');
        }
        return sb.append(v).toString();
    }

    public String vacuumStringSum(String value, int width) {
        StringBuilder sb = new StringBuilder(value == null ? "" : value);
        while (sb.length() < width) {
            sb.append(' ');
        }
        return sb.toString();
    }
}

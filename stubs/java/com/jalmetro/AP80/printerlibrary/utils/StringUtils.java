// Stand-in for the AP80/Kozen printer SDK's StringUtils (vendor SDK, renamed to com.jalmetro.AP80 in this project, not
// published): doRemoveBlank strips the padding blanks around a line that is printed centred.
package com.jalmetro.AP80.printerlibrary.utils;

public class StringUtils {
    public static String doRemoveBlank(String text) {
        return text == null ? null : text.trim();
    }
}

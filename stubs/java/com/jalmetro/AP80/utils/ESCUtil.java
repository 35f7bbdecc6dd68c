// Stand-in for the AP80/Kozen printer SDK's ESCUtil (vendor SDK, renamed to com.jalmetro.AP80 in this project, not
// published): the two paper-cut commands AP80PrintHelper sends (GS V, as printerlibrary/PrinterManager writes them).
package com.jalmetro.AP80.utils;

public class ESCUtil {
    /** GS V B 0: feed to the cutter and cut partially. */
    public static byte[] Custom_CutPaper() {
        return new byte[]{0x1D, 0x56, 0x42, 0x00};
    }

    /** GS V A 0: feed to the cutter and cut fully. */
    public static byte[] FeedPaperCutAll() {
        return new byte[]{0x1D, 0x56, 0x41, 0x00};
    }
}

// Stand-in for the AP80 SDK's DeviceInfoUtils (vendor SDK, renamed to com.jalmetro.AP80 in this project, not published):
// write puts a value into a device node (the printer power switch under /sys); getBomInfo gives the board's BOM text
// ("key:value key:value key:value"), which only the AP80 firmware knows: off that device it is empty.
package com.jalmetro.AP80.utils;

import java.io.FileOutputStream;
import java.io.IOException;

public class DeviceInfoUtils {
    public static boolean write(String path, int value) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(String.valueOf(value).getBytes());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String getBomInfo() {
        return "";
    }
}

package com.hoho.android.usbserial;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static int ic_launcher=0x7f020000;
    }
    public static final class string {
        public static int app_name=0x7f030000;
    }
    public static final class style {
        /**  Base application theme, deriving the default theme for each OS and API version. 
         */
        public static int AppBaseTheme=0x7f040000;
        /**  Application theme. 
         */
        public static int AppTheme=0x7f040001;
    }
}

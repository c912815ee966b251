package com.syrafen.pepsitest;

/** Application-level resource IDs. */
public final class R {
    private R() { }

    public static final class color {
        private color() { }
        public static int black = 2131034145;
        public static int black_03 = 2131034146;
        public static int black_303d = 2131034147;
        public static int blue_0F8 = 2131034148;
        public static int blue_69ff = 2131034149;
        public static int blue_7eff = 2131034150;
        public static int colorAccent = 2131034165;
        public static int colorPrimary = 2131034166;
        public static int colorPrimaryDark = 2131034167;
        public static int colorWhite = 2131034168;
        public static int gray_485c = 2131034215;
        public static int gray_607a = 2131034216;
        public static int gray_93ad = 2131034217;
        public static int gray_c9d6 = 2131034218;
        public static int gray_de = 2131034219;
        public static int green_c34a = 2131034220;
        public static int half_blue_69ff = 2131034221;
        public static int half_gray_4d = 2131034222;
        public static int half_red1c23 = 2131034223;
        public static int purple_200 = 2131034890;
        public static int purple_500 = 2131034891;
        public static int purple_700 = 2131034892;
        public static int red1c23 = 2131034893;
        public static int teal_200 = 2131034906;
        public static int teal_700 = 2131034907;
        public static int trans10_white = 2131034910;
        public static int trans60_white = 2131034911;
        public static int white = 2131034912;
        public static int white_f1f4 = 2131034913;
    }

    public static final class drawable {
        private drawable() { }
        public static int ic_launcher_background = 2131165329;
        public static int ic_launcher_foreground = 2131165330;
        public static int selector_blue_4 = 2131165412;
    }

    public static final class string {
        private string() { }
        public static int app_name = 2131689500;
        public static int main_title = 2131689543;
        public static int start_test = 2131689639;
    }

    public static final class style {
        private style() { }
        public static int Base_Theme_PepsiTest = 2131755128;
        public static int Text_btn = 2131755532;
        public static int Text_white_32 = 2131755533;
        public static int Theme_PepsiTest = 2131755639;
    }

    public static final class id {
        private id() { }
        public static int bg_title = 2131230812;
        public static int btn_start = 2131230819;
        public static int close = 2131230841;
        public static int csq_high = 2131230856;
        public static int csq_hint = 2131230857;
        public static int csq_hint2 = 2131230858;
        public static int csq_low = 2131230859;
        public static int iv_back = 2131230956;
        public static int main = 2131230970;
        public static int next = 2131231040;
        public static int open = 2131231052;
        public static int title = 2131231190;
        public static int tv_csq = 2131231208;
        public static int tv_csq_hint = 2131231209;
        public static int tv_imei = 2131231210;
        public static int tv_imei2 = 2131231211;
        public static int tv_imei_hint = 2131231212;
        public static int tv_imei_hint2 = 2131231213;
        public static int tv_result = 2131231214;
        public static int tv_result_hint = 2131231215;
        public static int tv_title = 2131231216;
    }

    public static final class layout {
        private layout() { }
        public static int activity_main = 2131427356;
        public static int activity_pepsi_check = 2131427357;
        public static int item_title = 2131427376;
    }

    public static final class mipmap {
        private mipmap() { }
        public static int back = 2131558400;
        public static int ic_launcher = 2131558401;
        public static int ic_launcher_round = 2131558402;
    }

    public static final class xml {
        private xml() { }
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
    }
}

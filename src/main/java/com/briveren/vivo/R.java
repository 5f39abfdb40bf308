package com.briveren.vivo;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int ad_logo_img = 2130837504;
        public static final int app_banner = 2130837505;
        public static final int app_icon = 2130837506;
        public static final int background = 2130837507;
        public static final int bg_detail_btn = 2130837508;
        public static final int bg_install_btn = 2130837509;
        public static final int close = 2130837510;
        public static final int ic_launcher = 2130837511;
        public static final int install_bn_normal_bg_img = 2130837512;
        public static final int install_bn_pressed_bg_img = 2130837513;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_normal = 2130837514;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_pressed = 2130837515;
    }

    public static final class id {
        public static final int action_settings = 2131296268;
        public static final int app_ad_logo = 2131296263;
        public static final int app_bg = 2131296257;
        public static final int app_desc_view = 2131296262;
        public static final int app_icon_view = 2131296258;
        public static final int app_layout = 2131296256;
        public static final int app_title_view = 2131296261;
        public static final int close = 2131296260;
        public static final int divider = 2131296267;
        public static final int img_poster = 2131296265;
        public static final int install_btn = 2131296259;
        public static final int website_ad_layout = 2131296264;
        public static final int website_ad_logo = 2131296266;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int activity_native_ad = 2130903041;
    }

    public static final class menu {
        public static final int main = 2131230720;
    }

    public static final class string {
        public static final int action_settings = 2131099650;
        public static final int app_name = 2131099648;
        public static final int hello_world = 2131099649;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int BaseUnityTheme = 2131165187;
        public static final int UnityThemeSelector = 2131165186;
        public static final int UnityThemeSelector_Translucent = 2131165188;
    }

    public static final class xml {
        public static final int bd_file_paths = 2130968576;
        public static final int gdt_file_path = 2130968577;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
    }
}

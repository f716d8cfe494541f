package com.lorvono.pwapreview;

public final class R {

    public static final class color {
        public static int ic_launcher_background = 2131034207;

        private color() {
        }
    }

    public static final class dimen {
        public static int error_padding_vertical = 2131099792;
        public static int fab_margin = 2131099793;
        public static int screen_padding_bottom = 2131100445;
        public static int screen_padding_horizontal = 2131100446;
        public static int screen_padding_top = 2131100447;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_code_block = 2131165305;
        public static int ic_help = 2131165328;
        public static int ic_launcher_foreground = 2131165330;
        public static int ic_tune = 2131165339;

        private drawable() {
        }
    }

    public static final class id {
        public static int backgroundInput = 2131230801;
        public static int backgroundLayout = 2131230802;
        public static int configButton = 2131230829;
        public static int configSave = 2131230830;
        public static int configScope = 2131230831;
        public static int connectButton = 2131230833;
        public static int currentUrl = 2131230842;
        public static int errorBack = 2131230883;
        public static int errorReason = 2131230884;
        public static int errorRetry = 2131230885;
        public static int errorUrl = 2131230886;
        public static int errorView = 2131230887;
        public static int guideButton = 2131230915;
        public static int guideRoot = 2131230916;
        public static int iconsDark = 2131230925;
        public static int iconsGroup = 2131230926;
        public static int iconsLight = 2131230927;
        public static int loadingUrl = 2131230951;
        public static int loadingView = 2131230952;
        public static int mainRoot = 2131230954;
        public static int menuBrowser = 2131230979;
        public static int menuClear = 2131230980;
        public static int menuConfig = 2131230981;
        public static int menuDisconnect = 2131230982;
        public static int menuFab = 2131230983;
        public static int menuReload = 2131230984;
        public static int modeFullscreen = 2131230988;
        public static int modeGroup = 2131230989;
        public static int modeStandalone = 2131230990;
        public static int orientationGroup = 2131231052;
        public static int orientationLandscape = 2131231053;
        public static int orientationPortrait = 2131231054;
        public static int orientationSystem = 2131231055;
        public static int previewRoot = 2131231074;
        public static int recentEmpty = 2131231079;
        public static int recentList = 2131231080;
        public static int recentUrl = 2131231081;
        public static int scanButton = 2131231095;
        public static int urlInput = 2131231200;
        public static int urlLayout = 2131231201;
        public static int webView = 2131231210;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_guide = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_preview = 2131427358;
        public static int item_recent = 2131427377;
        public static int sheet_preview_menu = 2131427438;
        public static int sheet_pwa_config = 2131427439;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class string {
        public static int action_back = 2131755035;
        public static int action_connect = 2131755036;
        public static int action_retry = 2131755037;
        public static int action_scan = 2131755038;
        public static int app_name = 2131755040;
        public static int cleared_toast = 2131755060;
        public static int config_background = 2131755061;
        public static int config_background_helper = 2131755062;
        public static int config_background_hint = 2131755063;
        public static int config_background_invalid = 2131755064;
        public static int config_display_mode = 2131755065;
        public static int config_icons_dark = 2131755066;
        public static int config_icons_light = 2131755067;
        public static int config_mode_fullscreen = 2131755068;
        public static int config_mode_standalone = 2131755069;
        public static int config_orient_landscape = 2131755070;
        public static int config_orient_portrait = 2131755071;
        public static int config_orient_system = 2131755072;
        public static int config_orientation = 2131755073;
        public static int config_save = 2131755074;
        public static int config_saved = 2131755075;
        public static int config_scope_default = 2131755076;
        public static int config_scope_origin = 2131755077;
        public static int config_status_icons = 2131755078;
        public static int config_title = 2131755079;
        public static int err_empty = 2131755081;
        public static int err_link_bad_param = 2131755082;
        public static int err_link_missing_url = 2131755083;
        public static int err_link_unknown_command = 2131755084;
        public static int err_malformed = 2131755085;
        public static int err_no_host = 2131755086;
        public static int err_public_http = 2131755087;
        public static int err_scheme = 2131755088;
        public static int error_checklist = 2131755090;
        public static int error_title = 2131755092;
        public static int external_open_failed = 2131755094;
        public static int guide_limits_body = 2131755097;
        public static int guide_limits_heading = 2131755098;
        public static int guide_open = 2131755099;
        public static int guide_qr_cmd = 2131755100;
        public static int guide_qr_heading = 2131755101;
        public static int guide_qr_intro = 2131755102;
        public static int guide_qr_params = 2131755103;
        public static int guide_title = 2131755104;
        public static int guide_trouble_body = 2131755105;
        public static int guide_trouble_heading = 2131755106;
        public static int guide_usb_cmd = 2131755107;
        public static int guide_usb_heading = 2131755108;
        public static int guide_usb_intro = 2131755109;
        public static int guide_usb_step1 = 2131755110;
        public static int guide_usb_step2 = 2131755111;
        public static int guide_usb_url = 2131755112;
        public static int guide_wifi_heading = 2131755113;
        public static int guide_wifi_next = 2131755114;
        public static int guide_wifi_step1 = 2131755115;
        public static int guide_wifi_step2 = 2131755116;
        public static int guide_wifi_step3 = 2131755117;
        public static int guide_wifi_vite = 2131755118;
        public static int guide_wifi_webpack = 2131755119;
        public static int main_subtitle = 2131755148;
        public static int main_title = 2131755149;
        public static int menu_browser = 2131755172;
        public static int menu_clear = 2131755173;
        public static int menu_disconnect = 2131755174;
        public static int menu_fab = 2131755175;
        public static int menu_reload = 2131755176;
        public static int menu_title = 2131755177;
        public static int recent_empty = 2131755245;
        public static int recent_title = 2131755246;
        public static int scan_cancelled = 2131755247;
        public static int scan_no_camera = 2131755248;
        public static int scan_prompt = 2131755249;
        public static int url_hint = 2131755257;
        public static int url_label = 2131755258;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_PwaPreview = 2131821172;
        public static int Theme_PwaPreview_Preview = 2131821173;
        public static int Widget_PwaPreview_CodeBlock = 2131821671;
        public static int Widget_PwaPreview_GuideBody = 2131821672;
        public static int Widget_PwaPreview_GuideHeading = 2131821673;
        public static int Widget_PwaPreview_Screen = 2131821674;
        public static int Widget_PwaPreview_SectionLabel = 2131821675;
        public static int Widget_PwaPreview_SegmentButton = 2131821676;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131951616;

        private xml() {
        }
    }

    private R() {
    }
}

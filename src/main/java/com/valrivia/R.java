package com.valrivia;

public final class R {
    private R() {}

    public static final class color {
        public static final int app_light_black = 0x7f060025;
        public static final int app_light_red = 0x7f060026;
        public static final int app_purple = 0x7f060027;
        public static final int app_red = 0x7f060028;
        public static final int black = 0x7f06003d;
        public static final int gradient_center = 0x7f060087;
        public static final int gradient_end = 0x7f060088;
        public static final int gradient_start = 0x7f060089;
        public static final int grey_1 = 0x7f06008a;
        public static final int grey_2 = 0x7f06008b;
        public static final int grey_3 = 0x7f06008c;
        public static final int grey_4 = 0x7f06008d;
        public static final int grey_5 = 0x7f06008e;
        public static final int grey_light = 0x7f06008f;
        public static final int icon_black = 0x7f060092;
        public static final int icon_blue = 0x7f060093;
        public static final int icon_white = 0x7f060094;
        public static final int subs_primary_color = 0x7f060294;
        public static final int subs_secondary_color = 0x7f060295;
        public static final int text_black = 0x7f06029c;
        public static final int text_blue = 0x7f06029d;
        public static final int text_red = 0x7f06029e;
        public static final int text_white = 0x7f06029f;
        public static final int white = 0x7f0602d8;

        private color() {}
    }

    public static final class drawable {
        public static final int animated_gif_yellow = 0x7f0800b1;
        public static final int app_icon = 0x7f0800b2;
        public static final int bg_corner_border_white = 0x7f080108;
        public static final int bg_corner_border_white_10dp = 0x7f080109;
        public static final int bg_gradient = 0x7f08010a;
        public static final int bg_gray = 0x7f08010b;
        public static final int ic_app_icon = 0x7f080135;
        public static final int ic_back = 0x7f080136;
        public static final int ic_cancel = 0x7f080138;
        public static final int ic_check = 0x7f080139;
        public static final int ic_compress = 0x7f08013c;
        public static final int ic_compress_dialog = 0x7f08013d;
        public static final int ic_compress_title = 0x7f08013e;
        public static final int ic_delete = 0x7f08013f;
        public static final int ic_document = 0x7f080140;
        public static final int ic_home = 0x7f080141;
        public static final int ic_launcher_background = 0x7f080144;
        public static final int ic_launcher_foreground = 0x7f080145;
        public static final int ic_merge = 0x7f080149;
        public static final int ic_merge_dialog = 0x7f08014a;
        public static final int ic_merge_title = 0x7f08014b;
        public static final int ic_more_apps = 0x7f08014c;
        public static final int ic_no_data_icon = 0x7f080151;
        public static final int ic_pdf = 0x7f080152;
        public static final int ic_privacy_policy = 0x7f080153;
        public static final int ic_rectangle_blue = 0x7f080154;
        public static final int ic_rectangle_blue_light = 0x7f080155;
        public static final int ic_rectangle_red = 0x7f080156;
        public static final int ic_rectangle_red_light = 0x7f080157;
        public static final int ic_remove_ad = 0x7f080158;
        public static final int ic_remove_ads = 0x7f080159;
        public static final int ic_rename = 0x7f08015a;
        public static final int ic_rename_icon = 0x7f08015b;
        public static final int ic_search = 0x7f08015c;
        public static final int ic_settings = 0x7f08015d;
        public static final int ic_share = 0x7f08015e;
        public static final int ic_split = 0x7f08015f;
        public static final int ic_star = 0x7f080160;
        public static final int ic_subscribe = 0x7f080161;
        public static final int ic_three_dot = 0x7f080163;
        public static final int ic_un_check = 0x7f080165;
        public static final int ic_vector__4_ = 0x7f080166;
        public static final int splash_background = 0x7f0801ac;

        private drawable() {}
    }

    public static final class id {
        public static final int animationView = 0x7f0a0081;
        public static final int bottomBar = 0x7f0a00a8;
        public static final int btn_allow = 0x7f0a00b6;
        public static final int btn_compress_pdf = 0x7f0a00b7;
        public static final int btn_exit = 0x7f0a00b8;
        public static final int btn_merge_pdf = 0x7f0a00b9;
        public static final int btn_no = 0x7f0a00ba;
        public static final int btn_split_pdf = 0x7f0a00bd;
        public static final int cl_choose_type_container = 0x7f0a00d3;
        public static final int cl_compress_container = 0x7f0a00d4;
        public static final int cl_container = 0x7f0a00d5;
        public static final int cl_merge_container = 0x7f0a00d7;
        public static final int cl_split_container = 0x7f0a00d9;
        public static final int compressPdfFragment = 0x7f0a00e1;
        public static final int delete = 0x7f0a00fb;
        public static final int details = 0x7f0a0104;
        public static final int et_enter_name = 0x7f0a0122;
        public static final int et_number_range = 0x7f0a0123;
        public static final int flNative = 0x7f0a013c;
        public static final int fl_banner_ad = 0x7f0a013d;
        public static final int fl_native_ad = 0x7f0a013e;
        public static final int guidelineEnd = 0x7f0a014f;
        public static final int guidelineStart = 0x7f0a0150;
        public static final int homeFragment = 0x7f0a0156;
        public static final int image_view = 0x7f0a0162;
        public static final int iv_app_icon = 0x7f0a0173;
        public static final int iv_cancel = 0x7f0a0174;
        public static final int iv_compress = 0x7f0a0175;
        public static final int iv_compress_title = 0x7f0a0176;
        public static final int iv_cross_promo = 0x7f0a0177;
        public static final int iv_delete = 0x7f0a0178;
        public static final int iv_document = 0x7f0a0179;
        public static final int iv_icon = 0x7f0a017a;
        public static final int iv_merge = 0x7f0a017b;
        public static final int iv_merge_title = 0x7f0a017c;
        public static final int iv_no_data = 0x7f0a017d;
        public static final int iv_radio_button = 0x7f0a017e;
        public static final int iv_remove_ads = 0x7f0a017f;
        public static final int iv_split = 0x7f0a0188;
        public static final int layout_top = 0x7f0a018d;
        public static final int lottie_view = 0x7f0a019a;
        public static final int mergePdfFragment = 0x7f0a01b5;
        public static final int nav_graph = 0x7f0a01df;
        public static final int no_data_found = 0x7f0a01ed;
        public static final int permission_description = 0x7f0a0208;
        public static final int rename = 0x7f0a0216;
        public static final int rl_container_top = 0x7f0a0222;
        public static final int rv_compress_list = 0x7f0a0226;
        public static final int rv_merge_list = 0x7f0a0227;
        public static final int rv_saved_pdf = 0x7f0a0228;
        public static final int rv_split_list = 0x7f0a0229;
        public static final int savedPdfFragment = 0x7f0a022c;
        public static final int scrollView = 0x7f0a0233;
        public static final int settingsFragment = 0x7f0a0242;
        public static final int share = 0x7f0a0243;
        public static final int slider = 0x7f0a0252;
        public static final int splitPdfFragment = 0x7f0a0260;
        public static final int splitPdfProcessFragment = 0x7f0a0261;
        public static final int sv_container = 0x7f0a0279;
        public static final int toolbar = 0x7f0a029e;
        public static final int tv_ads_title = 0x7f0a03c2;
        public static final int tv_cancel = 0x7f0a03c5;
        public static final int tv_compress = 0x7f0a03c6;
        public static final int tv_compress_title = 0x7f0a03c7;
        public static final int tv_confirm = 0x7f0a03c8;
        public static final int tv_date = 0x7f0a03c9;
        public static final int tv_file_name = 0x7f0a03ca;
        public static final int tv_file_size = 0x7f0a03cb;
        public static final int tv_instruction = 0x7f0a03cd;
        public static final int tv_last_modified_details = 0x7f0a03ce;
        public static final int tv_merge = 0x7f0a03cf;
        public static final int tv_modified = 0x7f0a03d0;
        public static final int tv_more_app = 0x7f0a03d1;
        public static final int tv_name = 0x7f0a03d2;
        public static final int tv_name_details = 0x7f0a03d3;
        public static final int tv_open = 0x7f0a03d4;
        public static final int tv_path = 0x7f0a03d5;
        public static final int tv_path_details = 0x7f0a03d6;
        public static final int tv_percentage = 0x7f0a03d7;
        public static final int tv_place_holder = 0x7f0a03d8;
        public static final int tv_preview_title = 0x7f0a03d9;
        public static final int tv_privacy_policy = 0x7f0a03db;
        public static final int tv_rate_app = 0x7f0a03dd;
        public static final int tv_remove_ads = 0x7f0a03de;
        public static final int tv_share_app = 0x7f0a03e3;
        public static final int tv_size = 0x7f0a03e4;
        public static final int tv_size_details = 0x7f0a03e6;
        public static final int tv_split = 0x7f0a03e7;
        public static final int tv_split_type = 0x7f0a03e8;
        public static final int tv_title = 0x7f0a03eb;
        public static final int tv_version_code = 0x7f0a03ed;
        public static final int view = 0x7f0a03fa;
        public static final int view_1 = 0x7f0a03fb;
        public static final int view_2 = 0x7f0a03fc;
        public static final int view_rectangle_one = 0x7f0a03fe;
        public static final int view_rectangle_two = 0x7f0a03ff;

        private id() {}
    }

    public static final class layout {
        public static final int activity_home = 0x7f0d001c;
        public static final int activity_permission = 0x7f0d001d;
        public static final int activity_splash = 0x7f0d001e;
        public static final int dialog_compress_pdf = 0x7f0d0040;
        public static final int dialog_details = 0x7f0d0041;
        public static final int dialog_enter_name = 0x7f0d0042;
        public static final int dialog_enter_saved_rename = 0x7f0d0043;
        public static final int dialog_exit = 0x7f0d0044;
        public static final int dialog_item_saved = 0x7f0d0046;
        public static final int fragment_compress_pdf = 0x7f0d0047;
        public static final int fragment_home = 0x7f0d0048;
        public static final int fragment_merge_pdf = 0x7f0d0049;
        public static final int fragment_saved_pdf = 0x7f0d004a;
        public static final int fragment_settings = 0x7f0d004b;
        public static final int fragment_split_pdf = 0x7f0d004c;
        public static final int fragment_split_pdf_process = 0x7f0d004d;
        public static final int item_document = 0x7f0d004e;
        public static final int progress_dialog = 0x7f0d00a2;

        private layout() {}
    }

    public static final class menu {
        public static final int bottom_menu = 0x7f0f0000;
        public static final int edit_menu = 0x7f0f0001;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_foreground = 0x7f100001;
        public static final int ic_launcher_round = 0x7f100002;

        private mipmap() {}
    }

    public static final class navigation {
        public static final int nav_graph = 0x7f110000;

        private navigation() {}
    }

    public static final class string {
        public static final int Continue = 0x7f140000;
        public static final int _90_00_month_after_1_week_free_trail = 0x7f140001;
        public static final int ad_mob_id = 0x7f14001e;
        public static final int after_free = 0x7f140020;
        public static final int allow = 0x7f140057;
        public static final int already_exist = 0x7f140058;
        public static final int app_name = 0x7f14005a;
        public static final int best_value = 0x7f14005e;
        public static final int buy_pro_version_to_unlock_all_features = 0x7f140065;
        public static final int cancel = 0x7f140066;
        public static final int choose_your_plan = 0x7f14006a;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f14006c;
        public static final int compress_pdf = 0x7f14007f;
        public static final int compression = 0x7f140080;
        public static final int confirm = 0x7f140081;
        public static final int date = 0x7f14008c;
        public static final int default_web_client_id = 0x7f14008e;
        public static final int delete = 0x7f14008f;
        public static final int delete_file = 0x7f140090;
        public static final int delete_files = 0x7f140091;
        public static final int details = 0x7f140092;
        public static final int do_you_want_to_delete_the_file = 0x7f140093;
        public static final int do_you_want_to_delete_the_files = 0x7f140094;
        public static final int do_you_want_to_exit_the_app = 0x7f140095;
        public static final int do_you_want_to_use_this_app_without_limits = 0x7f140096;
        public static final int encrypted_pdf = 0x7f140098;
        public static final int enter_file_name = 0x7f140099;
        public static final int enter_number = 0x7f14009a;
        public static final int error_invalid_input = 0x7f14009d;
        public static final int error_open_file = 0x7f14009e;
        public static final int error_page_number = 0x7f14009f;
        public static final int error_page_range = 0x7f1400a0;
        public static final int error_path_not_found = 0x7f1400a1;
        public static final int exit = 0x7f1400a2;
        public static final int exit_app = 0x7f1400a3;
        public static final int features = 0x7f1400aa;
        public static final int file_access_error = 0x7f1400ab;
        public static final int file_name = 0x7f1400ac;
        public static final int free = 0x7f1400ad;
        public static final int free_7_days_trial = 0x7f1400ae;
        public static final int gcm_defaultSenderId = 0x7f1400af;
        public static final int google_api_key = 0x7f1400b0;
        public static final int google_app_id = 0x7f1400b1;
        public static final int google_crash_reporting_api_key = 0x7f1400b2;
        public static final int google_storage_bucket = 0x7f1400b3;
        public static final int hello_blank_fragment = 0x7f1400b5;
        public static final int home = 0x7f1400b7;
        public static final int last_modified = 0x7f1400ba;
        public static final int lite = 0x7f1400bb;
        public static final int merge_file_select = 0x7f1400db;
        public static final int merge_pdf = 0x7f1400dc;
        public static final int more_apps = 0x7f1400de;
        public static final int no_pdf_found = 0x7f14011b;
        public static final int open_file = 0x7f140125;
        public static final int path = 0x7f140127;
        public static final int pdf_list = 0x7f14012c;
        public static final int pdf_type = 0x7f14012d;
        public static final int permission_description = 0x7f14012e;
        public static final int permission_granted = 0x7f14012f;
        public static final int permission_required = 0x7f140130;
        public static final int please_enable_storage_permission = 0x7f140131;
        public static final int please_enter_name = 0x7f140132;
        public static final int preview = 0x7f140133;
        public static final int privacy_policy = 0x7f140134;
        public static final int pro = 0x7f140135;
        public static final int project_id = 0x7f140136;
        public static final int rate_app = 0x7f140137;
        public static final int remove_ads = 0x7f140138;
        public static final int remove_banner_ads = 0x7f140139;
        public static final int remove_customer_ads = 0x7f14013a;
        public static final int remove_interstitial_ads = 0x7f14013b;
        public static final int remove_native_ads = 0x7f14013c;
        public static final int rename = 0x7f14013d;
        public static final int saved = 0x7f140145;
        public static final int search = 0x7f140146;
        public static final int select_file = 0x7f140148;
        public static final int select_files = 0x7f140149;
        public static final int select_pdf = 0x7f14014a;
        public static final int settings = 0x7f14014b;
        public static final int share = 0x7f14014c;
        public static final int share_app = 0x7f14014d;
        public static final int size = 0x7f14014e;
        public static final int snackbar_no_pdf_app = 0x7f14014f;
        public static final int split_info = 0x7f140150;
        public static final int split_one_page_pdf_alert = 0x7f140151;
        public static final int split_pdf = 0x7f140152;
        public static final int split_pdf_number = 0x7f140153;
        public static final int split_range_alert = 0x7f140154;
        public static final int split_success = 0x7f140155;
        public static final int split_type = 0x7f140156;
        public static final int start_free_trial = 0x7f140158;
        public static final int storage_permission = 0x7f14015b;
        public static final int storage_permission_msg = 0x7f14015c;
        public static final int subscribe = 0x7f14015d;
        public static final int subscription_will_auto_renew = 0x7f14015f;
        public static final int the_pdf_will_be_split_into_multiple_pdfs_format_example_1_2_6_7_8_9 = 0x7f140160;
        public static final int total_no_of_pages = 0x7f140161;
        public static final int trial = 0x7f140162;
        public static final int txt_type = 0x7f1401ee;
        public static final int version = 0x7f1401ef;
        public static final int vip_customer_support = 0x7f1401f0;

        private string() {}
    }

    public static final class style {
        public static final int ActivityTheme = 0x7f150000;
        public static final int SplashTheme = 0x7f15019d;
        public static final int Theme_ValriVia = 0x7f15027e;
        public static final int Toolbar = 0x7f1502ee;
        public static final int Toolbar_Theme = 0x7f1502ef;

        private style() {}
    }

    public static final class xml {
        public static final int firebase_remote_config_defaults = 0x7f170000;
        public static final int provider_paths = 0x7f170002;

        private xml() {}
    }
}

package com.bratetia.approck.lib;

public final class R {
    private R() {}

    public static final class color {
        public static final int lib_bg = 0x7f060095;
        public static final int lib_black = 0x7f060096;
        public static final int lib_grey_1 = 0x7f060097;
        public static final int lib_grey_2 = 0x7f060098;
        public static final int lib_grey_3 = 0x7f060099;
        public static final int lib_grey_4 = 0x7f06009a;
        public static final int lib_grey_5 = 0x7f06009b;
        public static final int lib_white = 0x7f06009c;
        public static final int subs_primary_color = 0x7f060294;
        public static final int subs_secondary_color = 0x7f060295;

        private color() {}
    }

    public static final class drawable {
        public static final int bg_circle = 0x7f080106;
        public static final int bg_corner_10 = 0x7f080107;
        public static final int bg_gradient = 0x7f08010a;
        public static final int bg_selected_premium = 0x7f08010c;
        public static final int bg_unselected_premium = 0x7f08010d;
        public static final int ic__dash = 0x7f080133;
        public static final int ic_ads = 0x7f080134;
        public static final int ic_badge = 0x7f080137;
        public static final int ic_close = 0x7f08013b;
        public static final int ic_internet = 0x7f080142;
        public static final int ic_support = 0x7f080162;
        public static final int ic_tick = 0x7f080164;

        private drawable() {}
    }

    public static final class id {
        public static final int barrier = 0x7f0a00a0;
        public static final int barrier_2 = 0x7f0a00a1;
        public static final int btnSubscribe = 0x7f0a00b4;
        public static final int btn_action = 0x7f0a00b5;
        public static final int btn_ok = 0x7f0a00bb;
        public static final int btn_setting = 0x7f0a00bc;
        public static final int cl3Month = 0x7f0a00d0;
        public static final int clBottom = 0x7f0a00d1;
        public static final int clRecycler = 0x7f0a00d2;
        public static final int cl_main = 0x7f0a00d6;
        public static final int cl_sheet_list_container = 0x7f0a00d8;
        public static final int cv3Month = 0x7f0a00f4;
        public static final int imgBadge = 0x7f0a0163;
        public static final int imgBanner = 0x7f0a0164;
        public static final int imgInter = 0x7f0a0165;
        public static final int imgNative = 0x7f0a0166;
        public static final int imgVip = 0x7f0a0167;
        public static final int iv_icon = 0x7f0a017a;
        public static final int iv_remove_banner_ads_dash = 0x7f0a0180;
        public static final int iv_remove_banner_ads_tick = 0x7f0a0181;
        public static final int iv_remove_custom_ads_dash = 0x7f0a0182;
        public static final int iv_remove_custom_ads_tick = 0x7f0a0183;
        public static final int iv_remove_inter_ads_dash = 0x7f0a0184;
        public static final int iv_remove_inter_ads_tick = 0x7f0a0185;
        public static final int iv_remove_native_ads_dash = 0x7f0a0186;
        public static final int iv_remove_native_ads_tick = 0x7f0a0187;
        public static final int media_view = 0x7f0a01b4;
        public static final int rb_stars = 0x7f0a0213;
        public static final int recyclerPlans = 0x7f0a0215;
        public static final int scrollView = 0x7f0a0233;
        public static final int toolbar = 0x7f0a029e;
        public static final int tvBasic = 0x7f0a03c0;
        public static final int tv_ad = 0x7f0a03c1;
        public static final int tv_advertiser = 0x7f0a03c3;
        public static final int tv_body = 0x7f0a03c4;
        public static final int tv_headline = 0x7f0a03cc;
        public static final int tv_price = 0x7f0a03da;
        public static final int tv_pro = 0x7f0a03dc;
        public static final int tv_remove_banner_ads = 0x7f0a03df;
        public static final int tv_remove_custom_ads = 0x7f0a03e0;
        public static final int tv_remove_inter_ads = 0x7f0a03e1;
        public static final int tv_remove_native_ads = 0x7f0a03e2;
        public static final int tv_size_compressed = 0x7f0a03e5;
        public static final int tv_store = 0x7f0a03e9;
        public static final int tv_terms = 0x7f0a03ea;
        public static final int tv_title = 0x7f0a03eb;
        public static final int tv_title_2 = 0x7f0a03ec;
        public static final int tv_wow = 0x7f0a03ee;
        public static final int tx3Month = 0x7f0a03ef;
        public static final int txt3Price = 0x7f0a03f0;
        public static final int txtAutoRenew = 0x7f0a03f1;
        public static final int txtFreeTrail = 0x7f0a03f2;

        private id() {}
    }

    public static final class layout {
        public static final int activity_subscription = 0x7f0d001f;
        public static final int adapter_plans = 0x7f0d0020;
        public static final int dialog_internet = 0x7f0d0045;
        public static final int native_ad_mob_1 = 0x7f0d0092;

        private layout() {}
    }

    public static final class string {
        public static final int _90_00_month_after_1_week_free_trail = 0x7f140001;
        public static final int after_free = 0x7f140020;
        public static final int ads = 0x7f14001f;
        public static final int basic = 0x7f14005d;
        public static final int buy_pro_version_to_unlock_all_features = 0x7f140065;
        public static final int day = 0x7f14008d;
        public static final int google_subs_terms = 0x7f1400b4;
        public static final int month = 0x7f1400dd;
        public static final int no_internet = 0x7f140119;
        public static final int no_internet_desc = 0x7f14011a;
        public static final int ok = 0x7f140124;
        public static final int pro = 0x7f140135;
        public static final int remove_banner_ads = 0x7f140139;
        public static final int remove_interstitial_ads = 0x7f14013b;
        public static final int remove_native_ads = 0x7f14013c;
        public static final int start_free_trial = 0x7f140158;
        public static final int start_like_pro = 0x7f140159;
        public static final int subscribe_now = 0x7f14015e;
        public static final int subscription_will_auto_renew = 0x7f14015f;
        public static final int trial = 0x7f140162;
        public static final int vip_customer_support = 0x7f1401f0;
        public static final int week = 0x7f1401f1;
        public static final int year = 0x7f1401f2;

        private string() {}
    }
}

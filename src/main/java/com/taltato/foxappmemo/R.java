package com.taltato.foxappmemo;

public final class R {
    private R() {}

    public static final class string {
        public static int about = 2131689499;
        public static int about_description = 2131689500;
        public static int about_license = 2131689501;
        public static int about_license_summary = 2131689502;
        public static int about_privacy = 2131689503;
        public static int about_privacy_description = 2131689504;
        public static int about_sister_app = 2131689505;
        public static int about_sister_app_summary = 2131689506;
        public static int about_source_code = 2131689507;
        public static int about_source_code_summary = 2131689508;
        public static int about_sponsor_summary = 2131689509;
        public static int about_version = 2131689510;
        public static int add = 2131689511;
        public static int add_app = 2131689512;
        public static int add_tag = 2131689513;
        public static int app_name = 2131689517;
        public static int app_name_label = 2131689518;
        public static int back = 2131689520;
        public static int cancel = 2131689539;
        public static int clear = 2131689543;
        public static int clear_filters = 2131689544;
        public static int clear_search = 2131689545;
        public static int close = 2131689547;
        public static int delete = 2131689552;
        public static int delete_app = 2131689553;
        public static int delete_app_confirm = 2131689554;
        public static int deleted = 2131689555;
        public static int edit_app = 2131689557;
        public static int export_failed = 2131689560;
        public static int export_json = 2131689561;
        public static int export_saved = 2131689562;
        public static int filter = 2131689566;
        public static int filter_rating = 2131689567;
        public static int filter_status = 2131689568;
        public static int filter_tags = 2131689569;
        public static int how_to_use = 2131689571;
        public static int how_to_use_summary = 2131689572;
        public static int installed_apps = 2131689576;
        public static int memo = 2131689697;
        public static int no_apps = 2131689773;
        public static int no_apps_match_filters = 2131689774;
        public static int no_apps_match_query = 2131689775;
        public static int no_installed_apps = 2131689776;
        public static int notification_channel_uninstall = 2131689778;
        public static int notification_channel_uninstall_desc = 2131689779;
        public static int onboarding_desc_1 = 2131689780;
        public static int onboarding_desc_2 = 2131689781;
        public static int onboarding_desc_3 = 2131689782;
        public static int onboarding_desc_4 = 2131689783;
        public static int onboarding_desc_5 = 2131689784;
        public static int onboarding_next = 2131689785;
        public static int onboarding_skip = 2131689786;
        public static int onboarding_start = 2131689787;
        public static int onboarding_title_1 = 2131689788;
        public static int onboarding_title_2 = 2131689789;
        public static int onboarding_title_3 = 2131689790;
        public static int onboarding_title_4 = 2131689791;
        public static int onboarding_title_5 = 2131689792;
        public static int open_browser_failed = 2131689793;
        public static int package_name_label = 2131689794;
        public static int package_name_locked = 2131689795;
        public static int package_name_placeholder = 2131689796;
        public static int package_watch_description = 2131689797;
        public static int package_watch_title = 2131689798;
        public static int rating_label = 2131689806;
        public static int rating_like = 2131689807;
        public static int rating_normal = 2131689808;
        public static int rating_not_for_me = 2131689809;
        public static int remove_tag = 2131689810;
        public static int save = 2131689811;
        public static int search_apps = 2131689812;
        public static int search_installed_apps = 2131689813;
        public static int select_app = 2131689818;
        public static int select_from_installed = 2131689819;
        public static int show_system_apps = 2131689821;
        public static int sponsor = 2131689825;
        public static int status = 2131689829;
        public static int status_avoid = 2131689830;
        public static int status_blacklist = 2131689832;
        public static int status_main = 2131689833;
        public static int status_ongoing = 2131689834;
        public static int status_reconsider = 2131689835;
        public static int status_trying = 2131689836;
        public static int tags = 2131689839;
        public static int uninstall_notification_text = 2131689843;
        public static int uninstall_notification_title = 2131689844;

        private string() {}
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int locales_config = 2131886082;

        private xml() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {}
    }
    public static final class style {
        public static int Theme_FoxAppMemo = 2131755697;

        private style() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165330;
        public static int ic_launcher_foreground = 2131165331;

        private drawable() {}
    }
}

package com.taltato.foxappmemo;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int ic_launcher_background = 2131165328;

    public static int ic_launcher_foreground = 2131165329;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int ic_launcher = 2131558400;

    public static int ic_launcher_round = 2131558401;
  }

  public static final class string {
    private string() {
    }

    public static int about = 2131689499;

    public static int about_description = 2131689500;

    public static int add = 2131689501;

    public static int add_app = 2131689502;

    public static int add_tag = 2131689503;

    public static int app_name = 2131689505;

    public static int app_name_label = 2131689506;

    public static int back = 2131689508;

    public static int cancel = 2131689522;

    public static int clear = 2131689526;

    public static int clear_filters = 2131689527;

    public static int clear_search = 2131689528;

    public static int close = 2131689530;

    public static int delete = 2131689535;

    public static int delete_app = 2131689536;

    public static int delete_app_confirm = 2131689537;

    public static int deleted = 2131689538;

    public static int edit_app = 2131689540;

    public static int export_failed = 2131689543;

    public static int export_json = 2131689544;

    public static int export_saved = 2131689545;

    public static int filter = 2131689549;

    public static int filter_rating = 2131689550;

    public static int filter_status = 2131689551;

    public static int filter_tags = 2131689552;

    public static int installed_apps = 2131689557;

    public static int memo = 2131689654;

    public static int no_apps = 2131689718;

    public static int no_apps_match_filters = 2131689719;

    public static int no_apps_match_query = 2131689720;

    public static int no_installed_apps = 2131689721;

    public static int onboarding_desc_1 = 2131689723;

    public static int onboarding_desc_2 = 2131689724;

    public static int onboarding_desc_3 = 2131689725;

    public static int onboarding_desc_4 = 2131689726;

    public static int onboarding_next = 2131689727;

    public static int onboarding_skip = 2131689728;

    public static int onboarding_start = 2131689729;

    public static int onboarding_title_1 = 2131689730;

    public static int onboarding_title_2 = 2131689731;

    public static int onboarding_title_3 = 2131689732;

    public static int onboarding_title_4 = 2131689733;

    public static int open_browser_failed = 2131689734;

    public static int package_name_label = 2131689735;

    public static int package_name_locked = 2131689736;

    public static int package_name_placeholder = 2131689737;

    public static int rating_label = 2131689745;

    public static int rating_like = 2131689746;

    public static int rating_normal = 2131689747;

    public static int rating_not_for_me = 2131689748;

    public static int remove_tag = 2131689749;

    public static int save = 2131689750;

    public static int search_apps = 2131689751;

    public static int search_installed_apps = 2131689752;

    public static int select_app = 2131689757;

    public static int select_from_installed = 2131689758;

    public static int show_system_apps = 2131689760;

    public static int sponsor = 2131689763;

    public static int status = 2131689767;

    public static int status_avoid = 2131689768;

    public static int status_blacklist = 2131689770;

    public static int status_main = 2131689771;

    public static int status_ongoing = 2131689772;

    public static int status_reconsider = 2131689773;

    public static int status_trying = 2131689774;

    public static int tags = 2131689777;
  }

  public static final class style {
    private style() {
    }

    public static int Theme_FoxAppMemo = 2131755564;
  }

  public static final class xml {
    private xml() {
    }

    public static int locales_config = 2131886080;
  }
}

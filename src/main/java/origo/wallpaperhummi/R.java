package origo.wallpaperhummi;

public final class R {
    public static final class array {
        public static final int livewallpaper_birds = 2130771968;
        public static final int livewallpaper_birds_values = 2130771969;
        public static final int livewallpaper_scene = 2130771970;
        public static final int livewallpaper_scene_values = 2130771971;
        public static final int livewallpaper_sizehumi = 2130771972;
        public static final int livewallpaper_sizehumi_values = 2130771973;
        public static final int livewallpaper_typefly = 2130771974;
        public static final int livewallpaper_typefly_values = 2130771975;
        public static final int livewallpaper_typeview = 2130771976;
        public static final int livewallpaper_typeview_values = 2130771977;
    }

    public static final class attr {
        public static final int adSize = 2130837504;
        public static final int adSizes = 2130837505;
        public static final int adUnitId = 2130837506;
        public static final int font = 2130837507;
        public static final int fontProviderAuthority = 2130837508;
        public static final int fontProviderCerts = 2130837509;
        public static final int fontProviderFetchStrategy = 2130837510;
        public static final int fontProviderFetchTimeout = 2130837511;
        public static final int fontProviderPackage = 2130837512;
        public static final int fontProviderQuery = 2130837513;
        public static final int fontStyle = 2130837514;
        public static final int fontWeight = 2130837515;
        public static final int iconFile = 2130837516;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class color {
        public static final int black = 2130968576;
        public static final int colorAccent = 2130968577;
        public static final int colorBanner = 2130968578;
        public static final int colorDark = 2130968579;
        public static final int colorPrimary = 2130968580;
        public static final int colorPrimaryDark = 2130968581;
        public static final int notification_action_color_filter = 2130968582;
        public static final int notification_icon_bg_color = 2130968583;
        public static final int notification_material_background_media_default_color = 2130968584;
        public static final int primary_text_default_material_dark = 2130968585;
        public static final int ripple_material_light = 2130968586;
        public static final int secondary_text_default_material_dark = 2130968587;
        public static final int secondary_text_default_material_light = 2130968588;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034112;
        public static final int compat_button_inset_vertical_material = 2131034113;
        public static final int compat_button_padding_horizontal_material = 2131034114;
        public static final int compat_button_padding_vertical_material = 2131034115;
        public static final int compat_control_corner_material = 2131034116;
        public static final int notification_action_icon_size = 2131034117;
        public static final int notification_action_text_size = 2131034118;
        public static final int notification_big_circle_margin = 2131034119;
        public static final int notification_content_margin_start = 2131034120;
        public static final int notification_large_icon_height = 2131034121;
        public static final int notification_large_icon_width = 2131034122;
        public static final int notification_main_column_padding_top = 2131034123;
        public static final int notification_media_narrow_margin = 2131034124;
        public static final int notification_right_icon_size = 2131034125;
        public static final int notification_right_side_padding_top = 2131034126;
        public static final int notification_small_icon_background_padding = 2131034127;
        public static final int notification_small_icon_size_as_large = 2131034128;
        public static final int notification_subtext_size = 2131034129;
        public static final int notification_top_pad = 2131034130;
        public static final int notification_top_pad_large_text = 2131034131;
    }

    public static final class drawable {
        public static final int bird_brown = 2131099649;
        public static final int bird_green_blue = 2131099650;
        public static final int buttonstart = 2131099651;
        public static final int gp_baloons = 2131099652;
        public static final int gp_cumulus = 2131099653;
        public static final int gp_gliders = 2131099654;
        public static final int gp_humi = 2131099655;
        public static final int gp_panora = 2131099656;
        public static final int gp_wxcpro = 2131099657;
        public static final int header_gotobaloons2 = 2131099658;
        public static final int header_gotogliders = 2131099659;
        public static final int header_origoandroid = 2131099660;
        public static final int header_wxcpro = 2131099661;
        public static final int ic_launcher_background = 2131099662;
        public static final int ic_launcher_foreground = 2131099663;
        public static final int notification_action_background = 2131099664;
        public static final int notification_bg = 2131099665;
        public static final int notification_bg_low = 2131099666;
        public static final int notification_bg_low_normal = 2131099667;
        public static final int notification_bg_low_pressed = 2131099668;
        public static final int notification_bg_normal = 2131099669;
        public static final int notification_bg_normal_pressed = 2131099670;
        public static final int notification_icon_background = 2131099671;
        public static final int notification_template_icon_bg = 2131099672;
        public static final int notification_template_icon_low_bg = 2131099673;
        public static final int notification_tile_bg = 2131099674;
        public static final int notify_panel_notification_icon_bg = 2131099675;
        public static final int scene_orange = 2131099676;
        public static final int start_service_small = 2131099677;
        public static final int web_studio = 2131099678;
    }

    public static final class id {
        public static final int action0 = 2131165184;
        public static final int action_container = 2131165185;
        public static final int action_divider = 2131165186;
        public static final int action_image = 2131165187;
        public static final int action_text = 2131165188;
        public static final int actions = 2131165189;
        public static final int adView = 2131165190;
        public static final int async = 2131165191;
        public static final int blocking = 2131165192;
        public static final int cancel_action = 2131165193;
        public static final int chronometer = 2131165194;
        public static final int end_padder = 2131165195;
        public static final int forever = 2131165196;
        public static final int gotoWebOrigo = 2131165197;
        public static final int goto_apk_cumulus = 2131165198;
        public static final int goto_apk_panorama = 2131165199;
        public static final int goto_apk_wxc = 2131165200;
        public static final int goto_wp_baloons = 2131165201;
        public static final int goto_wp_gliders = 2131165202;
        public static final int icon = 2131165203;
        public static final int iconImage = 2131165204;
        public static final int iconName = 2131165205;
        public static final int iconRadio = 2131165206;
        public static final int iconSelected = 2131165207;
        public static final int icon_group = 2131165208;
        public static final int info = 2131165209;
        public static final int italic = 2131165210;
        public static final int line1 = 2131165211;
        public static final int line3 = 2131165212;
        public static final int listdistance = 2131165213;
        public static final int listgliders = 2131165214;
        public static final int media_actions = 2131165215;
        public static final int normal = 2131165216;
        public static final int notification_background = 2131165217;
        public static final int notification_main_column = 2131165218;
        public static final int notification_main_column_container = 2131165219;
        public static final int right_icon = 2131165220;
        public static final int right_side = 2131165221;
        public static final int startWallPaperService = 2131165222;
        public static final int status_bar_latest_event_content = 2131165223;
        public static final int summary = 2131165224;
        public static final int text = 2131165225;
        public static final int text2 = 2131165226;
        public static final int textView = 2131165227;
        public static final int time = 2131165228;
        public static final int title = 2131165229;
        public static final int version_name = 2131165230;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230720;
        public static final int google_play_services_version = 2131230721;
        public static final int status_bar_notification_info_maxnum = 2131230722;
    }

    public static final class layout {
        public static final int activity_main = 2131296256;
        public static final int icon_item_preference = 2131296257;
        public static final int item_picker = 2131296258;
        public static final int notification_action = 2131296259;
        public static final int notification_action_tombstone = 2131296260;
        public static final int notification_media_action = 2131296261;
        public static final int notification_media_cancel_action = 2131296262;
        public static final int notification_template_big_media = 2131296263;
        public static final int notification_template_big_media_custom = 2131296264;
        public static final int notification_template_big_media_narrow = 2131296265;
        public static final int notification_template_big_media_narrow_custom = 2131296266;
        public static final int notification_template_custom_big = 2131296267;
        public static final int notification_template_icon_group = 2131296268;
        public static final int notification_template_lines_media = 2131296269;
        public static final int notification_template_media = 2131296270;
        public static final int notification_template_media_custom = 2131296271;
        public static final int notification_template_part_chronometer = 2131296272;
        public static final int notification_template_part_time = 2131296273;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131361792;
    }

    public static final class raw {
        public static final int bgr21s = 2131427328;
        public static final int bgr21s_f = 2131427329;
        public static final int bgr21v = 2131427330;
        public static final int bgr21v_f = 2131427331;
        public static final int humibird_2_23s = 2131427332;
        public static final int txt_brawn_sytost = 2131427333;
        public static final int txt_darkblue_sytost = 2131427334;
        public static final int txt_green_blue_orange = 2131427335;
        public static final int txt_green_blue_orange_candy01 = 2131427336;
        public static final int txt_green_blue_orange_zivost = 2131427337;
        public static final int txt_humiblue = 2131427338;
        public static final int txt_kridlo_double101b = 2131427339;
        public static final int txt_kridlo_double102 = 2131427340;
        public static final int txt_kridlo_double103 = 2131427341;
        public static final int txt_kridlo_double17 = 2131427342;
        public static final int txt_kridlo_double_brawn01 = 2131427343;
        public static final int txt_kridlo_double_yellow01 = 2131427344;
    }

    public static final class string {
        public static final int adAppId = 2131492864;
        public static final int adUnitId = 2131492865;
        public static final int app_name = 2131492866;
        public static final int common_google_play_services_unknown_issue = 2131492867;
        public static final int cumulus_summary = 2131492868;
        public static final int cumulus_title = 2131492869;
        public static final int custom_icon_key_bird = 2131492870;
        public static final int custom_icon_key_scene = 2131492871;
        public static final int default_summary = 2131492872;
        public static final int header_settings = 2131492873;
        public static final int icon_default_bird = 2131492874;
        public static final int icon_default_scene = 2131492875;
        public static final int icon_label = 2131492876;
        public static final int livewallpaper_distanceobserve = 2131492877;
        public static final int livewallpaper_distanceobserve_summary = 2131492878;
        public static final int livewallpaper_scene_summary = 2131492879;
        public static final int livewallpaper_scene_title = 2131492880;
        public static final int livewallpaper_settings = 2131492881;
        public static final int livewallpaper_sizehumi = 2131492882;
        public static final int livewallpaper_typefly = 2131492883;
        public static final int livewallpaper_typefly_summary = 2131492884;
        public static final int livewallpaper_typeview = 2131492885;
        public static final int livewallpaper_typeview_summary = 2131492886;
        public static final int livewallpaper_wind_summary = 2131492887;
        public static final int livewallpaper_wind_title = 2131492888;
        public static final int next_info = 2131492889;
        public static final int panorama_summary = 2131492890;
        public static final int panorama_title = 2131492891;
        public static final int s1 = 2131492892;
        public static final int s2 = 2131492893;
        public static final int s3 = 2131492894;
        public static final int s4 = 2131492895;
        public static final int s5 = 2131492896;
        public static final int s6 = 2131492897;
        public static final int s7 = 2131492898;
        public static final int service_summary = 2131492899;
        public static final int service_summary_list = 2131492900;
        public static final int set_key_second_bird = 2131492901;
        public static final int set_key_touching_hummi = 2131492902;
        public static final int set_text_second_bird = 2131492903;
        public static final int set_text_touching_hummi = 2131492904;
        public static final int set_title_second_bird = 2131492905;
        public static final int set_title_touching_hummi = 2131492906;
        public static final int status_bar_notification_info_overflow = 2131492907;
        public static final int websiteof_summary = 2131492908;
        public static final int websiteof_title = 2131492909;
        public static final int wp_baloons_summary = 2131492910;
        public static final int wp_baloons_title = 2131492911;
        public static final int wp_clouds_summary = 2131492912;
        public static final int wp_clouds_title = 2131492913;
        public static final int wp_gliders_summary = 2131492914;
        public static final int wp_gliders_title = 2131492915;
        public static final int wp_humi_summary = 2131492916;
        public static final int wp_humi_title = 2131492917;
        public static final int wp_zeppelin_summary = 2131492918;
        public static final int wp_zeppelin_title = 2131492919;
        public static final int wxc_summary = 2131492920;
        public static final int wxc_title = 2131492921;
    }

    public static final class style {
        public static final int AppTheme = 2131558400;
        public static final int TextAppearance_Compat_Notification = 2131558401;
        public static final int TextAppearance_Compat_Notification_Info = 2131558402;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131558403;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558404;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558405;
        public static final int TextAppearance_Compat_Notification_Media = 2131558406;
        public static final int TextAppearance_Compat_Notification_Time = 2131558407;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131558408;
        public static final int TextAppearance_Compat_Notification_Title = 2131558409;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131558410;
        public static final int Theme_IAPTheme = 2131558411;
        public static final int Widget_Compat_NotificationActionContainer = 2131558412;
        public static final int Widget_Compat_NotificationActionText = 2131558413;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130837504, 2130837505, 2130837506};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] FontFamily = {2130837508, 2130837509, 2130837510, 2130837511, 2130837512, 2130837513};
        public static final int[] FontFamilyFont = {2130837507, 2130837514, 2130837515};
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] attrs_icon = {2130837516};
        public static final int attrs_icon_iconFile = 0;
    }

    public static final class xml {
        public static final int preference_headers = 2131689472;
        public static final int wallpaper_service_birds = 2131689473;
        public static final int wallpaper_settings_birds = 2131689474;
    }
}

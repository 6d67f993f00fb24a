package com.ralsanix.et16;

/** Application-specific resources returned by the packagename.R class. */
public final class R {

  private R() { }

  public static final class attr {
    private attr() { }
    public static final int left_icon = 0x7f040221;
    public static final int right_icon = 0x7f0402d6;
    public static final int right_second_icon = 0x7f0402d7;
    public static final int right_third_icon = 0x7f0402d8;
    public static final int title = 0x7f040393;
  }

  public static final class color {
    private color() { }
    public static final int black = 0x7f060228;
    public static final int black0 = 0x7f060229;
    public static final int black0e = 0x7f06022a;
    public static final int black231f20 = 0x7f06022b;
    public static final int black3 = 0x7f06022c;
    public static final int black313430 = 0x7f06022d;
    public static final int black35 = 0x7f06022e;
    public static final int black75 = 0x7f06022f;
    public static final int blue = 0x7f060230;
    public static final int blue_light = 0x7f060231;
    public static final int colorAccent = 0x7f06023f;
    public static final int colorPrimary = 0x7f060240;
    public static final int colorPrimaryDark = 0x7f060241;
    public static final int gray = 0x7f060276;
    public static final int gray_deep = 0x7f060277;
    public static final int gray_light = 0x7f060278;
    public static final int grayeeeeee = 0x7f060279;
    public static final int grayf0f0f0 = 0x7f06027a;
    public static final int grayf7f7f7 = 0x7f06027b;
    public static final int green = 0x7f06027c;
    public static final int line_blue = 0x7f06027f;
    public static final int orange = 0x7f0602d2;
    public static final int red = 0x7f0602df;
    public static final int transparent = 0x7f0602fd;
    public static final int transparent80 = 0x7f0602fe;
    public static final int white = 0x7f060301;
  }

  public static final class drawable {
    private drawable() { }
    public static final int bg_check_box = 0x7f08005e;
    public static final int bg_checkbox_choose = 0x7f08005f;
    public static final int bg_checkbox_no = 0x7f080060;
    public static final int btn_about = 0x7f080064;
    public static final int btn_album = 0x7f080065;
    public static final int btn_cancel = 0x7f080066;
    public static final int btn_confirm = 0x7f08006b;
    public static final int btn_exit = 0x7f08006d;
    public static final int btn_gallery = 0x7f08006e;
    public static final int btn_help = 0x7f08006f;
    public static final int btn_menu = 0x7f080070;
    public static final int btn_more_bottom = 0x7f080071;
    public static final int btn_more_top = 0x7f080072;
    public static final int btn_preferences = 0x7f080075;
    public static final int btn_rotate = 0x7f08007b;
    public static final int btn_take_photo = 0x7f08007d;
    public static final int btn_video_record = 0x7f08007e;
    public static final int btn_video_stop = 0x7f08007f;
    public static final int connect_anim_gif = 0x7f080080;
    public static final int connect_in = 0x7f080081;
    public static final int connect_out = 0x7f080082;
    public static final int r10_bg_333333 = 0x7f0800e2;
    public static final int r10_bg_gray_deep_line_gray = 0x7f0800e3;
    public static final int r10_bg_gray_deep_line_white = 0x7f0800e4;
    public static final int r10_bg_white = 0x7f0800e5;
    public static final int r2_bg_orange = 0x7f0800e6;
    public static final int scroll_bar_color = 0x7f0800e8;
  }

  public static final class id {
    private id() { }
    public static final int bt_about_main_aty = 0x7f09005d;
    public static final int bt_about_menu_aty = 0x7f09005e;
    public static final int bt_album_main_aty = 0x7f09005f;
    public static final int bt_capture_main_aty = 0x7f090060;
    public static final int bt_exit_menu_aty = 0x7f090061;
    public static final int bt_exit_preferences_aty = 0x7f090062;
    public static final int bt_gallery_main_aty = 0x7f090063;
    public static final int bt_gallery_menu_aty = 0x7f090064;
    public static final int bt_help_menu_aty = 0x7f090065;
    public static final int bt_menu_main_aty = 0x7f090066;
    public static final int bt_more_main_aty = 0x7f090067;
    public static final int bt_preferences_menu_aty = 0x7f090068;
    public static final int bt_rotate_main_aty = 0x7f090069;
    public static final int bt_video_start_main_aty = 0x7f09006a;
    public static final int bt_video_stop_main_aty = 0x7f09006b;
    public static final int btn_cancel_help_aty = 0x7f09006c;
    public static final int btn_cancel_main_aty = 0x7f09006d;
    public static final int btn_cancel_preferences_pw = 0x7f09006e;
    public static final int btn_confirm_preferences_pw = 0x7f09006f;
    public static final int cb_check = 0x7f090074;
    public static final int clParent = 0x7f090082;
    public static final int exo_play_context_id = 0x7f0900d6;
    public static final int exo_player_replay_btn_id = 0x7f0900db;
    public static final int flContainer = 0x7f090101;
    public static final int fl_all_main_aty = 0x7f090102;
    public static final int fl_connect_main_aty = 0x7f090103;
    public static final int fl_main_album_aty = 0x7f090104;
    public static final int framLayout = 0x7f090108;
    public static final int ivFlag = 0x7f090134;
    public static final int iv_choose_pic_album_aty = 0x7f090135;
    public static final int iv_choose_video_album_aty = 0x7f090136;
    public static final int iv_connect_gif_main_aty = 0x7f090137;
    public static final int iv_delete = 0x7f090138;
    public static final int iv_english_preferences_aty = 0x7f090139;
    public static final int iv_es_preferences_aty = 0x7f09013a;
    public static final int iv_french_preferences_aty = 0x7f09013b;
    public static final int iv_left_hand_preferences_aty = 0x7f09013c;
    public static final int iv_left_icon_header_view = 0x7f09013d;
    public static final int iv_play = 0x7f09013e;
    public static final int iv_right_hand_preferences_aty = 0x7f09013f;
    public static final int iv_right_icon_header_view = 0x7f090140;
    public static final int iv_right_second_icon_header_view = 0x7f090141;
    public static final int iv_right_third_icon_header_view = 0x7f090142;
    public static final int iv_share = 0x7f090143;
    public static final int iv_sound_preferences_aty = 0x7f090144;
    public static final int iv_success_save_photo_pw = 0x7f090145;
    public static final int iv_success_save_video_pw = 0x7f090146;
    public static final int iv_thumb = 0x7f090147;
    public static final int iv_time_mode_preferences_aty = 0x7f090148;
    public static final int iv_watermark_preferences_aty = 0x7f090149;
    public static final int ll_all_album_frg = 0x7f090158;
    public static final int ll_all_delete_pw = 0x7f090159;
    public static final int ll_all_preferences_aty = 0x7f09015a;
    public static final int ll_all_preferences_pw = 0x7f09015b;
    public static final int ll_all_right_file_info_pw = 0x7f09015c;
    public static final int ll_all_right_menu_pw = 0x7f09015d;
    public static final int ll_choose_pic_album_aty = 0x7f09015e;
    public static final int ll_choose_video_album_aty = 0x7f09015f;
    public static final int ll_disconnect_main_aty = 0x7f090160;
    public static final int ll_english_preferences_aty = 0x7f090161;
    public static final int ll_es_preferences_aty = 0x7f090162;
    public static final int ll_file_elapse_time_file_info_pw = 0x7f090163;
    public static final int ll_french_preferences_aty = 0x7f090164;
    public static final int ll_head_all_main_aty = 0x7f090165;
    public static final int ll_home_album_aty = 0x7f090166;
    public static final int ll_left_hand_cover_preferences_aty = 0x7f090167;
    public static final int ll_left_hand_preferences_aty = 0x7f090168;
    public static final int ll_main_preferences_pw = 0x7f090169;
    public static final int ll_main_right_file_info_pw = 0x7f09016a;
    public static final int ll_menu_main_aty = 0x7f09016b;
    public static final int ll_return_header_view = 0x7f09016c;
    public static final int ll_right_hand_cover_preferences_aty = 0x7f09016d;
    public static final int ll_right_hand_preferences_aty = 0x7f09016e;
    public static final int ll_right_header_view = 0x7f09016f;
    public static final int ll_right_second_header_view = 0x7f090170;
    public static final int ll_right_third_header_view = 0x7f090171;
    public static final int ll_service_album_aty = 0x7f090172;
    public static final int ll_video_time_main_aty = 0x7f090173;
    public static final int mh_header_album_aty = 0x7f090178;
    public static final int mh_header_my_preview_aty = 0x7f090179;
    public static final int pb_loading = 0x7f0901b0;
    public static final int ptView = 0x7f0901b9;
    public static final int rcList = 0x7f0901bc;
    public static final int rc_list = 0x7f0901bd;
    public static final int rl_all_album_aty = 0x7f0901c5;
    public static final int tv_accept = 0x7f090246;
    public static final int tv_date_right_file_info_pw = 0x7f090247;
    public static final int tv_file_elapse_time_file_info_pw = 0x7f090248;
    public static final int tv_file_size_right_file_info_pw = 0x7f090249;
    public static final int tv_name_right_file_info_pw = 0x7f09024a;
    public static final int tv_ok_right_file_info_pw = 0x7f09024b;
    public static final int tv_resolution_right_file_info_pw = 0x7f09024c;
    public static final int tv_select_all_right_menu_pw = 0x7f09024d;
    public static final int tv_select_items_right_menu_pw = 0x7f09024e;
    public static final int tv_time_right_file_info_pw = 0x7f09024f;
    public static final int tv_version_about_aty = 0x7f090250;
    public static final int tv_video_time_main_aty = 0x7f090251;
    public static final int uvc_uvc_main_aty = 0x7f090257;
    public static final int v_mask = 0x7f090258;
  }

  public static final class layout {
    private layout() { }
    public static final int activity_about = 0x7f0c001c;
    public static final int activity_album = 0x7f0c001d;
    public static final int activity_album_preview = 0x7f0c001e;
    public static final int activity_gallery = 0x7f0c001f;
    public static final int activity_help = 0x7f0c0020;
    public static final int activity_main = 0x7f0c0021;
    public static final int activity_menu = 0x7f0c0022;
    public static final int activity_my_preview = 0x7f0c0023;
    public static final int activity_permission = 0x7f0c0024;
    public static final int activity_preferences = 0x7f0c0025;
    public static final int activity_welcome = 0x7f0c0026;
    public static final int fragment_album = 0x7f0c0041;
    public static final int fragment_album_preview = 0x7f0c0042;
    public static final int item_media = 0x7f0c0043;
    public static final int item_preview_photo = 0x7f0c0045;
    public static final int item_preview_video = 0x7f0c0046;
    public static final int my_exo_default_preview_layout = 0x7f0c0065;
    public static final int my_simple_exo_paly_replay = 0x7f0c0066;
    public static final int my_simple_exo_playback_top_view = 0x7f0c0067;
    public static final int popuwindow_delete = 0x7f0c0077;
    public static final int popuwindow_right_file_info = 0x7f0c0078;
    public static final int popuwindow_right_menu = 0x7f0c0079;
    public static final int popuwindow_save_change = 0x7f0c007a;
    public static final int popuwindow_saved_photo = 0x7f0c007b;
    public static final int popuwindow_saved_video = 0x7f0c007c;
    public static final int view_album_menu = 0x7f0c00b0;
    public static final int view_header = 0x7f0c00b2;
    public static final int view_header2 = 0x7f0c00b3;
  }

  public static final class mipmap {
    private mipmap() { }
    public static final int about_choose = 0x7f0d0000;
    public static final int about_normal = 0x7f0d0001;
    public static final int album_off = 0x7f0d0002;
    public static final int album_on = 0x7f0d0003;
    public static final int back_album = 0x7f0d0004;
    public static final int bg_white = 0x7f0d0005;
    public static final int cancle_off = 0x7f0d0010;
    public static final int cancle_on = 0x7f0d0011;
    public static final int choose_pic_album = 0x7f0d0012;
    public static final int choose_video_album = 0x7f0d0013;
    public static final int confirm_off = 0x7f0d0014;
    public static final int confirm_on = 0x7f0d0015;
    public static final int connect_in = 0x7f0d0016;
    public static final int connect_out = 0x7f0d0017;
    public static final int exit_off = 0x7f0d0018;
    public static final int exit_on = 0x7f0d0019;
    public static final int gallery_choose = 0x7f0d001a;
    public static final int gallery_normal = 0x7f0d001b;
    public static final int help_icon_1 = 0x7f0d001c;
    public static final int help_icon_2 = 0x7f0d001d;
    public static final int help_icon_3 = 0x7f0d001e;
    public static final int help_icon_4 = 0x7f0d001f;
    public static final int help_icon_5 = 0x7f0d0020;
    public static final int help_off = 0x7f0d0021;
    public static final int help_on = 0x7f0d0022;
    public static final int help_text = 0x7f0d0023;
    public static final int ic_album_delete = 0x7f0d0024;
    public static final int ic_album_play = 0x7f0d0025;
    public static final int ic_album_share = 0x7f0d0026;
    public static final int ic_launcher = 0x7f0d0032;
    public static final int ic_record_time = 0x7f0d0033;
    public static final int language_bg = 0x7f0d0035;
    public static final int language_icon = 0x7f0d0036;
    public static final int left_hand_choose = 0x7f0d0037;
    public static final int left_hand_unchoose = 0x7f0d0038;
    public static final int menu_off = 0x7f0d0039;
    public static final int menu_on = 0x7f0d003a;
    public static final int more_album = 0x7f0d003b;
    public static final int more_info = 0x7f0d003c;
    public static final int more_off = 0x7f0d003d;
    public static final int more_off_o = 0x7f0d003e;
    public static final int more_on = 0x7f0d003f;
    public static final int nav_return_header = 0x7f0d0040;
    public static final int pause_video = 0x7f0d0041;
    public static final int play_video = 0x7f0d0042;
    public static final int preferences_bg = 0x7f0d0043;
    public static final int preferences_off = 0x7f0d0044;
    public static final int preferences_on = 0x7f0d0045;
    public static final int replay_video = 0x7f0d0046;
    public static final int return_icon = 0x7f0d0047;
    public static final int right_hand_choose = 0x7f0d0048;
    public static final int right_hand_unchoose = 0x7f0d0049;
    public static final int rotate_off = 0x7f0d004a;
    public static final int rotate_on = 0x7f0d004b;
    public static final int saved_photo = 0x7f0d004c;
    public static final int saved_video = 0x7f0d004d;
    public static final int select_off = 0x7f0d004e;
    public static final int select_on = 0x7f0d004f;
    public static final int shutterclick_choose = 0x7f0d0050;
    public static final int shutterclick_unchoose = 0x7f0d0051;
    public static final int take_photo_off = 0x7f0d0052;
    public static final int take_photo_on = 0x7f0d0053;
    public static final int time_mode_12 = 0x7f0d0054;
    public static final int time_mode_24 = 0x7f0d0055;
    public static final int title_main = 0x7f0d0056;
    public static final int title_ori = 0x7f0d0057;
    public static final int unchoose_pic_album = 0x7f0d0058;
    public static final int unchoose_video_album = 0x7f0d0059;
    public static final int video_record_off = 0x7f0d005a;
    public static final int video_record_on = 0x7f0d005b;
    public static final int video_stop_off = 0x7f0d005c;
    public static final int watermark_choose = 0x7f0d005e;
    public static final int watermark_unchoose = 0x7f0d005f;
    public static final int welcome_bg = 0x7f0d0060;
  }

  public static final class raw {
    private raw() { }
    public static final int photo_voice = 0x7f0f0001;
    public static final int record_start = 0x7f0f0002;
    public static final int record_stop = 0x7f0f0003;
  }

  public static final class string {
    private string() { }
    public static final int all_deleting = 0x7f10001b;
    public static final int all_exit_app = 0x7f10001c;
    public static final int all_loading = 0x7f10001d;
    public static final int all_loading2 = 0x7f10001e;
    public static final int app_name = 0x7f10001f;
    public static final int aty_cancel_mypreview = 0x7f100021;
    public static final int aty_confirm_mypreview = 0x7f100022;
    public static final int aty_date_mypreview = 0x7f100023;
    public static final int aty_delete_all_album = 0x7f100024;
    public static final int aty_delete_mypreview = 0x7f100025;
    public static final int aty_elapse_time_mypreview = 0x7f100026;
    public static final int aty_file_size_mypreview = 0x7f100027;
    public static final int aty_name_mypreview = 0x7f100028;
    public static final int aty_ok_mypreview = 0x7f100029;
    public static final int aty_resolution_mypreview = 0x7f10002a;
    public static final int aty_select_all_album = 0x7f10002b;
    public static final int aty_select_item_album = 0x7f10002c;
    public static final int aty_text10_help = 0x7f10002d;
    public static final int aty_text11_help = 0x7f10002e;
    public static final int aty_text12_help = 0x7f10002f;
    public static final int aty_text1_about = 0x7f100030;
    public static final int aty_text1_help = 0x7f100031;
    public static final int aty_text1_main = 0x7f100032;
    public static final int aty_text1_preferences = 0x7f100033;
    public static final int aty_text2_about = 0x7f100034;
    public static final int aty_text2_help = 0x7f100035;
    public static final int aty_text2_main = 0x7f100036;
    public static final int aty_text2_preferences = 0x7f100037;
    public static final int aty_text3_about = 0x7f100038;
    public static final int aty_text3_help = 0x7f100039;
    public static final int aty_text3_preferences = 0x7f10003a;
    public static final int aty_text4_about = 0x7f10003b;
    public static final int aty_text4_help = 0x7f10003c;
    public static final int aty_text4_preferences = 0x7f10003d;
    public static final int aty_text5_help = 0x7f10003e;
    public static final int aty_text5_preferences = 0x7f10003f;
    public static final int aty_text6_help = 0x7f100040;
    public static final int aty_text6_preferences = 0x7f100041;
    public static final int aty_text7_help = 0x7f100042;
    public static final int aty_text7_preferences = 0x7f100043;
    public static final int aty_text8_help = 0x7f100044;
    public static final int aty_text8_preferences = 0x7f100045;
    public static final int aty_text9_help = 0x7f100046;
    public static final int aty_text9_preferences = 0x7f100047;
    public static final int aty_time_mypreview = 0x7f100048;
  }

  public static final class style {
    private style() { }
    public static final int AppTheme = 0x7f11000a;
  }

  public static final class styleable {
    private styleable() { }
    public static final int[] MyHeader = { 0x7f040221, 0x7f0402d6, 0x7f0402d7, 0x7f0402d8, 0x7f040393 };
    public static final int MyHeader_left_icon = 0;
    public static final int MyHeader_right_icon = 1;
    public static final int MyHeader_right_second_icon = 2;
    public static final int MyHeader_right_third_icon = 3;
    public static final int MyHeader_title = 4;
  }

  public static final class xml {
    private xml() { }
    public static final int backup_rules = 0x7f130000;
    public static final int data_extraction_rules = 0x7f130001;
    public static final int file_paths = 0x7f130003;
  }
}

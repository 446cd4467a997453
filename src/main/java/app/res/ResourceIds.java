/*
 * Maps names to distinct int values held as static final fields, with the values rising, mostly by
 * one, in declaration order from 2131230727 to 2131230975 and the names in alphabetical order.
 * Fields set in their declaration are compile-time constants that javac copies into each class
 * that reads them. The other 42 are blank finals assigned once in the static block at the end, so
 * readers load them from this class at run time, which first initializes it. The class holds no
 * other state and declares no methods.
 */
package app.res;

/**
 * Final, so it cannot be subclassed; no constructor is declared, so Java supplies a public
 * no-argument one, but an instance adds nothing since every field is static.
 */
public final class ResourceIds {
  /**
   * Starting value. The sequence skips only twice: 2131230869 and 2131230870 after
   * ic_keyboard_black_24dp, and 2131230972 and 2131230973 after ws_switch_track_mtrl.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  public static final int abc_action_bar_item_background_material = 2131230728;
  public static final int abc_btn_borderless_material = 2131230729;
  public static final int abc_btn_check_material = 2131230730;
  public static final int abc_btn_check_material_anim = 2131230731;
  /**
   * Digits at the end of a name bear no relation to the value: this _000 entry is 2131230732 and
   * the _015 entry below is 2131230733, one apart.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  public static final int abc_btn_colored_material = 2131230734;
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  public static final int abc_btn_radio_material = 2131230736;
  public static final int abc_btn_radio_material_anim = 2131230737;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  /**
   * Same here: _00001 is 2131230740 and _00012 is 2131230741, consecutive despite the different
   * suffixes.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  public static final int abc_cab_background_internal_bg = 2131230742;
  public static final int abc_cab_background_top_material = 2131230743;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  public static final int abc_control_background_material = 2131230745;
  public static final int abc_dialog_material_background = 2131230746;
  public static final int abc_edit_text_material = 2131230747;
  public static final int abc_ic_ab_back_material = 2131230748;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  public static final int abc_ic_clear_material = 2131230750;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  public static final int abc_ic_go_search_api_material = 2131230752;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  public static final int abc_ic_menu_overflow_material = 2131230755;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  public static final int abc_ic_search_api_material = 2131230759;
  public static final int abc_ic_voice_search_api_material = 2131230760;
  public static final int abc_item_background_holo_dark = 2131230761;
  public static final int abc_item_background_holo_light = 2131230762;
  public static final int abc_list_divider_material = 2131230763;
  public static final int abc_list_divider_mtrl_alpha = 2131230764;
  public static final int abc_list_focused_holo = 2131230765;
  public static final int abc_list_longpressed_holo = 2131230766;
  public static final int abc_list_pressed_holo_dark = 2131230767;
  public static final int abc_list_pressed_holo_light = 2131230768;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
  public static final int abc_list_selector_background_transition_holo_light = 2131230770;
  public static final int abc_list_selector_disabled_holo_dark = 2131230771;
  public static final int abc_list_selector_disabled_holo_light = 2131230772;
  public static final int abc_list_selector_holo_dark = 2131230773;
  public static final int abc_list_selector_holo_light = 2131230774;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
  public static final int abc_popup_background_mtrl_mult = 2131230776;
  public static final int abc_ratingbar_indicator_material = 2131230777;
  public static final int abc_ratingbar_material = 2131230778;
  public static final int abc_ratingbar_small_material = 2131230779;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
  public static final int abc_seekbar_thumb_material = 2131230785;
  public static final int abc_seekbar_tick_mark_material = 2131230786;
  public static final int abc_seekbar_track_material = 2131230787;
  public static final int abc_spinner_mtrl_am_alpha = 2131230788;
  public static final int abc_spinner_textfield_background_material = 2131230789;
  public static final int abc_star_black_48dp = 2131230790;
  public static final int abc_star_half_black_48dp = 2131230791;
  public static final int abc_switch_thumb_material = 2131230792;
  public static final int abc_switch_track_mtrl_alpha = 2131230793;
  public static final int abc_tab_indicator_material = 2131230794;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
  public static final int abc_text_cursor_material = 2131230796;
  public static final int abc_text_select_handle_left_mtrl = 2131230797;
  public static final int abc_text_select_handle_middle_mtrl = 2131230798;
  public static final int abc_text_select_handle_right_mtrl = 2131230799;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
  public static final int abc_textfield_default_mtrl_alpha = 2131230801;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
  public static final int abc_textfield_search_material = 2131230804;
  /**
   * No two fields share a value; keep it that way when adding one, since any lookup from a value
   * back to a name needs that value to be unique.
   */
  public static final int abc_vector_test = 2131230805;
  public static final int avd_hide_password = 2131230806;
  public static final int avd_show_password = 2131230807;
  public static final int back_btn = 2131230808;
  public static final int btn_bg = 2131230809;
  public static final int btn_bg_blue_gradient = 2131230810;
  public static final int btn_bg_disable = 2131230811;
  public static final int btn_bg_enable = 2131230812;
  public static final int btn_checkbox_checked_mtrl = 2131230813;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230814;
  public static final int btn_checkbox_unchecked_mtrl = 2131230815;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230816;
  public static final int btn_radio_off_mtrl = 2131230817;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230818;
  public static final int btn_radio_on_mtrl = 2131230819;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230820;
  /**
   * Last constant before the first blank finals: this is 2131230821, the four default_ride_action
   * names below take 2131230822 to 2131230825 in the static block, and default_ride_icon resumes
   * the sequence at 2131230826.
   */
  public static final int default_foot_icon = 2131230821;
  /**
   * Blank final: the static block must assign it exactly once or the class does not compile. Since
   * it is not a constant variable, it cannot appear as a switch case label, and readers fetch it
   * at run time rather than having 2131230822 built into their own code.
   */
  public static final int default_ride_action_7;
  public static final int default_ride_action_8;
  public static final int default_ride_action_end;
  public static final int default_ride_action_start;
  public static final int default_ride_icon = 2131230826;
  public static final int design_fab_background = 2131230827;
  public static final int design_ic_visibility = 2131230828;
  public static final int design_ic_visibility_off = 2131230829;
  public static final int design_password_eye = 2131230830;
  public static final int design_snackbar_background = 2131230831;
  public static final int empty = 2131230832;
  /**
   * First of 29 consecutive blank finals running through foot_tab_start; the static block gives
   * them 2131230833 to 2131230861 in this same order, with no gap.
   */
  public static final int fnt_action0;
  public static final int fnt_action1;
  public static final int fnt_action2;
  public static final int fnt_action3;
  public static final int fnt_action4;
  public static final int fnt_action5;
  public static final int fnt_action6;
  public static final int fnt_action7;
  /**
   * Alphabetical order puts this after fnt_action7, which is 2131230840, so it gets the next
   * value, 2131230841.
   */
  public static final int fnt_airpassage;
  public static final int fnt_cableway;
  public static final int fnt_crosswalk;
  public static final int fnt_cruises;
  public static final int fnt_default;
  public static final int fnt_door;
  public static final int fnt_escalator;
  public static final int fnt_flyover;
  public static final int fnt_flyover_down;
  public static final int fnt_lift;
  public static final int fnt_park;
  public static final int fnt_passage;
  public static final int fnt_sightseeingbus;
  public static final int fnt_slip;
  public static final int fnt_slope;
  public static final int fnt_square;
  public static final int fnt_stair;
  public static final int fnt_underpass;
  public static final int fnt_underpass_out;
  /**
   * foot_tab_end sorts before foot_tab_start, so end gets 2131230860 and start 2131230861; the
   * static block keeps that order.
   */
  public static final int foot_tab_end;
  public static final int foot_tab_start;
  /**
   * Back to constants at 2131230862, exactly one above the last blank final, foot_tab_start.
   */
  public static final int generic_confirmation = 2131230862;
  public static final int generic_confirmation_animation = 2131230863;
  public static final int ic_back = 2131230864;
  public static final int ic_clock_black_24dp = 2131230865;
  public static final int ic_close = 2131230866;
  public static final int ic_confirm = 2131230867;
  /**
   * This is 2131230868; the next name, ic_list, is 2131230871, so 2131230869 and 2131230870 belong
   * to no field in this class.
   */
  public static final int ic_keyboard_black_24dp = 2131230868;
  /**
   * Blank final, set to 2131230871 in the static block; it is the first value after the gap of
   * two.
   */
  public static final int ic_list;
  public static final int ic_location = 2131230872;
  public static final int ic_location_blue = 2131230873;
  public static final int ic_m3_chip_check = 2131230874;
  public static final int ic_m3_chip_checked_circle = 2131230875;
  public static final int ic_m3_chip_close = 2131230876;
  /**
   * Blank final between ic_m3_chip_close at 2131230876 and ic_mtrl_checked_circle at 2131230878,
   * so the static block gives it 2131230877.
   */
  public static final int ic_map;
  public static final int ic_mtrl_checked_circle = 2131230878;
  public static final int ic_mtrl_chip_checked_black = 2131230879;
  public static final int ic_mtrl_chip_checked_circle = 2131230880;
  public static final int ic_mtrl_chip_close_circle = 2131230881;
  public static final int ic_refresh = 2131230882;
  public static final int ic_ride = 2131230883;
  public static final int ic_right_arrow = 2131230884;
  public static final int ic_search = 2131230885;
  public static final int ic_setting = 2131230886;
  public static final int ic_walk = 2131230887;
  public static final int icon_route = 2131230888;
  public static final int item_bg = 2131230889;
  public static final int location_btn = 2131230890;
  public static final int location_icon = 2131230891;
  public static final int m3_appbar_background = 2131230892;
  public static final int m3_popupmenu_background_overlay = 2131230893;
  public static final int m3_radiobutton_ripple = 2131230894;
  public static final int m3_selection_control_ripple = 2131230895;
  public static final int m3_tabs_background = 2131230896;
  public static final int m3_tabs_line_indicator = 2131230897;
  public static final int m3_tabs_rounded_line_indicator = 2131230898;
  public static final int m3_tabs_transparent_background = 2131230899;
  public static final int material_cursor_drawable = 2131230900;
  public static final int material_ic_calendar_black_24dp = 2131230901;
  public static final int material_ic_clear_black_24dp = 2131230902;
  public static final int material_ic_edit_black_24dp = 2131230903;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230904;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230905;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230906;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230907;
  public static final int material_ic_menu_arrow_down_black_24dp = 2131230908;
  public static final int material_ic_menu_arrow_up_black_24dp = 2131230909;
  public static final int minus = 2131230910;
  public static final int mtrl_dialog_background = 2131230911;
  public static final int mtrl_dropdown_arrow = 2131230912;
  public static final int mtrl_ic_arrow_drop_down = 2131230913;
  public static final int mtrl_ic_arrow_drop_up = 2131230914;
  public static final int mtrl_ic_cancel = 2131230915;
  public static final int mtrl_ic_error = 2131230916;
  public static final int mtrl_navigation_bar_item_background = 2131230917;
  public static final int mtrl_popupmenu_background = 2131230918;
  public static final int mtrl_popupmenu_background_overlay = 2131230919;
  public static final int mtrl_tabs_default_indicator = 2131230920;
  public static final int navigation_empty_icon = 2131230921;
  public static final int notification_action_background = 2131230922;
  public static final int notification_bg = 2131230923;
  public static final int notification_bg_low = 2131230924;
  public static final int notification_bg_low_normal = 2131230925;
  public static final int notification_bg_low_pressed = 2131230926;
  public static final int notification_bg_normal = 2131230927;
  public static final int notification_bg_normal_pressed = 2131230928;
  public static final int notification_icon_background = 2131230929;
  public static final int notification_template_icon_bg = 2131230930;
  public static final int notification_template_icon_low_bg = 2131230931;
  public static final int notification_tile_bg = 2131230932;
  public static final int notify_panel_notification_icon_bg = 2131230933;
  public static final int open_on_phone = 2131230934;
  public static final int plus = 2131230935;
  public static final int poi_route_item_bg_black = 2131230936;
  public static final int poi_route_item_bg_blue = 2131230937;
  /**
   * protocol_private and protocol_service are blank finals getting 2131230938 and 2131230939,
   * between poi_route_item_bg_blue at 2131230937 and qrcode_bg at 2131230940.
   */
  public static final int protocol_private;
  public static final int protocol_service;
  public static final int qrcode_bg = 2131230940;
  public static final int qrcode_mask = 2131230941;
  /**
   * Blank finals among the constants: qrcode_mask is 2131230941, these two take 2131230942 and
   * 2131230943, and ride_tab_start below takes 2131230944.
   */
  public static final int qrcode_mask_confirm;
  public static final int qrcode_mask_invalid;
  public static final int ride_tab_start;
  public static final int round_btn_bg = 2131230945;
  public static final int route_btn_bg = 2131230946;
  public static final int splash_bg = 2131230947;
  public static final int splash_icon = 2131230948;
  public static final int status_bar_bg = 2131230949;
  /**
   * Blank final, 2131230950, between status_bar_bg at 2131230949 and test_custom_background at
   * 2131230951.
   */
  public static final int subway_exit_light;
  public static final int test_custom_background = 2131230951;
  public static final int test_level_drawable = 2131230952;
  public static final int tooltip_frame_dark = 2131230953;
  public static final int tooltip_frame_light = 2131230954;
  /**
   * Blank final, 2131230955; v3_icon_round on the next line is a constant at 2131230956, so the
   * pair mixes both kinds.
   */
  public static final int v3_icon;
  public static final int v3_icon_round = 2131230956;
  public static final int ws_action_item_background = 2131230957;
  public static final int ws_action_item_icon_background = 2131230958;
  public static final int ws_full_sad = 2131230959;
  public static final int ws_ic_expand_less_white_22 = 2131230960;
  public static final int ws_ic_expand_more_white_22 = 2131230961;
  public static final int ws_ic_more_horiz_24dp_wht = 2131230962;
  public static final int ws_ic_more_vert_24dp_wht = 2131230963;
  public static final int ws_open_on_phone_animation = 2131230964;
  public static final int ws_switch_thumb_material_anim = 2131230965;
  public static final int ws_switch_thumb_mtrl_14w = 2131230966;
  public static final int ws_switch_thumb_mtrl_15w = 2131230967;
  public static final int ws_switch_thumb_mtrl_16w = 2131230968;
  public static final int ws_switch_thumb_mtrl_17w = 2131230969;
  public static final int ws_switch_thumb_mtrl_18w = 2131230970;
  /**
   * This is 2131230971; zoom_in_bg comes next at 2131230974, leaving 2131230972 and 2131230973 to
   * no field.
   */
  public static final int ws_switch_track_mtrl = 2131230971;
  public static final int zoom_in_bg = 2131230974;
  /**
   * Highest value in the class, 2131230975, last in both name and value order.
   */
  public static final int zoom_out_bg = 2131230975;

  static {
    // Runs once when the class is initialized and assigns all 42 blank finals; each must be set
    // exactly once, so dropping a line here or adding a second assignment is a compile error. The
    // assignments follow declaration order, which the compiler does not require but which keeps
    // each value beside its alphabetical neighbours.
    default_ride_action_7 = 2131230822;
    default_ride_action_8 = 2131230823;
    default_ride_action_end = 2131230824;
    default_ride_action_start = 2131230825;
    // Values jump from 2131230825 above to 2131230833 here because the constants default_ride_icon
    // through empty hold the numbers between.
    fnt_action0 = 2131230833;
    fnt_action1 = 2131230834;
    fnt_action2 = 2131230835;
    fnt_action3 = 2131230836;
    fnt_action4 = 2131230837;
    fnt_action5 = 2131230838;
    fnt_action6 = 2131230839;
    fnt_action7 = 2131230840;
    fnt_airpassage = 2131230841;
    fnt_cableway = 2131230842;
    fnt_crosswalk = 2131230843;
    fnt_cruises = 2131230844;
    fnt_default = 2131230845;
    fnt_door = 2131230846;
    fnt_escalator = 2131230847;
    fnt_flyover = 2131230848;
    fnt_flyover_down = 2131230849;
    fnt_lift = 2131230850;
    fnt_park = 2131230851;
    fnt_passage = 2131230852;
    fnt_sightseeingbus = 2131230853;
    fnt_slip = 2131230854;
    fnt_slope = 2131230855;
    fnt_square = 2131230856;
    fnt_stair = 2131230857;
    fnt_underpass = 2131230858;
    fnt_underpass_out = 2131230859;
    foot_tab_end = 2131230860;
    foot_tab_start = 2131230861;
    // Not contiguous with foot_tab_start: 2131230862 to 2131230868 go to constants and 2131230869
    // to 2131230870 to nothing, so ic_list lands on 2131230871.
    ic_list = 2131230871;
    ic_map = 2131230877;
    // These two sit 61 above ic_map's 2131230877, with the constants between filling 2131230878 to
    // 2131230937.
    protocol_private = 2131230938;
    protocol_service = 2131230939;
    qrcode_mask_confirm = 2131230942;
    qrcode_mask_invalid = 2131230943;
    ride_tab_start = 2131230944;
    subway_exit_light = 2131230950;
    // Last assignment; with it every blank final is set before any reader sees the class
    // initialized.
    v3_icon = 2131230955;
  }
}

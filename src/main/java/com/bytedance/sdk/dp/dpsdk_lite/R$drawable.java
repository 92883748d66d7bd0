/*
 * Maps drawable resource names to the int IDs that Android resource lookups accept, such as
 * Resources.getDrawable or a view's setImageResource and setBackgroundResource. No logic runs
 * here; a value matters only when it is passed to such a lookup. Every constant uses the packed ID
 * layout 0xPPTTEEEE, and here the package byte is always 0x7f and the type byte always 0x07, so
 * two IDs differ only in their low 16-bit entry index. The values must match the resource table
 * packaged with the app: if one is changed here alone, lookups return a different drawable or
 * throw Resources.NotFoundException. Each field is a static final int literal, so it is a
 * compile-time constant that javac copies into every class that reads it.
 */
package com.bytedance.sdk.dp.dpsdk_lite;

/**
 * Being final with a private constructor, the class serves only as a holder of constants: nothing
 * can subclass it, and nothing outside it can create an instance.
 */
public final class R$drawable {
  /**
   * Traced through the layout: 0x7f070008 >>> 24 gives 0x7f, (0x7f070008 >>> 16) & 0xff gives
   * 0x07, and 0x7f070008 & 0xffff gives 8, which is the lowest entry index among these constants.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;

  /**
   * The constants are listed sorted by name, compared by character code, and their IDs ascend in
   * that same order, so this one sits one entry above the previous name at 0x0009.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070009;

  public static final int abc_btn_borderless_material = 0x7f07000a;

  public static final int abc_btn_check_material = 0x7f07000b;

  /**
   * The two names that differ only in suffix still get separate IDs, 0x7f07000c and 0x7f07000d.
   * Code that picks one of them must name the exact constant.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000d;

  public static final int abc_btn_colored_material = 0x7f07000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000f;

  public static final int abc_btn_radio_material = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  public static final int abc_ic_star_black_16dp = 0x7f070027;

  public static final int abc_ic_star_black_36dp = 0x7f070028;

  public static final int abc_ic_star_black_48dp = 0x7f070029;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

  public static final int abc_ic_voice_search_api_material = 0x7f07002d;

  public static final int abc_item_background_holo_dark = 0x7f07002e;

  public static final int abc_item_background_holo_light = 0x7f07002f;

  /**
   * These two names share a stem but differ in ID (entries 0x30 and 0x31). Swapping them gives no
   * compile error, because both are plain ints; the only symptom is that a different drawable is
   * drawn.
   */
  public static final int abc_list_divider_material = 0x7f070030;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

  public static final int abc_list_focused_holo = 0x7f070032;

  public static final int abc_list_longpressed_holo = 0x7f070033;

  public static final int abc_list_pressed_holo_dark = 0x7f070034;

  public static final int abc_list_pressed_holo_light = 0x7f070035;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

  public static final int abc_list_selector_holo_dark = 0x7f07003a;

  public static final int abc_list_selector_holo_light = 0x7f07003b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

  /**
   * Any int compiles where a drawable ID is expected, including IDs of other resource types or a
   * bare number. A mix-up only shows at run time, as the wrong image or a
   * Resources.NotFoundException from the lookup.
   */
  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

  public static final int abc_ratingbar_indicator_material = 0x7f07003e;

  public static final int abc_ratingbar_material = 0x7f07003f;

  public static final int abc_ratingbar_small_material = 0x7f070040;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

  public static final int abc_seekbar_thumb_material = 0x7f070046;

  public static final int abc_seekbar_tick_mark_material = 0x7f070047;

  public static final int abc_seekbar_track_material = 0x7f070048;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

  public static final int abc_spinner_textfield_background_material = 0x7f07004a;

  public static final int abc_switch_thumb_material = 0x7f07004b;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

  public static final int abc_tab_indicator_material = 0x7f07004d;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

  public static final int abc_text_cursor_material = 0x7f07004f;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

  public static final int abc_textfield_search_material = 0x7f07005a;

  /**
   * This closes the first run, at entry 0x005b (91). The next constant jumps to 0x02dc (732), so
   * the IDs in this class are not contiguous, and code must never reach the next drawable by
   * adding 1 to an ID.
   */
  public static final int abc_vector_test = 0x7f07005b;

  /**
   * A second contiguous run starts here: twelve names holding entries 0x02dc to 0x02e7, which is
   * 732 to 743.
   */
  public static final int notification_action_background = 0x7f0702dc;

  public static final int notification_bg = 0x7f0702dd;

  public static final int notification_bg_low = 0x7f0702de;

  public static final int notification_bg_low_normal = 0x7f0702df;

  public static final int notification_bg_low_pressed = 0x7f0702e0;

  public static final int notification_bg_normal = 0x7f0702e1;

  public static final int notification_bg_normal_pressed = 0x7f0702e2;

  public static final int notification_icon_background = 0x7f0702e3;

  public static final int notification_template_icon_bg = 0x7f0702e4;

  public static final int notification_template_icon_low_bg = 0x7f0702e5;

  public static final int notification_tile_bg = 0x7f0702e6;

  public static final int notify_panel_notification_icon_bg = 0x7f0702e7;

  /**
   * This pair takes entries 0x03ac and 0x03ad (940 and 941), after another gap that follows the
   * previous run's end at 743.
   */
  public static final int tooltip_frame_dark = 0x7f0703ac;

  public static final int tooltip_frame_light = 0x7f0703ad;

  /**
   * The longest run starts here at entry 0x03c1 (961) and climbs to 0x047f (1151) at the end of
   * the class, skipping a single entry on the way.
   */
  public static final int ttdp_ad_close = 0x7f0703c1;

  public static final int ttdp_ad_logo = 0x7f0703c2;

  public static final int ttdp_ad_play = 0x7f0703c3;

  public static final int ttdp_author_draw_mix_enter_icon = 0x7f0703c4;

  public static final int ttdp_author_header_bg = 0x7f0703c5;

  public static final int ttdp_author_like = 0x7f0703c6;

  /**
   * Worked example: (0x7f0703c7 >>> 16) & 0xff is 0x07, the same type byte as every other constant
   * here, and 0x7f0703c7 & 0xffff is 0x03c7, which is 967.
   */
  public static final int ttdp_avatar_live_pendant = 0x7f0703c7;

  public static final int ttdp_back = 0x7f0703c8;

  /**
   * Sorting is by character code, and '1' comes before '_'. That is why ttdp_back1 (0x03c9) lands
   * between ttdp_back (0x03c8) and ttdp_back_author (0x03ca).
   */
  public static final int ttdp_back1 = 0x7f0703c9;

  public static final int ttdp_back_author = 0x7f0703ca;

  public static final int ttdp_back_author_pack = 0x7f0703cb;

  public static final int ttdp_background_author_draw_mix_item = 0x7f0703cc;

  public static final int ttdp_background_banner_title = 0x7f0703cd;

  public static final int ttdp_background_bubble = 0x7f0703ce;

  public static final int ttdp_background_comment_count = 0x7f0703cf;

  public static final int ttdp_background_comment_view = 0x7f0703d0;

  public static final int ttdp_background_empty_card = 0x7f0703d1;

  public static final int ttdp_background_enter_live_btn = 0x7f0703d2;

  public static final int ttdp_background_enter_live_btn_inner = 0x7f0703d3;

  public static final int ttdp_background_expand_text = 0x7f0703d4;

  public static final int ttdp_background_grid_card = 0x7f0703d5;

  public static final int ttdp_background_privacy_dialog = 0x7f0703d6;

  public static final int ttdp_background_push = 0x7f0703d7;

  public static final int ttdp_background_search = 0x7f0703d8;

  public static final int ttdp_background_search_word = 0x7f0703d9;

  public static final int ttdp_background_tab = 0x7f0703da;

  public static final int ttdp_banner_default_indicator = 0x7f0703db;

  public static final int ttdp_banner_select_indicator = 0x7f0703dc;

  public static final int ttdp_block_author = 0x7f0703dd;

  public static final int ttdp_block_icon_white = 0x7f0703de;

  public static final int ttdp_browser_progress_style = 0x7f0703df;

  public static final int ttdp_close = 0x7f0703e0;

  public static final int ttdp_close1 = 0x7f0703e1;

  public static final int ttdp_comment = 0x7f0703e2;

  public static final int ttdp_comment_icon = 0x7f0703e3;

  public static final int ttdp_comment_input_icon = 0x7f0703e4;

  public static final int ttdp_default_follow_item_avatar = 0x7f0703e5;

  public static final int ttdp_delete_comment_layout_bg = 0x7f0703e6;

  public static final int ttdp_detail_video_ad_text_bg = 0x7f0703e7;

  public static final int ttdp_dialog_close = 0x7f0703e8;

  public static final int ttdp_dislike_arrow_down_popup = 0x7f0703e9;

  public static final int ttdp_dislike_arrow_up_popup = 0x7f0703ea;

  public static final int ttdp_dislike_dialog_bg = 0x7f0703eb;

  public static final int ttdp_dislike_item_icon = 0x7f0703ec;

  public static final int ttdp_dislike_label_bg = 0x7f0703ed;

  public static final int ttdp_down = 0x7f0703ee;

  public static final int ttdp_draw_ad_coupon_bg = 0x7f0703ef;

  public static final int ttdp_draw_ad_coupon_divider = 0x7f0703f0;

  public static final int ttdp_draw_ad_coupon_rmb = 0x7f0703f1;

  public static final int ttdp_draw_follow_succ = 0x7f0703f2;

  public static final int ttdp_draw_follow_succ_arrow = 0x7f0703f3;

  public static final int ttdp_draw_item_ringtone_title_bg = 0x7f0703f4;

  public static final int ttdp_draw_item_video_ad_big_card_bg = 0x7f0703f5;

  public static final int ttdp_draw_item_video_ad_btn_bg = 0x7f0703f6;

  public static final int ttdp_draw_item_video_ad_btn_bg_blue = 0x7f0703f7;

  public static final int ttdp_draw_item_video_ad_small_card_bg = 0x7f0703f8;

  public static final int ttdp_draw_mix_dialog_bg = 0x7f0703f9;

  public static final int ttdp_draw_mix_enter_icon = 0x7f0703fa;

  public static final int ttdp_draw_mix_expand_icon = 0x7f0703fb;

  public static final int ttdp_draw_mix_icon = 0x7f0703fc;

  public static final int ttdp_draw_mix_inner_layout_bg = 0x7f0703fd;

  public static final int ttdp_draw_progress = 0x7f0703fe;

  public static final int ttdp_draw_progress_blue = 0x7f0703ff;

  public static final int ttdp_draw_progress_drag = 0x7f070400;

  public static final int ttdp_draw_progress_drag_blue = 0x7f070401;

  public static final int ttdp_draw_share_layout_bg = 0x7f070402;

  public static final int ttdp_draw_thumb_dragged = 0x7f070403;

  public static final int ttdp_draw_thumb_normal = 0x7f070404;

  public static final int ttdp_edit_cursor = 0x7f070405;

  /**
   * The numeric suffixes are part of the names, and they are ordered as text, not as numbers. So
   * _106 comes before _28 and gets the lower entry 0x0406, and _96 comes last at 0x040a. Code that
   * chooses an emoji by its number needs its own mapping to these constants.
   */
  public static final int ttdp_emoji_106 = 0x7f070406;

  public static final int ttdp_emoji_28 = 0x7f070407;

  public static final int ttdp_emoji_52 = 0x7f070408;

  public static final int ttdp_emoji_65 = 0x7f070409;

  public static final int ttdp_emoji_96 = 0x7f07040a;

  public static final int ttdp_enter_live = 0x7f07040b;

  public static final int ttdp_fav_invalid_layout_bg = 0x7f07040c;

  public static final int ttdp_feed_bg_follow_sky_live_tag = 0x7f07040d;

  public static final int ttdp_follow_no = 0x7f07040e;

  public static final int ttdp_follow_nodata_arrow1 = 0x7f07040f;

  public static final int ttdp_follow_nodata_arrow2 = 0x7f070410;

  public static final int ttdp_follow_yes = 0x7f070411;

  public static final int ttdp_gird_divider = 0x7f070412;

  public static final int ttdp_go_to_watch_video_background = 0x7f070413;

  public static final int ttdp_goto_watch_arrow_left = 0x7f070414;

  public static final int ttdp_goto_watch_arrow_right = 0x7f070415;

  public static final int ttdp_grid_dislike = 0x7f070416;

  public static final int ttdp_grid_item_bg = 0x7f070417;

  public static final int ttdp_guide_arrow = 0x7f070418;

  public static final int ttdp_guide_function_demo = 0x7f070419;

  public static final int ttdp_guide_hand = 0x7f07041a;

  public static final int ttdp_head = 0x7f07041b;

  public static final int ttdp_icon_empty_favourite_video = 0x7f07041c;

  public static final int ttdp_icon_empty_follow_list = 0x7f07041d;

  public static final int ttdp_icon_enter_live_room_arrow_right = 0x7f07041e;

  public static final int ttdp_icon_enter_live_room_btn = 0x7f07041f;

  public static final int ttdp_icon_like = 0x7f070420;

  public static final int ttdp_layer_bottom_progress = 0x7f070421;

  public static final int ttdp_like = 0x7f070422;

  public static final int ttdp_like_big = 0x7f070423;

  public static final int ttdp_like_finger = 0x7f070424;

  public static final int ttdp_like_gesture = 0x7f070425;

  public static final int ttdp_like_yes = 0x7f070426;

  /**
   * These three happen to hold adjacent entries, 0x0427 to 0x0429. Choosing one by an index n from
   * 1 to 3 should go through an explicit switch or an array of the constants. The expression
   * ttdp_link_anchor_1 + (n - 1) would only work while the resource table keeps them adjacent and
   * in this order.
   */
  public static final int ttdp_link_anchor_1 = 0x7f070427;

  public static final int ttdp_link_anchor_2 = 0x7f070428;

  public static final int ttdp_link_anchor_3 = 0x7f070429;

  public static final int ttdp_live_sale_tag = 0x7f07042a;

  public static final int ttdp_loading_light = 0x7f07042b;

  public static final int ttdp_logo_pangle = 0x7f07042c;

  public static final int ttdp_menu_author = 0x7f07042d;

  public static final int ttdp_menu_author_pack = 0x7f07042e;

  public static final int ttdp_mix_like = 0x7f07042f;

  public static final int ttdp_more_left = 0x7f070430;

  public static final int ttdp_music_avatar_default = 0x7f070431;

  public static final int ttdp_music_bk = 0x7f070432;

  /**
   * The same rule holds for ttdp_music_note1 to ttdp_music_note3, entries 0x0433 to 0x0435: select
   * them explicitly, not by adding an offset.
   */
  public static final int ttdp_music_note1 = 0x7f070433;

  public static final int ttdp_music_note2 = 0x7f070434;

  public static final int ttdp_music_note3 = 0x7f070435;

  public static final int ttdp_news_detail_ic_more = 0x7f070436;

  public static final int ttdp_news_detail_video_ic_more = 0x7f070437;

  public static final int ttdp_news_dislike = 0x7f070438;

  public static final int ttdp_news_dislike_close_icon = 0x7f070439;

  public static final int ttdp_news_error_image = 0x7f07043a;

  public static final int ttdp_news_favor = 0x7f07043b;

  public static final int ttdp_news_item_bg = 0x7f07043c;

  public static final int ttdp_news_like = 0x7f07043d;

  public static final int ttdp_news_list_video_play = 0x7f07043e;

  public static final int ttdp_news_related_video_duration_bg = 0x7f07043f;

  public static final int ttdp_news_share = 0x7f070440;

  public static final int ttdp_news_toast_bg = 0x7f070441;

  public static final int ttdp_news_unfavor = 0x7f070442;

  public static final int ttdp_news_unlike = 0x7f070443;

  public static final int ttdp_news_video_duration_bg = 0x7f070444;

  public static final int ttdp_news_video_pause = 0x7f070445;

  public static final int ttdp_news_video_play = 0x7f070446;

  public static final int ttdp_note = 0x7f070447;

  public static final int ttdp_play = 0x7f070448;

  /**
   * The next constant is 0x044b, so the run skips entry 0x044a (1098). No name in this class
   * resolves to that number.
   */
  public static final int ttdp_progress = 0x7f070449;

  public static final int ttdp_report_btn_background_selector = 0x7f07044b;

  public static final int ttdp_report_item_radio_btn = 0x7f07044c;

  public static final int ttdp_report_link_guide_bg = 0x7f07044d;

  public static final int ttdp_report_link_guide_icons = 0x7f07044e;

  public static final int ttdp_report_radio = 0x7f07044f;

  public static final int ttdp_report_radio_select = 0x7f070450;

  public static final int ttdp_ringtone = 0x7f070451;

  public static final int ttdp_ringtone_shop = 0x7f070452;

  public static final int ttdp_search = 0x7f070453;

  public static final int ttdp_search2 = 0x7f070454;

  /**
   * From here the entries rise by exactly one through the ttdp_shape_ block, 0x0455 to 0x046b
   * (1109 to 1131): 23 constants with no skip.
   */
  public static final int ttdp_shape_author2_follow = 0x7f070455;

  public static final int ttdp_shape_author2_follow_yes = 0x7f070456;

  public static final int ttdp_shape_author2_item_bottom_bg = 0x7f070457;

  public static final int ttdp_shape_author2_item_video_bg = 0x7f070458;

  public static final int ttdp_shape_draw_bottom_bg = 0x7f070459;

  public static final int ttdp_shape_draw_box_tab_bg = 0x7f07045a;

  public static final int ttdp_shape_draw_comment_bg = 0x7f07045b;

  public static final int ttdp_shape_draw_error_btn = 0x7f07045c;

  public static final int ttdp_shape_draw_error_btn_white_bg = 0x7f07045d;

  public static final int ttdp_shape_enter_live_room_btn = 0x7f07045e;

  public static final int ttdp_shape_follow_nodata_btn1 = 0x7f07045f;

  public static final int ttdp_shape_follow_nodata_btn2 = 0x7f070460;

  public static final int ttdp_shape_guide_step = 0x7f070461;

  public static final int ttdp_shape_item_follow_no = 0x7f070462;

  public static final int ttdp_shape_item_follow_yes = 0x7f070463;

  public static final int ttdp_shape_layer_bottom_bg = 0x7f070464;

  public static final int ttdp_shape_layer_error_bg = 0x7f070465;

  public static final int ttdp_shape_meiyou_bg = 0x7f070466;

  public static final int ttdp_shape_radius_4_solid_80000000 = 0x7f070467;

  public static final int ttdp_shape_ringtone_shop = 0x7f070468;

  public static final int ttdp_shape_toast = 0x7f070469;

  public static final int ttdp_shape_toast_draw = 0x7f07046a;

  public static final int ttdp_shape_video_card_bottom_bg = 0x7f07046b;

  public static final int ttdp_share = 0x7f07046c;

  public static final int ttdp_share_copylink = 0x7f07046d;

  public static final int ttdp_share_dislike = 0x7f07046e;

  public static final int ttdp_share_mine = 0x7f07046f;

  public static final int ttdp_share_privacy_setting = 0x7f070470;

  public static final int ttdp_share_report = 0x7f070471;

  public static final int ttdp_share_to_others = 0x7f070472;

  public static final int ttdp_swipe_shadow_bottom = 0x7f070473;

  public static final int ttdp_swipe_shadow_left = 0x7f070474;

  public static final int ttdp_swipe_shadow_right = 0x7f070475;

  public static final int ttdp_text_chain_hot = 0x7f070476;

  public static final int ttdp_user_avatar = 0x7f070477;

  public static final int ttdp_video_card_empty = 0x7f070478;

  public static final int ttdp_video_card_item_ad_bg = 0x7f070479;

  public static final int ttdp_video_fullscreen = 0x7f07047a;

  public static final int ttdp_video_fullscreen_no = 0x7f07047b;

  public static final int ttdp_video_progress = 0x7f07047c;

  public static final int ttdp_video_replay = 0x7f07047d;

  public static final int ttdp_watch_video_icon = 0x7f07047e;

  /**
   * This is the highest value in the class, entry 0x047f (1151). With the lowest at entry 8, the
   * values span 1144 entry indexes, of which the class names 288.
   */
  public static final int ttdp_write_icon = 0x7f07047f;

  /**
   * The constructor is private and empty, so no instance can be made from outside. Reading any
   * field never requires an instance, and since the fields are compile-time constants, reading one
   * does not even trigger initialization of this class.
   */
  private R$drawable() {
  }
}

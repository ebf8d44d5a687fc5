/*
 * Maps each drawable name to a fixed int identifier through public static final fields on one
 * final class, with no methods and no instance state. Fields given a value in their declaration
 * are constant variables, so a class that reads one gets the number fixed when it is compiled and
 * may use it as a switch case label. The other fields are blank finals filled in by the static
 * initializer, so reading one of them first triggers initialization of this class, and none of
 * them can serve as a case label. Across the abc_ block the two kinds interleave to cover one
 * unbroken ascending run.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed; every member is static, so callers read the fields
 * through the class name.
 */
public final class DrawableRes {

    /**
     * Blank final: its value 2131231226 comes from the static block, one below the inline
     * 2131231227 on the next line, so the two kinds together keep the abc_ numbers consecutive.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material = 2131231227;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;
    /**
     * The 000 and 015 suffixes do not carry into the numbers: these two fields take the adjacent
     * values 2131231231 and 2131231232.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231231;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231232;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231237;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231238;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231239;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231240;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131231244;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231248;
    public static final int abc_ic_clear_material = 2131231249;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131231251;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131231254;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131231258;
    public static final int abc_ic_voice_search_api_material = 2131231259;
    public static final int abc_item_background_holo_dark = 2131231260;
    public static final int abc_item_background_holo_light = 2131231261;
    public static final int abc_list_divider_material = 2131231262;
    public static final int abc_list_divider_mtrl_alpha;
    /**
     * From here through the holo_light selector every field is inline, so ten consecutive values,
     * 2131231264 to 2131231273, are constant variables.
     */
    public static final int abc_list_focused_holo = 2131231264;
    public static final int abc_list_longpressed_holo = 2131231265;
    public static final int abc_list_pressed_holo_dark = 2131231266;
    public static final int abc_list_pressed_holo_light = 2131231267;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231268;
    public static final int abc_list_selector_background_transition_holo_light = 2131231269;
    public static final int abc_list_selector_disabled_holo_dark = 2131231270;
    public static final int abc_list_selector_disabled_holo_light = 2131231271;
    public static final int abc_list_selector_holo_dark = 2131231272;
    public static final int abc_list_selector_holo_light = 2131231273;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    /**
     * The five scrubber fields are inline and run from 2131231279 to 2131231283; the seekbar
     * fields after them resume with static-block values starting at 2131231284.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231279;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231280;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231281;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231282;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231283;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_star_black_48dp;
    public static final int abc_star_half_black_48dp;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231294;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl;
    public static final int abc_text_select_handle_middle_mtrl;
    public static final int abc_text_select_handle_right_mtrl;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * The numbering leaves the abc_ run here: the last abc_ value is 2131231303 and this one is
     * 2131231669, so values stay unique and ascending but are not contiguous across name groups.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231669;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231670;
    public static final int btn_checkbox_unchecked_mtrl = 2131231671;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231672;
    /**
     * The checkbox group ends at 2131231672 and the radio group starts at 2131231679, leaving a
     * gap of six unused numbers between groups.
     */
    public static final int btn_radio_off_mtrl = 2131231679;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231680;
    public static final int btn_radio_on_mtrl = 2131231681;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231682;
    /**
     * The last three fields sit at 2131232965 to 2131232967, the highest values in this class.
     */
    public static final int test_level_drawable = 2131232965;
    public static final int tooltip_frame_dark = 2131232966;
    public static final int tooltip_frame_light = 2131232967;

    static {
        // Runs once when the class is initialized and must assign each blank final exactly once;
        // dropping or repeating an assignment, or declaring a new blank final without one here,
        // stops the class from compiling. The order of these assignments does not matter because
        // none reads another.
        abc_ab_share_pack_mtrl_alpha = 2131231226;
        abc_btn_borderless_material = 2131231228;
        abc_btn_check_material = 2131231229;
        abc_btn_check_material_anim = 2131231230;
        abc_btn_colored_material = 2131231233;
        abc_btn_default_mtrl_shape = 2131231234;
        abc_btn_radio_material = 2131231235;
        abc_btn_radio_material_anim = 2131231236;
        abc_cab_background_internal_bg = 2131231241;
        abc_cab_background_top_material = 2131231242;
        abc_cab_background_top_mtrl_alpha = 2131231243;
        abc_dialog_material_background = 2131231245;
        abc_edit_text_material = 2131231246;
        abc_ic_ab_back_material = 2131231247;
        abc_ic_commit_search_api_mtrl_alpha = 2131231250;
        abc_ic_menu_copy_mtrl_am_alpha = 2131231252;
        abc_ic_menu_cut_mtrl_alpha = 2131231253;
        abc_ic_menu_paste_mtrl_am_alpha = 2131231255;
        abc_ic_menu_selectall_mtrl_alpha = 2131231256;
        abc_ic_menu_share_mtrl_alpha = 2131231257;
        abc_list_divider_mtrl_alpha = 2131231263;
        // The assignments jump from 2131231263 to 2131231274 because the ten values in between
        // belong to the inline list and selector fields.
        abc_menu_hardkey_panel_mtrl_mult = 2131231274;
        abc_popup_background_mtrl_mult = 2131231275;
        abc_ratingbar_indicator_material = 2131231276;
        abc_ratingbar_material = 2131231277;
        abc_ratingbar_small_material = 2131231278;
        // 2131231279 to 2131231283 are taken by the inline scrubber fields, so the static run
        // resumes at 2131231284.
        abc_seekbar_thumb_material = 2131231284;
        abc_seekbar_tick_mark_material = 2131231285;
        abc_seekbar_track_material = 2131231286;
        abc_spinner_mtrl_am_alpha = 2131231287;
        abc_spinner_textfield_background_material = 2131231288;
        abc_star_black_48dp = 2131231289;
        abc_star_half_black_48dp = 2131231290;
        abc_switch_thumb_material = 2131231291;
        abc_switch_track_mtrl_alpha = 2131231292;
        abc_tab_indicator_material = 2131231293;
        abc_text_cursor_material = 2131231295;
        abc_text_select_handle_left_mtrl = 2131231296;
        abc_text_select_handle_middle_mtrl = 2131231297;
        abc_text_select_handle_right_mtrl = 2131231298;
        abc_textfield_activated_mtrl_alpha = 2131231299;
        abc_textfield_default_mtrl_alpha = 2131231300;
        abc_textfield_search_activated_mtrl_alpha = 2131231301;
        abc_textfield_search_default_mtrl_alpha = 2131231302;
        // The last assignment holds 2131231303, the top of the abc_ run that begins at 2131231226
        // with the first static assignment.
        abc_textfield_search_material = 2131231303;
    }
}

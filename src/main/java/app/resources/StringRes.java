/*
 * Holds string identifiers as int fields of one final class, mixing inline constant variables with
 * blank finals set by the static initializer, in the same way as the drawable and layout tables.
 */
package app.resources;

public final class StringRes {

    /**
     * The abc_ fields take each value from 2131886152 to 2131886178 once, ascending in declaration
     * order.
     */
    public static final int abc_action_bar_home_description = 2131886152;
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131886154;
    public static final int abc_action_mode_done = 2131886155;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = 2131886157;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
    /**
     * The nine shortcut-label fields are all blank finals, so none can be a switch case label;
     * they get 2131886160 to 2131886168.
     */
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 2131886170;
    public static final int abc_searchview_description_clear = 2131886171;
    public static final int abc_searchview_description_query = 2131886172;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131886174;
    public static final int abc_searchview_description_voice = 2131886175;
    public static final int abc_shareactionprovider_share_with = 2131886176;
    public static final int abc_shareactionprovider_share_with_application = 2131886177;
    public static final int abc_toolbar_collapse_description = 2131886178;
    /**
     * Set inline at 2131887353, far from the abc_ run.
     */
    public static final int search_menu_title = 2131887353;

    static {
        // Runs once on first use of the class and must assign each blank final exactly once;
        // reading one of these fields triggers it, whereas reading an inline field does not.
        abc_action_bar_up_description = 2131886153;
        abc_activity_chooser_view_see_all = 2131886156;
        abc_capital_off = 2131886158;
        abc_capital_on = 2131886159;
        abc_menu_alt_shortcut_label = 2131886160;
        abc_menu_ctrl_shortcut_label = 2131886161;
        abc_menu_delete_shortcut_label = 2131886162;
        abc_menu_enter_shortcut_label = 2131886163;
        abc_menu_function_shortcut_label = 2131886164;
        abc_menu_meta_shortcut_label = 2131886165;
        abc_menu_shift_shortcut_label = 2131886166;
        abc_menu_space_shortcut_label = 2131886167;
        abc_menu_sym_shortcut_label = 2131886168;
        abc_prepend_shortcut_label = 2131886169;
        abc_searchview_description_search = 2131886173;
    }
}

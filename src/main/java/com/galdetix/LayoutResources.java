/*
 * Maps layout names to resource ids: six activity_* screens and nine smaller pieces such as list
 * items, popups, banners, forms and widgets.
 */
package com.galdetix;

public final class LayoutResources {
    /**
     * The activity_* layouts take the first six values, 0x7f030000 to 0x7f030005, and the rest
     * follow in name order up to 0x7f03000e.
     */
    public static final int activity_game_complete = 0x7f030000;
    public static final int activity_genre_selection = 0x7f030001;
    public static final int activity_high_scores = 0x7f030002;
    public static final int activity_individual_turn = 0x7f030003;
    public static final int activity_main_menu = 0x7f030004;
    public static final int activity_turn_results = 0x7f030005;
    public static final int control_game_complete_individual_score = 0x7f030006;
    public static final int genre_menu_item = 0x7f030007;
    public static final int genre_selection_popup = 0x7f030008;
    public static final int high_score_item = 0x7f030009;
    public static final int login_banner = 0x7f03000a;
    public static final int login_form = 0x7f03000b;
    public static final int login_list_item = 0x7f03000c;
    public static final int score_banner_top = 0x7f03000d;
    public static final int score_widget = 0x7f03000e;
}

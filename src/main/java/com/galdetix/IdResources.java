/*
 * Maps view id names to the integer ids used to find those views. Unlike the drawable table, these
 * values do not rise with name order: account is 0x7f07004d, while the next name,
 * adViewContainer_ps, is 0x7f070020. Any lookup therefore has to go by name, not by position in
 * the list.
 */
package com.galdetix;

public final class IdResources {
    public static final int account = 0x7f07004d;
    /**
     * The _ps suffix appears on adViewContainer_ps, powered_ps, powered_image_ps and
     * score_banner_ps, and the _sc suffix appears only on adViewContainer_sc.
     */
    public static final int adViewContainer_ps = 0x7f070020;
    public static final int adViewContainer_sc = 0x7f070035;
    /**
     * album_gradient, reverse_album_gradient and high_scores_banner share names with
     * DrawableResources constants but hold different values, so always qualify them with the
     * class.
     */
    public static final int album_cover_image_view = 0x7f07002c;
    public static final int album_gradient = 0x7f07002d;
    public static final int album_name = 0x7f070032;
    /**
     * The five answer buttons, 0 to 4, hold consecutive values from 0x7f07001b to 0x7f07001f in
     * index order.
     */
    public static final int answer_0_Button = 0x7f07001b;
    public static final int answer_1_Button = 0x7f07001c;
    public static final int answer_2_Button = 0x7f07001d;
    public static final int answer_3_Button = 0x7f07001e;
    public static final int answer_4_Button = 0x7f07001f;
    public static final int button_holder_layout = 0x7f070005;
    public static final int change_gamer_name_button = 0x7f070029;
    public static final int filler_space = 0x7f070048;
    public static final int filler_space2 = 0x7f07004c;
    public static final int final_score = 0x7f070004;
    public static final int final_score_list = 0x7f070003;
    public static final int game_complete_layout = 0x7f070000;
    public static final int game_complete_list_container = 0x7f070001;
    /**
     * Ten genre_*_menu_item ids match the ten Genre values in count, with random standing where
     * Genre has All, which uses random_genre_label. By value, pop (…10) comes before metal (…11),
     * although metal is listed first.
     */
    public static final int genre_2000s_menu_item = 0x7f07000c;
    public static final int genre_70s_menu_item = 0x7f070009;
    public static final int genre_80s_menu_item = 0x7f07000a;
    public static final int genre_90s_menu_item = 0x7f07000b;
    public static final int genre_classic_rock_menu_item = 0x7f07000d;
    public static final int genre_country_menu_item = 0x7f07000e;
    public static final int genre_hiphop_menu_item = 0x7f07000f;
    public static final int genre_menu_image = 0x7f07003d;
    public static final int genre_menu_text = 0x7f07003e;
    public static final int genre_metal_menu_item = 0x7f070011;
    public static final int genre_pop_menu_item = 0x7f070010;
    public static final int genre_random_menu_item = 0x7f070012;
    public static final int genre_select_main_linear_layout = 0x7f070007;
    public static final int genre_selection_header = 0x7f070008;
    /**
     * genre_selection_popup_buy is valued with the popup_element ids (…3f to …41), not with the
     * genre menu items.
     */
    public static final int genre_selection_popup_buy = 0x7f070041;
    public static final int get_song_button = 0x7f070033;
    /**
     * The handle_* and login_* ids, sign_in_and_current_user, filler_space and filler_space2
     * together fill the consecutive block from …45 to …4c.
     */
    public static final int handle_entry = 0x7f070049;
    public static final int handle_entry_instructions = 0x7f070046;
    public static final int handle_previously_used_warning = 0x7f070047;
    /**
     * high_score_number, high_score_name and high_score_score (…42 to …44) sit apart from
     * high_scores_layout through high_score_list_table (…13 to …17), and high_scores_button sits
     * alone at …28.
     */
    public static final int high_score_list_table = 0x7f070017;
    public static final int high_score_name = 0x7f070043;
    public static final int high_score_number = 0x7f070042;
    public static final int high_score_score = 0x7f070044;
    public static final int high_scores_banner = 0x7f070014;
    public static final int high_scores_button = 0x7f070028;
    public static final int high_scores_container = 0x7f070015;
    public static final int high_scores_genre_label = 0x7f070016;
    public static final int high_scores_layout = 0x7f070013;
    /**
     * The four individual_display_* ids run from …38 to …3b: song name, artist name, turn score,
     * then cart button.
     */
    public static final int individual_display_artist_name = 0x7f070039;
    public static final int individual_display_cart_button = 0x7f07003b;
    public static final int individual_display_song_name = 0x7f070038;
    public static final int individual_display_turn_score = 0x7f07003a;
    public static final int individual_turn_layout = 0x7f070018;
    public static final int jbh_logo = 0x7f070025;
    public static final int login_banner_main = 0x7f070024;
    public static final int login_cancel = 0x7f07004b;
    public static final int login_set = 0x7f07004a;
    public static final int main_menu_layout = 0x7f070023;
    public static final int menu_item_layout = 0x7f07003c;
    public static final int next_game_button = 0x7f070006;
    public static final int next_song_button = 0x7f070034;
    public static final int play_song_button = 0x7f07002e;
    public static final int player_rank = 0x7f070002;
    public static final int popup_element = 0x7f07003f;
    public static final int popup_element_layout = 0x7f070040;
    public static final int powered_image_ps = 0x7f070022;
    public static final int powered_ps = 0x7f070021;
    public static final int progress = 0x7f07004f;
    public static final int result_artist_name = 0x7f070031;
    public static final int result_song_name = 0x7f07002f;
    public static final int reverse_album_gradient = 0x7f070030;
    /**
     * The camelCase ids ringAnimation, scoreCountDown, scoreWidget, solorScoreFieldImage,
     * speakerAnimation and speakerAnimationFrame must be referenced with exactly this spelling.
     * scoreCountDown holds the highest value in the table, 0x7f070055.
     */
    public static final int ringAnimation = 0x7f070053;
    public static final int scoreCountDown = 0x7f070055;
    public static final int scoreWidget = 0x7f07001a;
    public static final int score_banner_ps = 0x7f070019;
    public static final int score_banner_turn_results = 0x7f07002b;
    public static final int select_genre_button = 0x7f070027;
    public static final int sign_in_and_current_user = 0x7f070045;
    public static final int solorScoreFieldImage = 0x7f070054;
    public static final int speakerAnimation = 0x7f070052;
    public static final int speakerAnimationFrame = 0x7f070051;
    public static final int start_new_game_button = 0x7f070026;
    public static final int total_score = 0x7f070050;
    public static final int turn_results_layout = 0x7f07002a;
    public static final int turn_results_powered_by = 0x7f070036;
    public static final int turn_results_powered_by_image = 0x7f070037;
    /**
     * user, account and progress take …4e, …4d and …4f, just below total_score at …50.
     */
    public static final int user = 0x7f07004e;
}

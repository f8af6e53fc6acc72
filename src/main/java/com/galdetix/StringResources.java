/*
 * Maps string resource names to ids for labels, button texts and message dialogs. Uppercase names
 * sort first, so the G*_genre_label entries lead the list, but the values do not follow name
 * order: G2000s_genre_label is 0x7f050018, above G70s_genre_label at 0x7f050015.
 */
package com.galdetix;

public final class StringResources {
    /**
     * These four decade labels, plus the classic rock, country, hip hop, metal, pop and random
     * labels, are the ten passed to Genre's constructor.
     */
    public static final int G2000s_genre_label = 0x7f050018;
    public static final int G70s_genre_label = 0x7f050015;
    public static final int G80s_genre_label = 0x7f050016;
    public static final int G90s_genre_label = 0x7f050017;
    public static final int app_name = 0x7f050000;
    /**
     * The billing_* strings form two pairs: all-genres-complete with its message, and
     * not-supported with its title and message.
     */
    public static final int billing_all_genres_complete = 0x7f050011;
    public static final int billing_all_genres_message = 0x7f050012;
    public static final int billing_not_supported_message = 0x7f050010;
    public static final int billing_not_supported_title = 0x7f05000f;
    public static final int change_handle_button_text = 0x7f050006;
    public static final int classic_rock_genre_label = 0x7f050019;
    public static final int country_genre_label = 0x7f05001b;
    public static final int device_qualifier = 0x7f05000e;
    public static final int generic_player = 0x7f050021;
    public static final int genre_selection_header_text = 0x7f05000d;
    public static final int high_scores_button_text = 0x7f050007;
    /**
     * high_scores_unavailable and its message sit side by side (…13, …14). The
     * network_unavailable_* and media_player_error_* groups each add a button text to their
     * message and title.
     */
    public static final int high_scores_unavailable = 0x7f050013;
    public static final int high_scores_unavailable_message = 0x7f050014;
    public static final int hip_hop_genre_label = 0x7f05001a;
    public static final int jukebox_hero_logo_description = 0x7f050001;
    public static final int media_player_error_button_text = 0x7f050024;
    public static final int media_player_error_message = 0x7f050022;
    public static final int media_player_error_message_title = 0x7f050023;
    public static final int metal_genre_label = 0x7f05001d;
    public static final int music_load_from_service_failed = 0x7f050009;
    public static final int music_loaded_from_service = 0x7f050008;
    public static final int network_unavailable_button_text = 0x7f05000c;
    public static final int network_unavailable_message = 0x7f05000a;
    public static final int network_unavailable_message_title = 0x7f05000b;
    public static final int pop_genre_label = 0x7f05001c;
    public static final int random_genre_label = 0x7f05001e;
    public static final int select_genre_button_text = 0x7f050005;
    public static final int sign_in = 0x7f050020;
    /**
     * Three start_new_game_button_* texts exist: plain, loading and in-game, valued …02, …03 and
     * …04.
     */
    public static final int start_new_game_button_in_game = 0x7f050004;
    public static final int start_new_game_button_loading_text = 0x7f050003;
    public static final int start_new_game_button_text = 0x7f050002;
    /**
     * term_genre (…1f) comes right after random_genre_label (…1e), just past the ten genre labels
     * that span …15 to …1e.
     */
    public static final int term_genre = 0x7f05001f;
}

/*
 * Maps each drawable resource name to the integer id the platform uses to load it. The constants
 * are listed alphabetically, and their values rise by one in that same order, from 0x7f020000 for
 * add_album_to_cart_button to 0x7f02004b for zeros_menu. Related images, such as the genre menus,
 * are therefore scattered by name rather than grouped.
 */
package com.galdetix;

public final class DrawableResources {
    /**
     * Cart buttons for an album and for a song. Each has matching base and clicked images just
     * below, named add_to_cart_album_* and add_to_cart_song_*.
     */
    public static final int add_album_to_cart_button = 0x7f020000;
    public static final int add_song_to_cart_button = 0x7f020001;
    public static final int add_to_cart_album_base = 0x7f020002;
    public static final int add_to_cart_album_clicked = 0x7f020003;
    public static final int add_to_cart_song_base = 0x7f020004;
    public static final int add_to_cart_song_clicked = 0x7f020005;
    /**
     * album_gradient and reverse_album_gradient share their names with IdResources constants that
     * hold different values, so the class prefix decides which id is meant.
     */
    public static final int album_gradient = 0x7f020006;
    public static final int album_loading = 0x7f020007;
    public static final int black_wheel = 0x7f020008;
    /**
     * Base and pressed images of a generic button. Similar two-state pairs exist for the
     * game-complete cart (gc_cart_*) and get-song (get_song_*) controls.
     */
    public static final int button_base = 0x7f020009;
    public static final int button_pressed = 0x7f02000a;
    /**
     * Ten *_menu images are spread through the list by name: nine take decade or style names, and
     * one is standard. Their names do not follow Genre's constant names or slugs, for example
     * eighties_menu against G80s and 1980s.
     */
    public static final int classic_menu = 0x7f02000b;
    public static final int color_wheel = 0x7f02000c;
    public static final int country_menu = 0x7f02000d;
    public static final int eighties_menu = 0x7f02000e;
    public static final int game_button = 0x7f02000f;
    public static final int game_complete_cart_button = 0x7f020010;
    public static final int gc_cart_base = 0x7f020011;
    public static final int gc_cart_pressed = 0x7f020012;
    public static final int genre_menu_gradient = 0x7f020013;
    public static final int get_song_base = 0x7f020014;
    public static final int get_song_pressed = 0x7f020015;
    public static final int high_scores_banner = 0x7f020016;
    public static final int hiphop_menu = 0x7f020017;
    public static final int icon = 0x7f020018;
    /**
     * Ten backgrounds, one per style suffix plus standard. The decades appear as 70s, 80s, the90s
     * and the00s.
     */
    public static final int jbh_background_70s = 0x7f020019;
    public static final int jbh_background_80s = 0x7f02001a;
    public static final int jbh_background_classicrock = 0x7f02001b;
    public static final int jbh_background_country = 0x7f02001c;
    public static final int jbh_background_hiphop = 0x7f02001d;
    public static final int jbh_background_metal = 0x7f02001e;
    public static final int jbh_background_pop = 0x7f02001f;
    public static final int jbh_background_standard = 0x7f020020;
    public static final int jbh_background_the00s = 0x7f020021;
    public static final int jbh_background_the90s = 0x7f020022;
    /**
     * The logos use the same ten suffixes in the same order as the backgrounds above. Each logo
     * value is therefore ten above its background, for example pop: 0x7f02001f and 0x7f020029.
     */
    public static final int jbh_logo_70s = 0x7f020023;
    public static final int jbh_logo_80s = 0x7f020024;
    public static final int jbh_logo_classicrock = 0x7f020025;
    public static final int jbh_logo_country = 0x7f020026;
    public static final int jbh_logo_hiphop = 0x7f020027;
    public static final int jbh_logo_metal = 0x7f020028;
    public static final int jbh_logo_pop = 0x7f020029;
    public static final int jbh_logo_standard = 0x7f02002a;
    public static final int jbh_logo_the00s = 0x7f02002b;
    public static final int jbh_logo_the90s = 0x7f02002c;
    public static final int kp_activity_indicator = 0x7f02002d;
    public static final int kp_notification_bg = 0x7f02002e;
    public static final int login_popup_shape = 0x7f02002f;
    public static final int metal_menu = 0x7f020030;
    public static final int nineties_menu = 0x7f020031;
    /**
     * pause and play are separate images from play_button, which has its own id below them.
     */
    public static final int pause = 0x7f020032;
    public static final int play = 0x7f020033;
    public static final int play_button = 0x7f020034;
    public static final int pop_menu = 0x7f020035;
    public static final int reverse_album_gradient = 0x7f020036;
    public static final int seven_digital_logo = 0x7f020037;
    public static final int seventies_menu = 0x7f020038;
    public static final int solo_score_field = 0x7f020039;
    public static final int song_complete_list = 0x7f02003a;
    public static final int speaker_animation = 0x7f02003b;
    public static final int standard_menu = 0x7f02003c;
    /**
     * Six status_* images whose suffixes match the six PlayerRank constant names. They are listed
     * alphabetically here, not by rank threshold.
     */
    public static final int status_hero = 0x7f02003d;
    public static final int status_legend = 0x7f02003e;
    public static final int status_novice = 0x7f02003f;
    public static final int status_pro = 0x7f020040;
    public static final int status_seasoned = 0x7f020041;
    public static final int status_tortured = 0x7f020042;
    /**
     * Four numbered speaker images, each in a fuzzy and a tight variant, giving eight ids that
     * alternate in pairs.
     */
    public static final int timer_speaker1_fuzzy = 0x7f020043;
    public static final int timer_speaker1_tight = 0x7f020044;
    public static final int timer_speaker2_fuzzy = 0x7f020045;
    public static final int timer_speaker2_tight = 0x7f020046;
    public static final int timer_speaker3_fuzzy = 0x7f020047;
    public static final int timer_speaker3_tight = 0x7f020048;
    public static final int timer_speaker4_fuzzy = 0x7f020049;
    public static final int timer_speaker4_tight = 0x7f02004a;
    /**
     * zeros_menu is last only because of name order; it belongs to the *_menu set described above.
     */
    public static final int zeros_menu = 0x7f02004b;
}

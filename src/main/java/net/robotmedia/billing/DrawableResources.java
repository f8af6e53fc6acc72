package net.robotmedia.billing;

/**
 * Each field holds a distinct id, and the values run consecutively with no gaps in the
 * alphabetical order of the names. The fields are public and non-final, so any code can reassign
 * them. The jbh_background_ and jbh_logo_ entries use the same ten suffixes, so a new suffix needs
 * an entry in both. The timer speakers 1 to 4 each have a _fuzzy and a _tight entry.
 */
public final class DrawableResources {
	/**
	 * Id entry for the drawable resource
	 * {@code add_album_to_cart_button}
	 */
	public static int add_album_to_cart_button = 0x7f020000;

	/**
	 * Id entry for the drawable resource
	 * {@code add_song_to_cart_button}
	 */
	public static int add_song_to_cart_button = 0x7f020001;

	/**
	 * Id entry for the drawable resource
	 * {@code add_to_cart_album_base}
	 */
	public static int add_to_cart_album_base = 0x7f020002;

	/**
	 * Id entry for the drawable resource
	 * {@code add_to_cart_album_clicked}
	 */
	public static int add_to_cart_album_clicked = 0x7f020003;

	/**
	 * Id entry for the drawable resource
	 * {@code add_to_cart_song_base}
	 */
	public static int add_to_cart_song_base = 0x7f020004;

	/**
	 * Id entry for the drawable resource
	 * {@code add_to_cart_song_clicked}
	 */
	public static int add_to_cart_song_clicked = 0x7f020005;

	/**
	 * Id entry for the drawable resource {@code album_gradient}
	 */
	public static int album_gradient = 0x7f020006;

	/**
	 * Id entry for the drawable resource {@code album_loading}
	 */
	public static int album_loading = 0x7f020007;

	/**
	 * Id entry for the drawable resource {@code black_wheel}
	 */
	public static int black_wheel = 0x7f020008;

	/**
	 * Id entry for the drawable resource {@code button_base}
	 */
	public static int button_base = 0x7f020009;

	/**
	 * Id entry for the drawable resource {@code button_pressed}
	 */
	public static int button_pressed = 0x7f02000a;

	/**
	 * Id entry for the drawable resource {@code classic_menu}
	 */
	public static int classic_menu = 0x7f02000b;

	/**
	 * Id entry for the drawable resource {@code color_wheel}
	 */
	public static int color_wheel = 0x7f02000c;

	/**
	 * Id entry for the drawable resource {@code country_menu}
	 */
	public static int country_menu = 0x7f02000d;

	/**
	 * Id entry for the drawable resource {@code eighties_menu}
	 */
	public static int eighties_menu = 0x7f02000e;

	/**
	 * Id entry for the drawable resource {@code game_button}
	 */
	public static int game_button = 0x7f02000f;

	/**
	 * Id entry for the drawable resource
	 * {@code game_complete_cart_button}
	 */
	public static int game_complete_cart_button = 0x7f020010;

	/**
	 * Id entry for the drawable resource {@code gc_cart_base}
	 */
	public static int gc_cart_base = 0x7f020011;

	/**
	 * Id entry for the drawable resource {@code gc_cart_pressed}
	 */
	public static int gc_cart_pressed = 0x7f020012;

	/**
	 * Id entry for the drawable resource {@code genre_menu_gradient}
	 */
	public static int genre_menu_gradient = 0x7f020013;

	/**
	 * Id entry for the drawable resource {@code get_song_base}
	 */
	public static int get_song_base = 0x7f020014;

	/**
	 * Id entry for the drawable resource {@code get_song_pressed}
	 */
	public static int get_song_pressed = 0x7f020015;

	/**
	 * Id entry for the drawable resource {@code high_scores_banner}
	 */
	public static int high_scores_banner = 0x7f020016;

	/**
	 * Id entry for the drawable resource {@code hiphop_menu}
	 */
	public static int hiphop_menu = 0x7f020017;

	/**
	 * Id entry for the drawable resource {@code icon}
	 */
	public static int icon = 0x7f020018;

	/**
	 * Id entry for the drawable resource {@code jbh_background_70s}
	 */
	public static int jbh_background_70s = 0x7f020019;

	/**
	 * Id entry for the drawable resource {@code jbh_background_80s}
	 */
	public static int jbh_background_80s = 0x7f02001a;

	/**
	 * Id entry for the drawable resource
	 * {@code jbh_background_classicrock}
	 */
	public static int jbh_background_classicrock = 0x7f02001b;

	/**
	 * Id entry for the drawable resource {@code jbh_background_country}
	 */
	public static int jbh_background_country = 0x7f02001c;

	/**
	 * Id entry for the drawable resource {@code jbh_background_hiphop}
	 */
	public static int jbh_background_hiphop = 0x7f02001d;

	/**
	 * Id entry for the drawable resource {@code jbh_background_metal}
	 */
	public static int jbh_background_metal = 0x7f02001e;

	/**
	 * Id entry for the drawable resource {@code jbh_background_pop}
	 */
	public static int jbh_background_pop = 0x7f02001f;

	/**
	 * Id entry for the drawable resource
	 * {@code jbh_background_standard}
	 */
	public static int jbh_background_standard = 0x7f020020;

	/**
	 * Id entry for the drawable resource {@code jbh_background_the00s}
	 */
	public static int jbh_background_the00s = 0x7f020021;

	/**
	 * Id entry for the drawable resource {@code jbh_background_the90s}
	 */
	public static int jbh_background_the90s = 0x7f020022;

	/**
	 * Id entry for the drawable resource {@code jbh_logo_70s}
	 */
	public static int jbh_logo_70s = 0x7f020023;

	/**
	 * Id entry for the drawable resource {@code jbh_logo_80s}
	 */
	public static int jbh_logo_80s = 0x7f020024;

	/**
	 * Id entry for the drawable resource
	 * {@code jbh_logo_classicrock}
	 */
	public static int jbh_logo_classicrock = 0x7f020025;

	/**
	 * Id entry for the drawable resource {@code jbh_logo_country}
	 */
	public static int jbh_logo_country = 0x7f020026;

	/**
	 * Id entry for the drawable resource {@code jbh_logo_hiphop}
	 */
	public static int jbh_logo_hiphop = 0x7f020027;

	/**
	 * Id entry for the drawable resource {@code jbh_logo_metal}
	 */
	public static int jbh_logo_metal = 0x7f020028;

	/**
	 * Id entry for the drawable resource {@code jbh_logo_pop}
	 */
	public static int jbh_logo_pop = 0x7f020029;

	/**
	 * Id entry for the drawable resource {@code jbh_logo_standard}
	 */
	public static int jbh_logo_standard = 0x7f02002a;

	/**
	 * Id entry for the drawable resource
	 * {@code jbh_logo_the00s}
	 */
	public static int jbh_logo_the00s = 0x7f02002b;

	/**
	 * Id entry for the drawable resource {@code jbh_logo_the90s}
	 */
	public static int jbh_logo_the90s = 0x7f02002c;

	/**
	 * Id entry for the drawable resource
	 * {@code kp_activity_indicator}
	 */
	public static int kp_activity_indicator = 0x7f02002d;

	/**
	 * Id entry for the drawable resource {@code kp_notification_bg}
	 */
	public static int kp_notification_bg = 0x7f02002e;

	/**
	 * Id entry for the drawable resource
	 * {@code login_popup_shape}
	 */
	public static int login_popup_shape = 0x7f02002f;

	/**
	 * Id entry for the drawable resource {@code metal_menu}
	 */
	public static int metal_menu = 0x7f020030;

	/**
	 * Id entry for the drawable resource {@code nineties_menu}
	 */
	public static int nineties_menu = 0x7f020031;

	/**
	 * Id entry for the drawable resource {@code pause}
	 */
	public static int pause = 0x7f020032;

	/**
	 * Id entry for the drawable resource {@code play}
	 */
	public static int play = 0x7f020033;

	/**
	 * Id entry for the drawable resource {@code play_button}
	 */
	public static int play_button = 0x7f020034;

	/**
	 * Id entry for the drawable resource {@code pop_menu}
	 */
	public static int pop_menu = 0x7f020035;

	/**
	 * Id entry for the drawable resource {@code reverse_album_gradient}
	 */
	public static int reverse_album_gradient = 0x7f020036;

	/**
	 * Id entry for the drawable resource
	 * {@code seven_digital_logo}
	 */
	public static int seven_digital_logo = 0x7f020037;

	/**
	 * Id entry for the drawable resource {@code seventies_menu}
	 */
	public static int seventies_menu = 0x7f020038;

	/**
	 * Id entry for the drawable resource {@code solo_score_field}
	 */
	public static int solo_score_field = 0x7f020039;

	/**
	 * Id entry for the drawable resource {@code song_complete_list}
	 */
	public static int song_complete_list = 0x7f02003a;

	/**
	 * Id entry for the drawable resource
	 * {@code speaker_animation}
	 */
	public static int speaker_animation = 0x7f02003b;

	/**
	 * Id entry for the drawable resource {@code standard_menu}
	 */
	public static int standard_menu = 0x7f02003c;

	/**
	 * Id entry for the drawable resource {@code status_hero}
	 */
	public static int status_hero = 0x7f02003d;

	/**
	 * Id entry for the drawable resource {@code status_legend}
	 */
	public static int status_legend = 0x7f02003e;

	/**
	 * Id entry for the drawable resource {@code status_novice}
	 */
	public static int status_novice = 0x7f02003f;

	/**
	 * Id entry for the drawable resource {@code status_pro}
	 */
	public static int status_pro = 0x7f020040;

	/**
	 * Id entry for the drawable resource {@code status_seasoned}
	 */
	public static int status_seasoned = 0x7f020041;

	/**
	 * Id entry for the drawable resource {@code status_tortured}
	 */
	public static int status_tortured = 0x7f020042;

	/**
	 * Id entry for the drawable resource
	 * {@code timer_speaker1_fuzzy}
	 */
	public static int timer_speaker1_fuzzy = 0x7f020043;

	/**
	 * Id entry for the drawable resource
	 * {@code timer_speaker1_tight}
	 */
	public static int timer_speaker1_tight = 0x7f020044;

	/**
	 * Id entry for the drawable resource
	 * {@code timer_speaker2_fuzzy}
	 */
	public static int timer_speaker2_fuzzy = 0x7f020045;

	/**
	 * Id entry for the drawable resource
	 * {@code timer_speaker2_tight}
	 */
	public static int timer_speaker2_tight = 0x7f020046;

	/**
	 * Id entry for the drawable resource
	 * {@code timer_speaker3_fuzzy}
	 */
	public static int timer_speaker3_fuzzy = 0x7f020047;

	/**
	 * Id entry for the drawable resource
	 * {@code timer_speaker3_tight}
	 */
	public static int timer_speaker3_tight = 0x7f020048;

	/**
	 * Id entry for the drawable resource
	 * {@code timer_speaker4_fuzzy}
	 */
	public static int timer_speaker4_fuzzy = 0x7f020049;

	/**
	 * Id entry for the drawable resource
	 * {@code timer_speaker4_tight}
	 */
	public static int timer_speaker4_tight = 0x7f02004a;

	/**
	 * Id entry for the drawable resource {@code zeros_menu}
	 */
	public static int zeros_menu = 0x7f02004b;
}

/*
 * Maps style names to ids used for buttons, headers, and song, score and album text.
 */
package com.galdetix;

public final class StyleResources {
    /**
     * The sixteen styles cover 0x7f060000 to 0x7f06000f without following name order. SongButton
     * holds the lowest value and HeaderInfo the highest, so look them up by name.
     */
    public static final int ActivityTitle = 0x7f06000d;
    public static final int AlbumInfo = 0x7f060007;
    public static final int ButtonBase = 0x7f060003;
    public static final int FinalSongScore = 0x7f060005;
    public static final int GameButton = 0x7f060001;
    public static final int GameButtonCentered = 0x7f060002;
    public static final int GenrePopupStyle = 0x7f06000c;
    public static final int HeaderInfo = 0x7f06000f;
    public static final int HighScoreGenreHeader = 0x7f06000e;
    public static final int OFNestedWindow = 0x7f060008;
    public static final int SongButton = 0x7f060000;
    public static final int SongName = 0x7f060006;
    public static final int SongScore = 0x7f060004;
    public static final int SongSummaryArtistText = 0x7f06000a;
    public static final int SongSummaryNameText = 0x7f060009;
    public static final int SongSummaryScoreText = 0x7f06000b;
}

/*
 * Lists the selectable music genres, each pairing a string resource id for its display label with
 * a fixed slug string.
 */
package com.galdetix;

public enum Genre
{
    G70s(StringResources.G70s_genre_label, "1970s"),
    G80s(StringResources.G80s_genre_label, "1980s"),
    G90s(StringResources.G90s_genre_label, "1990s"),
    G2000s(StringResources.G2000s_genre_label, "2000s"),
    COUNTRY(StringResources.country_genre_label, "country"),
    POP(StringResources.pop_genre_label, "pop"),
    CLASSIC_ROCK(StringResources.classic_rock_genre_label, "classic-rock"),
    METAL(StringResources.metal_genre_label, "heavy-metal"),
    HIP_HOP(StringResources.hip_hop_genre_label, "hip-hop-rap"),
    /**
     * All uses random_genre_label and the slug all. The comma before the semicolon is legal and
     * does not need removing when constants are added.
     */
    All(StringResources.random_genre_label, "all"),;

    private Genre(int labelRes, String slug) {
        this.labelRes = labelRes;
        this.slug = slug;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * Both fields are set only in the constructor, and with no setters each constant's pair never
     * changes.
     */
    private int labelRes;
    private String slug;
}

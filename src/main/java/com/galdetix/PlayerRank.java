/*
 * Ranks players by score; each rank holds a minimum score and a display title.
 */
package com.galdetix;

public enum PlayerRank {
    LEGEND(55000, "Legendary Status"),
    HERO(48000, "Hero Status"),
    PRO(36000, "Pro Status"),
    SEASONED(24000, "Seasoned Status"),
    NOVICE(15000, "Novice Status"),
    TORTURED(0, "Tortured Status");

    private PlayerRank(int threshold, String title) {
        this.threshold = threshold;
        this.title = title;
    }

    /**
     * Checks thresholds from highest down and returns the first one reached, inclusive. For
     * example, 30000 fails 55000, 48000 and 36000 but meets 24000, giving SEASONED; exactly 15000
     * gives NOVICE; any lower or negative score gives TORTURED.
     */
    public static PlayerRank rankFor(int score) {
        return
            score >= LEGEND.getThreshold() ? LEGEND :
            score >= HERO.getThreshold() ? HERO :
            score >= PRO.getThreshold() ? PRO :
            score >= SEASONED.getThreshold() ? SEASONED :
            score >= NOVICE.getThreshold() ? NOVICE :
            TORTURED;
    }

    public int getThreshold() {
        return threshold;
    }

    public String getTitle() {
        return title;
    }

    private int threshold;
    private final String title;
}

/*
 * Opens the genre screen from the main menu after its first game loads, then checks labels,
 * billing outcomes and what a choice does. Choosing the current genre only closes the screen. An
 * unlocked different genre switches the theme, aborts the game and loads one of that genre. Clicks
 * on locked genres leave the theme alone. Purchases recorded by a test are cleared after it.
 */
package com.galdetix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.ensolabs.robobilling.helper.BillingController;
import com.galdetix.Genre;
import com.galdetix.R;
import com.galdetix.ServerHarness;
import com.google.android.apps.analytics.i;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.GameSession;

public class GenreSelectionTest extends ServerHarness {

    /**
     * ITEMS and LABELS run in parallel: entry n of each describes the same menu row, in screen
     * order.
     */
    private static final int[] ITEMS = {R.id.genre_70s_menu_item, R.id.genre_80s_menu_item, R.id.genre_90s_menu_item,
        R.id.genre_2000s_menu_item, R.id.genre_classic_rock_menu_item, R.id.genre_hiphop_menu_item,
        R.id.genre_country_menu_item, R.id.genre_pop_menu_item, R.id.genre_metal_menu_item, R.id.genre_random_menu_item};
    private static final String[] LABELS = {"70s", "80s", "90s", "2000s", "Classic Rock", "Hip Hop", "Country", "Pop", "Metal", "Random"};

    /**
     * Clears recorded purchases so a later test does not inherit them.
     */
    @After public void forgetPurchases() {
        BillingController.resetForTest();
    }

    /**
     * The session loaded before the screen opened, compared later to see whether a choice replaced
     * it.
     */
    private GameSession game;

    /** Opens the genre screen from the main menu once its first game has loaded. */
    private ActivityController<GenreSelection> openScreen() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        waitFor(() -> app().getGameManager().getSession() != null);
        game = app().getGameManager().getSession();
        menu.findViewById(R.id.select_genre_button).performClick();
        // The genre screen is built from the intent the menu's button started.
        return Robolectric.buildActivity(GenreSelection.class, shadowOf(menu).getNextStartedActivity()).setup();
    }

    private static String dialogTitle() {
        return shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString();
    }

    @Test public void listsTenGenresAndRandomWhileCurrentOnlyClosesScreen() {
        GenreSelection screen = openScreen().get();
        for (int n = 0; n < ITEMS.length; n++) {
            assertEquals(LABELS[n], ((TextView) screen.findViewById(ITEMS[n]).findViewById(R.id.genre_menu_text)).getText().toString());
            assertNotNull(screen.findViewById(ITEMS[n]).findViewById(R.id.genre_menu_image).getBackground());
        }
        // Random maps to Genre.All, already the theme, so the screen closes with no abort and the
        // session stays the same.
        screen.findViewById(R.id.genre_random_menu_item).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Genre.All, app().getGenreManager().getTheme());
        assertFalse(app().getGameManager().isAborted());
        assertEquals(game, app().getGameManager().getSession());
    }

    @Test public void lockedGenreAsksForPurchaseThatEndsUnboughtAndAnalyticsHearIt() {
        i tracker = i.a();
        // Read before the screen opens, so the last check counts exactly one dispatch during this
        // screen's life.
        int dispatched = tracker.dispatchCount;
        ActivityController<GenreSelection> controller = openScreen();
        GenreSelection screen = controller.get();
        assertTrue(tracker.running);
        assertTrue(tracker.screens.contains("GenreSelection.VIEWED"));
        assertTrue(tracker.screens.contains("GenreSelection.RESUMED"));

        screen.findViewById(R.id.genre_70s_menu_item).performClick();
        assertEquals("Genre/Selection/G70s/1", tracker.events.get(tracker.events.size() - 1));
        // Pausing while a purchase is awaited must not finish the screen.
        controller.pause();
        assertFalse("awaiting the purchase keeps the screen", screen.isFinishing());
        controller.resume();
        // Neither the first click nor a second one after resume changes the theme, since nothing
        // was bought.
        assertEquals(Genre.All, app().getGenreManager().getTheme());
        screen.findViewById(R.id.genre_70s_menu_item).performClick();
        assertEquals(Genre.All, app().getGenreManager().getTheme());

        controller.pause().stop().destroy();
        assertTrue(tracker.screens.contains("GenreSelection.DESTROYED"));
        // Tearing the screen down must add exactly one dispatch.
        assertEquals(dispatched + 1, tracker.dispatchCount);
    }

    @Test public void unsupportedBillingShowsDialogInsteadOfPurchaseRequest() {
        ActivityController<GenreSelection> controller = openScreen();
        GenreSelection screen = controller.get();
        screen.a(false);
        // After this call the latest dialog carries the billing-not-supported title. Once it is
        // dismissed, a locked genre's click shows a dialog again instead of a purchase request.
        assertEquals(screen.getString(R.string.billing_not_supported_title), dialogTitle());
        Dialog first = ShadowDialog.getLatestDialog();
        first.dismiss();
        screen.findViewById(R.id.genre_pop_menu_item).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        controller.pause();
        // With no purchase pending, pausing finishes the screen.
        assertTrue("no purchase is awaited", screen.isFinishing());
    }

    @Test public void purchaseUnlocksGenreThemeAndItsNextGame() throws Exception {
        GenreSelection screen = openScreen().get();
        // Recording the purchase shows the completion dialog.
        BillingController.recordPurchaseForTest("all_genres_unlocked5");
        assertEquals(screen.getString(R.string.billing_all_genres_complete), dialogTitle());

        screen.findViewById(R.id.genre_country_menu_item).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Genre.COUNTRY, app().getGenreManager().getTheme());
        // sameAs compares the two bitmaps' size, config and pixels.
        assertTrue(app().getGenreManager().getBackground().sameAs(
            BitmapFactory.decodeResource(app().getResources(), R.drawable.jbh_background_country)));
        assertTrue(app().getGameManager().isAborted());
        // The abort is visible at once, while the country game loads in the background.
        waitFor(() -> !app().getGameManager().isAborted());
        GameSession country = app().getGameManager().getSession();
        assertNotEquals(game, country);
        assertEquals(Genre.COUNTRY.ordinal(), country.getGenreIndex());
        waitFor(() -> country.getRound(1).getSong() != null);
        // The song id is the last path segment of the purchase address: ".../abc" gives "abc". The
        // server's record for that song must name the country genre.
        String songId = country.getRound(1).getSong().getPurchaseUrl().replaceAll(".*/", "");
        assertTrue(get("songs/" + songId).contains("\"genre\":\"country\""));

        // A second screen, built with no intent, sees country as current. Random now switches the
        // theme back to Genre.All and aborts the country game.
        GenreSelection again = Robolectric.buildActivity(GenreSelection.class).setup().get();
        again.findViewById(R.id.genre_random_menu_item).performClick();
        assertEquals(Genre.All, app().getGenreManager().getTheme());
        assertTrue(app().getGameManager().isAborted());
    }
}

/*
 * Checks the main menu's handle-change popup, the high-scores screen and the offline and
 * unreachable-server cases against the game server that ServerHarness runs, driving each activity
 * with Robolectric. Most tests build an activity, wait for views that fill in asynchronously, and
 * check the UI together with server answers sent straight through the harness's send, which
 * returns a status code. One test stops the shared server and restarts it on the same port in a
 * finally block, so the server is running again when the test ends.
 */
package com.galdetix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galdetix.R;
import com.galdetix.ServerHarness;

import gameserver.GameServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.JwtTokenFactory;

public class PlayerAndScoresTest extends ServerHarness {

    /**
     * Returns only once the handle label shows real text, neither empty nor the "Updating..."
     * placeholder, so a test starts after the first handle fetch has settled.
     */
    private MainMenu openMenu() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        TextView handle = menu.findViewById(R.id.sign_in_and_current_user);
        waitFor(() -> handle.getText().length() > 0 && !handle.getText().toString().equals("Updating..."));
        return menu;
    }

    /**
     * Takes the latest popup from the application's shadow, and the isShowing check makes sure
     * that popup is open. The entry is typed but not submitted, so callers choose set or cancel.
     */
    private PopupWindow openPopup(MainMenu menu, String entry) {
        menu.findViewById(R.id.change_gamer_name_button).performClick();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.handle_entry)).setText(entry);
        return popup;
    }

    @Test public void changeHandleStoresNewOneAndKeepsCurrentWhenTaken() throws Exception {
        MainMenu menu = openMenu();
        TextView handle = menu.findViewById(R.id.sign_in_and_current_user);
        PopupWindow popup = openPopup(menu, "NewHandle");
        popup.getContentView().findViewById(R.id.login_set).performClick();
        // A free handle closes the popup at once, but the label changes only after the server
        // answers, hence the wait that follows.
        assertFalse(popup.isShowing());
        waitFor(() -> "NewHandle".equals(handle.getText().toString()));
        // Another device asking for the same handle gets 409, which shows the server stored it for
        // this device.
        assertEquals(409, send("PUT", "users/other-device", "{\"user\":{\"handle\":\"NewHandle\"}}", null));

        // A second device takes "Taken" first, so the menu's next request for it collides.
        assertEquals(200, send("PUT", "users/other-device", "{\"user\":{\"handle\":\"Taken\"}}", null));
        popup = openPopup(menu, "Taken");
        TextView warning = popup.getContentView().findViewById(R.id.handle_previously_used_warning);
        popup.getContentView().findViewById(R.id.login_set).performClick();
        waitFor(() -> warning.getText().toString().contains("Previously selected handle was unavailable"));
        // After the collision the label still shows the handle stored in the first half of the
        // test.
        assertEquals("NewHandle", handle.getText().toString());
    }

    @Test public void emptyHandleKeepsPopupOpenAndCancelClosesIt() {
        MainMenu menu = openMenu();
        TextView handle = menu.findViewById(R.id.sign_in_and_current_user);
        String before = handle.getText().toString();
        PopupWindow popup = openPopup(menu, "");
        popup.getContentView().findViewById(R.id.login_set).performClick();
        // An empty entry is refused: the popup stays open and the label is unchanged.
        assertTrue(popup.isShowing());
        assertEquals(before, handle.getText().toString());
        popup.getContentView().findViewById(R.id.login_cancel).performClick();
        assertFalse(popup.isShowing());
    }

    @Test public void highScoresShowGenreBestScoresRankedWithLongNamesCut() throws Exception {
        String longName = "AnExtremelyLongGamerHandle";
        assertEquals(200, send("PUT", "users/long-device", "{\"user\":{\"handle\":\"" + longName + "\"}}", null));
        // A score this high is expected to rank first; the token built for "long-device" ties it
        // to the long handle.
        assertEquals(200, send("POST", "scores/all", "{\"score\":\"99999\"}", JwtTokenFactory.createToken("long-device", null)));

        HighScores screen = Robolectric.buildActivity(HighScores.class).setup().get();
        assertEquals("Random High Scores", ((TextView) screen.findViewById(R.id.high_scores_genre_label)).getText().toString());
        TableLayout table = screen.findViewById(R.id.high_score_list_table);
        // At least two rows must load, because the rank-2 check reads the second row.
        waitFor(() -> table.getChildCount() > 1);
        TableRow first = (TableRow) table.getChildAt(0);
        assertEquals("1", ((TextView) first.findViewById(R.id.high_score_number)).getText().toString());
        // The 26-character handle keeps its first 19 characters plus "...", 22 characters in all.
        assertEquals("AnExtremelyLongGame...", ((TextView) first.findViewById(R.id.high_score_name)).getText().toString());
        assertEquals("99999", ((TextView) first.findViewById(R.id.high_score_score)).getText().toString());
        assertEquals("2", ((TextView) ((TableRow) table.getChildAt(1)).findViewById(R.id.high_score_number)).getText().toString());
    }

    @Test public void unreachableServerShowsUnavailableDialogWhoseButtonClosesScreen() {
        // Stopping the server before the screen is built makes its score fetch fail.
        server.stop();
        try {
            HighScores screen = Robolectric.buildActivity(HighScores.class).setup().get();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(screen.getString(R.string.high_scores_unavailable), shadowOf(dialog).getTitle().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The dialog's positive button finishes the activity, which is checked by polling
            // isFinishing.
            waitFor(screen::isFinishing);
        } finally {
            server = GameServer.start(PORT);
        }
    }

    @Test public void offlineMenuShowsNetworkDialogAndStartsNoGame() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline for the menu.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        // No wait is needed here: setup alone has already shown the dialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(menu.getString(R.string.network_unavailable_message_title), shadowOf(dialog).getTitle().toString());
        menu.findViewById(R.id.start_new_game_button).performClick();
        // Pressing start while offline launches no activity.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}

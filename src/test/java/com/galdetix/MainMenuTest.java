/*
 * Runs the main menu under Robolectric against ServerHarness's local game server. It checks that
 * the start button moves from its loading text to its ready text once a game loads. It also checks
 * that the handle the harness stored for the device appears.
 */
package com.galdetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import com.galdetix.activities.MainMenu;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainMenuTest extends ServerHarness {

    @Test public void startShowsServerHandleAndReadiesStartButtonOnceGameLoads() {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).create();
        MainMenu menu = controller.get();
        Button start = menu.findViewById(R.id.start_new_game_button);
        List<String> texts = new ArrayList<>();
        // The watcher is attached before start(), so every later text change is recorded in order.
        start.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { texts.add(s.toString()); }
        });
        controller.start().resume().visible();

        String ready = menu.getString(R.string.start_new_game_button_text);
        waitFor(() -> ready.equals(start.getText().toString()));
        // Exactly two changes, loading then ready, with nothing else in between.
        assertEquals(List.of(menu.getString(R.string.start_new_game_button_loading_text), ready), texts);
        assertTrue(start.isEnabled());
        // Rounds are looked up by number, and round 6 reports itself, so the loaded session holds
        // at least six rounds.
        assertEquals(6, app().getGameManager().getSession().getRound(6).getRoundNumber());

        TextView handle = menu.findViewById(R.id.sign_in_and_current_user);
        // The harness PUT this handle for the device id before the class ran, so the text comes
        // from the server.
        waitFor(() -> HANDLE.equals(handle.getText().toString()));
    }
}

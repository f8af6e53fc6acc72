/*
 * Finds the app's launcher activity through the package manager's launch intent and builds it
 * under Robolectric. Once the start button shows its ready label, it reads the loaded genre and
 * round choices from the application's managers. It then walks the window's view tree to print the
 * visible text and draws the same tree into a bitmap that it writes out as a PNG.
 */
package com.galdetix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the stand-in game server and the launcher activity under Robolectric, as the
 * launcher intent would, waits for the first game to load, prints the screen and saves a picture
 * of it as target/start-screen.png. Run it with the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerHarness {

    @Test public void start() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The class comes from the launch intent's component, so the screen started is whatever
        // the manifest marks as launcher; asSubclass throws ClassCastException if that class is
        // not an Activity.
        Class<? extends Activity> launcher =
            Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and the window is attached before the wait.
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        Button start = screen.findViewById(R.id.start_new_game_button);
        String ready = screen.getString(R.string.start_new_game_button_text);
        waitFor(() -> ready.equals(start.getText().toString()));

        System.out.println("Screen: " + screen.getClass().getSimpleName() + "; first game loaded for genre "
            + app().getGenreManager().getTheme() + "; round 1 choices: " + app().getGameManager().getSession().getRound(1).getChoices());
        print(screen.getWindow().getDecorView(), "  ");

        View root = screen.getWindow().getDecorView();
        // This relies on setup() having laid out the window; a zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality argument 100 has no effect here.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
    }

    private static void print(View view, String indent) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and text fields are TextViews too, so their labels and contents are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The same indent is passed down to every child, so the output is a flat list
                // rather than a nested tree.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

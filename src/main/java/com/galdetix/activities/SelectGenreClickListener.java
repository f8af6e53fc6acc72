package com.galdetix.activities;

import android.view.View;

/**
 * Forwards clicks on the genre button so the menu opens GenreSelection.
 */
class SelectGenreClickListener implements View.OnClickListener {

    final MainMenu menu;

    SelectGenreClickListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.onSelectGenreClicked();
    }

}

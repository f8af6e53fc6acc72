/*
 * Click handler that tells the held genre selection screen to select Genre.All, whatever view was
 * clicked.
 */
package com.galdetix.activities;

import android.view.View;

import com.galdetix.Genre;

class AllGenreClickListener implements View.OnClickListener {

    final GenreSelection selection;

    AllGenreClickListener(GenreSelection selection) {
        this.selection = selection;
    }

    @Override
    public void onClick(View view) {
        selection.selectGenre(Genre.All);
    }

}

/*
 * Click handler that tells the held genre selection screen to select Genre.G70s, whatever view was
 * clicked.
 */
package com.galdetix.activities;

import android.view.View;

import com.galdetix.Genre;

class Genre70sClickListener implements View.OnClickListener {

    final GenreSelection selection;

    Genre70sClickListener(GenreSelection selection) {
        this.selection = selection;
    }

    @Override
    public void onClick(View view) {
        selection.selectGenre(Genre.G70s);
    }

}

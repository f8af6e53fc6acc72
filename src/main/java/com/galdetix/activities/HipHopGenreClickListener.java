/*
 * Click handler that tells the held genre selection screen to select Genre.HIP_HOP, whatever view
 * was clicked.
 */
package com.galdetix.activities;

import android.view.View;

import com.galdetix.Genre;

class HipHopGenreClickListener implements View.OnClickListener {

    final GenreSelection selection;

    HipHopGenreClickListener(GenreSelection selection) {
        this.selection = selection;
    }

    @Override
    public void onClick(View view) {
        selection.selectGenre(Genre.HIP_HOP);
    }

}

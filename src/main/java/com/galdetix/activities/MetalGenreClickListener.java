package com.galdetix.activities;

import android.view.View;

import com.galdetix.Genre;

/**
 * Sends Genre.METAL to the selection screen whenever the attached view is clicked.
 */
class MetalGenreClickListener implements View.OnClickListener {

    final GenreSelection selection;

    MetalGenreClickListener(GenreSelection selection) {
        this.selection = selection;
    }

    @Override
    public void onClick(View view) {
        selection.selectGenre(Genre.METAL);
    }

}

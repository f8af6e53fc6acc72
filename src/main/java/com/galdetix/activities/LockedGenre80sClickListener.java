/*
 * Click listener for a view whose constructor records the given GenreSelection in a final field
 * visible across the package.
 */
package com.galdetix.activities;

import android.view.View;

class LockedGenre80sClickListener implements View.OnClickListener {

    final GenreSelection selection;

    LockedGenre80sClickListener(GenreSelection selection) {
        this.selection = selection;
    }

    @Override
    public void onClick(View view) {
    }

}

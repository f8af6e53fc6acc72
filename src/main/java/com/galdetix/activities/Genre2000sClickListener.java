/*
 * Click handler that passes Genre.G2000s to the GenreSelection given at construction on every
 * click.
 */
package com.galdetix.activities;

import android.view.View;

import com.galdetix.Genre;

class Genre2000sClickListener implements View.OnClickListener {

	final GenreSelection selection;
	
	Genre2000sClickListener(GenreSelection sel) {
		selection = sel;
	}

	@Override
	public void onClick(View v) {
		selection.selectGenre(Genre.G2000s);		
	}
	
}

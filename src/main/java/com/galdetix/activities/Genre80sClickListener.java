/*
 * Click handler that passes Genre.G80s to the GenreSelection given at construction on every click.
 */
package com.galdetix.activities;

import android.view.View;

import com.galdetix.Genre;

class Genre80sClickListener implements View.OnClickListener {
	
	final GenreSelection selection;
	
	Genre80sClickListener(GenreSelection sel) {
		selection = sel;
	}

	@Override
	public void onClick(View v) {
		selection.selectGenre(Genre.G80s);		
	}
	
}

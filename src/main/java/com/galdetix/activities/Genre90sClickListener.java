/*
 * Click handler that passes Genre.G90s to the GenreSelection given at construction on every click.
 */
package com.galdetix.activities;

import android.view.View;

import com.galdetix.Genre;

class Genre90sClickListener implements View.OnClickListener {
	
	final GenreSelection selection;
	
	Genre90sClickListener(GenreSelection sel) {
		selection = sel;
	}

	@Override
	public void onClick(View v) {
		selection.selectGenre(Genre.G90s);		
	}
	
}

/*
 * Click handler that passes Genre.CLASSIC_ROCK to the GenreSelection given at construction on
 * every click.
 */
package com.galdetix.activities;

import android.view.View;

import com.galdetix.Genre;

class ClassicRockClickListener implements View.OnClickListener {
	
	final GenreSelection selection;
	
	ClassicRockClickListener(GenreSelection sel) {
		selection = sel;
	}

	@Override
	public void onClick(View v) {
		selection.selectGenre(Genre.CLASSIC_ROCK);		
	}
	
}

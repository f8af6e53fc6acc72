/*
 * Click handler that passes Genre.POP to the GenreSelection given at construction on each click.
 */
package com.galdetix.activities;

import android.view.View;

import com.galdetix.Genre;

class PopClickListener implements View.OnClickListener {

	final GenreSelection selection;
	
	PopClickListener(GenreSelection sel) {
		selection = sel;
	}

	@Override
	public void onClick(View v) {
		selection.selectGenre(Genre.POP);		
	}
	
}

/*
 * Click handler that passes Genre.COUNTRY to the GenreSelection given at construction on every
 * click.
 */
package com.galdetix.activities;

import android.view.View;

import com.galdetix.Genre;

class CountryClickListener implements View.OnClickListener {
	
	final GenreSelection selection;
	
	CountryClickListener(GenreSelection sel) {
		selection = sel;
	}

	@Override
	public void onClick(View v) {
		selection.selectGenre(Genre.COUNTRY);		
	}
	
}

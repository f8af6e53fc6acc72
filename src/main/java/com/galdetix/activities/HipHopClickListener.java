/*
 * Click handler that passes Genre.HIP_HOP to the GenreSelection given at construction on each
 * click.
 */
package com.galdetix.activities;

import android.view.View;

import com.galdetix.Genre;

class HipHopClickListener implements View.OnClickListener {
	
	final GenreSelection selection;
	
	HipHopClickListener(GenreSelection sel) {
		selection = sel;
	}

	@Override
	public void onClick(View v) {
		selection.selectGenre(Genre.HIP_HOP);		
	}
	
}

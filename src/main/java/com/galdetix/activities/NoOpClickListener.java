/*
 * Click handler that stores a GenreSelection yet takes no action on any click.
 */
package com.galdetix.activities;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	
	final GenreSelection selection;
	
	NoOpClickListener(GenreSelection sel) {
		selection = sel;
	}

	@Override
	public void onClick(View v) {
		
	}
	
}

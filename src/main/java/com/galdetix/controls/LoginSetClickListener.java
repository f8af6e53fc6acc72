/*
 * Click handler that has the given LoginBanner submit the handle typed into its form.
 */
package com.galdetix.controls;

import android.view.View;

class LoginSetClickListener implements View.OnClickListener {
	
	final LoginBanner banner;
	
	LoginSetClickListener(LoginBanner banner) {
		this.banner = banner;
	}
	
	@Override
	public void onClick(View v) {
		banner.submitHandle();
	}
}

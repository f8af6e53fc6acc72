/*
 * Click handler that closes the given LoginBanner's popup form without saving anything.
 */
package com.galdetix.controls;

import android.view.View;

class LoginCancelClickListener implements View.OnClickListener {
	
	final LoginBanner banner;
	
	LoginCancelClickListener(LoginBanner banner) {
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
		this.banner.dismissPopup();		
	}
	
}

/*
 * Click handler that forwards a click to the main menu, which then shows its login banner.
 */
package com.galdetix.activities;

import android.view.View;

class ChangeGamerNameClickListener implements View.OnClickListener {

    final MainMenu menu;

    ChangeGamerNameClickListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.onChangeGamerNameClicked();
    }

}

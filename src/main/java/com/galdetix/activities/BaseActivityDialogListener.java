/*
 * Dialog button handler that calls closeScreen on the held activity, whichever button of the
 * dialog was pressed.
 */
package com.galdetix.activities;

import android.content.DialogInterface;

class BaseActivityDialogListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    BaseActivityDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.closeScreen();
    }

}

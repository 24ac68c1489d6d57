package com.seltatra.vistartv.dialog;

import android.content.Context;

import com.seltatra.vistartv.R;

/**
 * Error message box with a title, a message and an OK button that only closes it.
 */
public class AlertDialog {
    private final Context mContext;

    public AlertDialog(Context context) {
        mContext = context;
    }

    public void DialogError(String title, String message) {
        new android.app.AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}

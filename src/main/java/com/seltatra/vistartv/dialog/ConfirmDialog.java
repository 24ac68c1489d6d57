/*
 * Builds and shows alert dialogs whose buttons report to the Context given to the constructor.
 * That Context must implement DialogConfirmListener, or the cast in each button handler throws
 * ClassCastException. Both dialogs are non-cancelable, so they close only through a button.
 */
package com.seltatra.vistartv.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;

import com.seltatra.vistartv.R;

/**
 * Confirmation alert dialog
 */
public class ConfirmDialog {
    private final String TAG = ConfirmDialog.class.getSimpleName();
    public Context mContext;
    public ConfirmDialog(Context context) {
        mContext = context;
    }

    public void showDialogTwoButtom (final String title, final String btn1 , final String btn2) {
        AlertDialog.Builder alertDialogBuilder;
        // From Lollipop on, the platform Material light alert theme is used; older versions get
        // the context's default dialog theme.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            alertDialogBuilder = new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else{
            alertDialogBuilder = new AlertDialog.Builder(mContext);
        }
        alertDialogBuilder.setMessage(title);
        // The title argument is shown as the message body. btn1 labels the positive button, which
        // calls onOk; btn2 labels the negative one, which calls onCancel.
        alertDialogBuilder.setCancelable(false).setPositiveButton(btn1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Log.d(TAG, "onClick: " + btn1);
                ((DialogConfirmListener) mContext).onOk();
            }
        }).setNegativeButton(btn2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Log.d(TAG, "onClick: " + btn2);
                ((DialogConfirmListener) mContext).onCancel();
                // The listener is told first, then the dialog is cancelled.
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void showDialogOk (final String title) {
        AlertDialog.Builder alertDialogBuilder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            alertDialogBuilder = new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else{
            alertDialogBuilder = new AlertDialog.Builder(mContext);
        }
        alertDialogBuilder.setMessage(title);
        // Only one button, labelled from R.string.ok, so this dialog never reaches onCancel.
        alertDialogBuilder.setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Log.d(TAG, "onClick: ok");
                ((DialogConfirmListener) mContext).onOk();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Callbacks the hosting Context implements to learn which button was pressed.
     */
    public interface DialogConfirmListener {
        void onOk();
        void onCancel();
    }
}

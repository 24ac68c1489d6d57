package com.seltatra.vistartv.dialog;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltatra.vistartv.R;

/**
 * Loading Progress Dialog
 */
public class ProgressDialogFragment extends BaseDialogFragment {
    private ProgressBar mProgressBar;
    private TextView mTxtMessager;

    // set can canceled
    public static boolean mCanceled = false;

    // set message loading
    public static String mMessager;

    // time delay dialog dismiss
    private final int TIME_DELAYED_PROGRESS_DIALOG = 500;

    /**
     * Create Instance
     */
    private static ProgressDialogFragment mInstance;

    /**
     * Lazily creates one shared instance that is reused on every show.
     */
    public static ProgressDialogFragment getInstance() {
        if (mInstance == null)
            mInstance = new ProgressDialogFragment();
        return mInstance;
    }

    /**
     * @param manager fragment manager the dialog is added to
     * @param message show message display to the user on progress
     * @param canceled whether the dialog can be canceled
     */
    public void showDialog(FragmentManager manager, String message, boolean canceled) {
        // Message and cancel flag are static and read later in onInit and setCanceled, so they
        // must be set before the transaction commits.
        mMessager = message;
        mCanceled = canceled;
        FragmentTransaction ft = manager.beginTransaction();
        try {
            // The message is used as the fragment tag, so an added fragment with the same message
            // is removed before this one is added.
            if (manager.findFragmentByTag(message) != null && manager.findFragmentByTag(message).isAdded()) {
                ft.remove(manager.findFragmentByTag(message));
            }
            ft.add(this, message);
            // commit() throws IllegalStateException after the activity has saved its state. The
            // exception is caught, and the dialog is then just not shown.
            ft.commit();
        } catch (IllegalStateException e) {

        }
    }

    public void dismissDialog() {
        // Dismisses after 500 ms. Handler() binds to the calling thread's Looper, so call this
        // from the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog may not exist yet, or may already be closed, when the delay ends.
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        }, TIME_DELAYED_PROGRESS_DIALOG);
    }

    @Override
    public int onGetContentViewResource() {
        return R.layout.dialog_progress_bar;
    }

    @Override
    public void onInit(View view) {
        mProgressBar = view.findViewById(R.id.progress);
        // With a null message the layout's own text stays.
        if (mMessager != null) {
            mTxtMessager = view.findViewById(R.id.txtMessage);
            mTxtMessager.setText(mMessager);
        }
    }

    @Override
    public DialogAnimation setTransition() {
        return DialogAnimation.PUSH_UP;
    }

    @Override
    protected boolean setDialogNoTitle() {
        return true;
    }

    @Override
    protected boolean setCanceled() {
        return mCanceled;
    }

    @Override
    protected int setBackground() {
        return R.color.white;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared instance outlives its screen, so it lets go of that screen's views.
        mProgressBar = null;
        mTxtMessager = null;
    }
}

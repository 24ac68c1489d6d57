/*
 * Gives dialog fragments a shared setup in which each subclass supplies its layout, transition,
 * background, cancel and title choices through abstract methods. onCreateDialog runs first: it
 * sets a frameless style, builds the dialog, then takes the window animation from setTransition
 * and the background from setBackground. onCreateView then applies the title and cancel choices,
 * inflates the subclass layout and passes the view to onInit, where subclasses find their child
 * views.
 */
package com.seltatra.vistartv.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.seltatra.vistartv.R;

/**
 * Base Dialog class
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String TAG = BaseDialogFragment.class.getSimpleName();

    public enum DialogAnimation {
        NONE,
        PUSH_UP,
        SLIDE_LEFT,
        SLIDE_RIGHT
    }

    /**
     * Shared DialogFragment instance
     */
    protected static BaseDialogFragment mInstance;

    /**
     * Default is no transition
     */
    private DialogAnimation mDialogTransition = DialogAnimation.NONE;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //set style remove status bar
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDialogTheme);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().getAttributes().windowAnimations = setTransitionAnimation();
        dialog.getWindow().setBackgroundDrawableResource(setBackground());
        return dialog;
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //set title no remove status bar
        setNoTitle(setDialogNoTitle());
        // Passes the subclass's answer to setCancelable, which controls whether the dialog can be
        // cancelled.
        setCancelable(setCanceled());
        // Inflated without a parent; the returned view becomes the dialog's content.
        View view = inflater.inflate(onGetContentViewResource(), null, false);
        onInit(view);
        return view;
    }

    public abstract int onGetContentViewResource();

    public abstract void onInit(View view);

    public abstract DialogAnimation setTransition();

    protected abstract boolean setCanceled();

    /**
     * @return true to hide the title of the dialog
     */
    protected abstract boolean setDialogNoTitle();

    /**
     * Reads the transition chosen by the subclass
     */
    public void getTransition() {
        // Despite its name this returns nothing: it stores the subclass's transition in
        // mDialogTransition, which setTransitionAnimation reads next.
        mDialogTransition = setTransition();
    }

    /**
     * Set animation
     */
    private int setTransitionAnimation() {
        getTransition();
        int transition = 0;
        // PUSH_UP gives R.style.PushUpDialogAnimationDown; NONE, SLIDE_LEFT and SLIDE_RIGHT match
        // no case and return 0.
        switch (mDialogTransition) {
            case PUSH_UP:
                transition = R.style.PushUpDialogAnimationDown;
                break;
        }
        return transition;
    }

    /**
     * Set title
     */
    private void setNoTitle(boolean isNoTitle) {
        // Requests the no-title feature only when isNoTitle is true; false leaves the window
        // unchanged.
        if (isNoTitle)
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Set cancel dialog
     */
    private void setCanceled(boolean isCanceled) {
        getDialog().setCanceledOnTouchOutside(isCanceled);
    }

    /**
     * @return background drawable resource of the dialog window
     */
    protected abstract int setBackground();

}

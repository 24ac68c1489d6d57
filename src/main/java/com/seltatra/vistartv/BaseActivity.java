/*
 * Base for the app's action-bar screens. onCreate either restarts the app at the main screen, when
 * the saved state came from an earlier process, or runs the subclass hooks in a fixed order:
 * theme, action bar, layout, view binding, onInit, back button, then configActionBar.
 * onSaveInstanceState writes the process id that onCreate compares later.
 */
package com.seltatra.vistartv;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    String TAG = BaseActivity.class.getSimpleName();
    private static final String MYPID = "appId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Process was recreated: restart from the main screen
        if (savedInstanceState != null && savedInstanceState.getInt(MYPID) != Process.myPid()) {
            // getInt yields 0 when the key is absent. Example: saved 4120 and live 5307 means the
            // process was rebuilt; a rotation keeps 4120 equal to 4120 and takes the else branch.
            Log.d(TAG, "save PID: " + savedInstanceState.getInt(MYPID) + " - my PID: " + Process.myPid());
            Intent intent = new Intent(BaseActivity.this, MainActivityNew.class);
            // NEW_TASK with CLEAR_TASK starts the main screen on an emptied task, and finish()
            // removes this instance before any layout is inflated.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            // The theme is set before setContentView so the inflated views pick it up.
            setTheme(getThemeLayout());

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowCustomEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
                getSupportActionBar().setCustomView(R.layout.actionbar_home_custom);
            }

            try {
                // bind needs the inflated views, and onInit may use bound fields. An
                // OutOfMemoryError is only printed, and the later steps in this block are skipped.
                setContentView(onGetContentViewResource());
                ButterKnife.bind(this);
                onInit();
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }

            if (enabledBackButton() && getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            configActionBar();
        }

    }

    @Override
    public void onClick(View v) {
        // handled in child class
    }

    protected abstract int getThemeLayout();

    protected abstract int onGetContentViewResource();

    protected abstract void onInit();

    protected abstract boolean enabledBackButton();

    protected abstract void configActionBar();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        outState.putInt(MYPID, Process.myPid());
    }
}

/*
 * Same restart-or-set-up flow as the action-bar base, for FragmentActivity screens without
 * action-bar hooks. A saved pid that differs from the live one sends the app back to the main
 * screen on a cleared task; otherwise the subclass theme, layout, binding and onInit run in that
 * order.
 */
package com.seltatra.vistartv;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {

  String TAG = BaseFragmentActivity.class.getSimpleName();
  private static final String MYPID = "appId";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Process was recreated: restart from the main screen
    if (savedInstanceState != null && savedInstanceState.getInt(MYPID) != Process.myPid()) {
      Log.d(TAG, "save PID: " + savedInstanceState.getInt(MYPID) + " - my PID: " + Process.myPid());
      Intent intent = new Intent(this, MainActivityNew.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
          | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      finish();
    } else {
      // The theme comes first, so the layout inflates with it.
      setTheme(getThemeLayout());

      try {
        // onInit follows bind because subclasses may use bound views; an OutOfMemoryError is only
        // printed.
        setContentView(onGetContentViewResource());
        ButterKnife.bind(this);
        onInit();
      } catch (OutOfMemoryError error) {
        error.printStackTrace();
      }
    }

  }

  @Override
  public void onClick(View v) {
    // handled in child class
  }

  protected abstract int getThemeLayout();

  protected abstract int onGetContentViewResource();

  protected abstract void onInit();

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    Log.d(TAG, "onSaveInstanceState");
    super.onSaveInstanceState(outState);

    // onCreate reads this back to tell a rebuilt process from a restore in the same process.
    outState.putInt(MYPID, Process.myPid());
  }

}

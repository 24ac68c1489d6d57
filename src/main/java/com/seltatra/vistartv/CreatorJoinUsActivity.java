/*
 * Creator join-request form, built like the brand inquiry screen but with channel and social-link
 * fields and a required terms checkbox. Submitting validates the fields in order and stops at the
 * first failure, showing an inline error and opening the keyboard. It then serializes the stored
 * values with type 0 and posts them through CreatorRequest.joinUs behind a progress dialog. A
 * reply of "1" leads to a delayed success dialog whose OK closes the screen, "0" or "-1" to a
 * failure toast, and a network error to a connection toast.
 */
package com.seltatra.vistartv;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.seltatra.vistarrestservices.OnResponseStringListener;
import com.seltatra.vistartv.conn.APIContansts;
import com.seltatra.vistartv.conn.requests.CreatorRequest;
import com.seltatra.vistartv.dialog.ConfirmDialog;
import com.seltatra.vistartv.dialog.ProgressDialogFragment;
import com.seltatra.vistartv.utility.UtilityFont;
import com.seltatra.vistartv.utility.UtilityMethod;

import es.dmoral.toasty.Toasty;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatorJoinUsActivity extends BaseActivity implements ConfirmDialog.DialogConfirmListener{
  private final String TAG = CreatorJoinUsActivity.class.getSimpleName();
  @BindView(R.id.tvTitle)
  TextView mTvTitle;
  @BindView(R.id.tvSubTitle)
  TextView mTvSubTitle;
  @BindView(R.id.layoutClose)
  LinearLayout mLayoutClose;
  @BindView(R.id.EditName)
  EditText mEditName;
  @BindView(R.id.EditPhone)
  EditText mEditPhone;
  @BindView(R.id.EditEmail)
  EditText mEditEmail;
  @BindView(R.id.EditChanelYoutube)
  EditText mEditChanel;
  @BindView(R.id.EditLinkFacebook)
  EditText mEditLinkFacebook;
  /**
   * Must be checked for submission; it is the last check, so it is only tested once every text
   * field passes.
   */
  @BindView(R.id.cbAccept)
  CheckBox mCbAccept;
  @BindView(R.id.btnSubmit)
  Button mBtnSubmit;

  /**
   * Set inside checkInput's conditions and read by getDataInput; all five are current only after
   * checkInput returns true.
   */
  private String mName;
  private String mPhone;
  private String mEmail;
  private String mChanelY;
  private String mLinkFb;

  @Override
  protected int onGetContentViewResource() {
    return R.layout.activity_creator_join_us;
  }

  @Override
  protected void onInit() {
    setFont();
  }

  @Override
  protected int getThemeLayout() {
    return R.style.Theme_FullScreen;
  }

  @Override
  protected boolean enabledBackButton() {
    return false;
  }

  @Override
  protected void configActionBar() {

  }

  @OnClick(R.id.btnSubmit)
  public void clickSubmit() {
    // The request is only built after a full pass, so the JSON never mixes fresh and stale values.
    if (checkInput()) {
      creatorJoinUsRequest(getDataInput());
    }
  }

  @OnClick(R.id.layoutClose)
  public void close() {
    finish();
  }

  /**
   * Confirm-dialog OK finishes the activity; onCancel leaves the form open.
   */
  @Override
  public void onOk() {
    finish();
  }

  @Override
  public void onCancel() {

  }

  private void setFont() {
    // Set font
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The title typeface is applied on Lollipop and newer only; the submit button gets it on all
      // versions.
      mTvTitle.setTypeface(new UtilityFont(this).myriadBebas());
    }

    UtilityMethod.setLetterSpacing(mTvTitle, 0.43f
        , " ", " ");
    UtilityMethod.setLetterSpacing(mTvSubTitle, 0.43f
        , "  ", "    ");

    mBtnSubmit.setTypeface(new UtilityFont(this).myriadBebas());
  }

  private String getDataInput() {
    // A JSONException is printed, and the partly filled object is still returned as text.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(APIContansts.KEY_NAME, mName);
      jsonObject.put(APIContansts.KEY_PHONE, mPhone);
      jsonObject.put(APIContansts.KEY_EMAIL, mEmail);
      jsonObject.put(APIContansts.KEY_CHANNEL_YOUTUBE, mChanelY);
      // The Facebook link and the channel travel under their own keys; type 0 marks a creator
      // request on the endpoint the brand form also uses.
      jsonObject.put(APIContansts.KEY_LINK_FB, mLinkFb);
      // 0 = creator join request
      jsonObject.put(APIContansts.KEY_TYPE, 0);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return jsonObject.toString();
  }

  // Check data input
  private boolean checkInput() {
    // Checks run in this order: name, phone, email, email format, channel, link, then checkbox.
    // Example: with name and phone filled, the email "bob@x" fails the pattern, so mChanelY and
    // mLinkFb keep older values and false is returned.
    boolean isOK = false;

      // check name
      if (TextUtils.equals(mName = mEditName.getText().toString().trim(), "")) {
        mEditName.setError(getString(R.string.error_edit_name));
        mEditName.requestFocus();
        UtilityMethod.showSoftKeyboard(this, mEditName);
        // check phone
        } else if (TextUtils.equals(mPhone = mEditPhone.getText().toString().trim(), "")) {
            mEditPhone.setError(getString(R.string.error_edit_phone));
            mEditPhone.requestFocus();
            UtilityMethod.showSoftKeyboard(this, mEditPhone);
            // check email
            } else if (TextUtils.equals(mEmail = mEditEmail.getText().toString().trim(), "")) {
                mEditEmail.setError(getString(R.string.error_edit_email));
                mEditEmail.requestFocus();
                UtilityMethod.showSoftKeyboard(this, mEditEmail);
                } else if (!Patterns.EMAIL_ADDRESS.matcher(mEmail).matches()) {
                    mEditEmail.setError(getString(R.string.email_not_valid));
                    mEditEmail.requestFocus();
                    UtilityMethod.showSoftKeyboard(this, mEditEmail);
                    // check chanel
                    } else if (TextUtils.equals(mChanelY = mEditChanel.getText().toString().trim()
                      , "")) {
                        mEditChanel.setError(getString(R.string.error_edit_chanel));
                        mEditChanel.requestFocus();
                        UtilityMethod.showSoftKeyboard(this, mEditChanel);
                        // check link FB
                        } else if (TextUtils.equals(mLinkFb = mEditLinkFacebook.getText().toString().trim()
                          , "")) {
                            mEditLinkFacebook.setError(getString(R.string.error_edit_link_fb));
                            mEditLinkFacebook.requestFocus();
                            UtilityMethod.showSoftKeyboard(this, mEditLinkFacebook);
                            // check accept
                            } else if (!mCbAccept.isChecked()) {
                                // An unchecked box only gets focus; no error text is set on it.
                                mCbAccept.requestFocus();
                                } else {
                                  // Reached only with all five texts non-empty, a valid email and
                                  // the box checked.
                                  isOK = true;
                                }

      return isOK;
    }

  private void creatorJoinUsRequest(String jsonCreator) {
    // Both callbacks below dismiss this dialog before showing a result.
    ProgressDialogFragment.getInstance().showDialog(getFragmentManager(),
            "Loading...", false);
    CreatorRequest.joinUs(jsonCreator, new OnResponseStringListener() {
      @Override
      public void onResponse(String data) {
        Log.d(TAG, "onResponse: " + data);

        ProgressDialogFragment.getInstance().dismissDialog();
        // Any reply other than "1", "0" or "-1" falls to default and shows nothing after the
        // dialog closes.
        switch (data) {
          // On success, the confirm dialog waits one second before it appears.
          case "1":
            // Show dialog success
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                // A screen closed in the meantime shows no dialog.
                if (isFinishing()) return;
                new ConfirmDialog(CreatorJoinUsActivity.this)
                    .showDialogOk(getString(R.string.creator_success));
              }
            }, 1000);
            break;
          // Both failure codes share one toast and keep the entered data for a retry.
          case "0":
          case "-1":
            Toasty.error(CreatorJoinUsActivity.this, getString(R.string.creator_failure),
                    Toast.LENGTH_LONG).show();
            break;
          default:
            break;
        }
      }

      @Override
      public void onError(VolleyError volleyError) {
        // Covers Volley failures such as timeouts or HTTP errors; the fields stay filled.
        Log.e(TAG, "onError: " + volleyError);
        ProgressDialogFragment.getInstance().dismissDialog();
        Toasty.error(CreatorJoinUsActivity.this, getString(R.string.connect_error)
            , Toast.LENGTH_LONG).show();
      }

    });
  }
  }

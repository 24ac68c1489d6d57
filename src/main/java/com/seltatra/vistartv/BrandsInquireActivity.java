/*
 * Brand inquiry form. A submit click validates the fields one at a time and stops at the first
 * empty or malformed one, showing an inline error, moving focus and opening the keyboard. When
 * every check passes, getDataInput packs the trimmed values that checkInput stored in the string
 * fields into a JSON string with type 1. That string is sent through CreatorRequest.joinUs behind
 * a progress dialog. The string reply leads either to a delayed success dialog, whose OK closes
 * the screen, or to a failure toast; a network error gives a connection toast.
 */
package com.seltatra.vistartv;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.Button;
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

public class BrandsInquireActivity extends BaseActivity implements ConfirmDialog.DialogConfirmListener{
  private final String TAG = BrandsInquireActivity.class.getSimpleName();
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
  @BindView(R.id.EditCompany)
  EditText mEditCompany;
  @BindView(R.id.EditMessage)
  EditText mEditMessage;
  @BindView(R.id.btnSubmit)
  Button mBtnSubmit;

  /**
   * These are filled as a side effect of checkInput and read by getDataInput; they are only
   * complete after checkInput returns true.
   */
  private String mName;
  private String mPhone;
  private String mEmail;
  private String mCompany;
  private String mMessage;

  @Override
  protected int onGetContentViewResource() {
    return R.layout.activity_brands_inquire;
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
    // Validation gates the request, so getDataInput never sees fields left over from a failed
    // check.
    if (checkInput()) {
      creatorJoinUsRequest(getDataInput());
    }
  }

  @OnClick(R.id.layoutClose)
  public void close() {
    finish();
  }

  /**
   * Confirm-dialog OK closes the form; onCancel leaves it open.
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
      // The custom typeface on the title applies only on Lollipop and newer; the button gets it on
      // every version.
      mTvTitle.setTypeface(new UtilityFont(this).myriadBebas());
    }

    UtilityMethod.setLetterSpacing(mTvTitle, 0.43f
        , " ", " ");
    UtilityMethod.setLetterSpacing(mTvSubTitle, 0.43f
        , "  ", "    ");

    mBtnSubmit.setTypeface(new UtilityFont(this).myriadBebas());
  }

  private String getDataInput() {
    // A JSONException is only printed, so the returned string holds whatever keys were put before
    // it.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(APIContansts.KEY_NAME, mName);
      jsonObject.put(APIContansts.KEY_PHONE, mPhone);
      jsonObject.put(APIContansts.KEY_EMAIL, mEmail);
      // The company value goes under the channel key, the same key the creator form uses for its
      // channel.
      jsonObject.put(APIContansts.KEY_CHANNEL_YOUTUBE, mCompany);
      jsonObject.put(APIContansts.KEY_MESSAGE, mMessage);
      // 1 = brand inquiry
      jsonObject.put(APIContansts.KEY_TYPE, 1);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return jsonObject.toString();
  }

  // Check data input
  private boolean checkInput() {
    // Each condition assigns its trimmed field before testing it, so a failure leaves the later
    // fields unread. Example: name "Ann" with company blank sets mName, flags the company field,
    // and never reads email, phone or message.
    boolean isOK = false;

    // check name
    if (TextUtils.equals(mName = mEditName.getText().toString().trim(), "")) {
      mEditName.setError(getString(R.string.error_edit_name));
      mEditName.requestFocus();
      UtilityMethod.showSoftKeyboard(this, mEditName);
    // check company
    } else if (TextUtils.equals(mCompany = mEditCompany.getText().toString().trim(), "")) {
        mEditCompany.setError(getString(R.string.error_edit_chanel));
        mEditCompany.requestFocus();
        UtilityMethod.showSoftKeyboard(this, mEditCompany);
        // check email
    } else if (TextUtils.equals(mEmail = mEditEmail.getText().toString().trim(), "")) {
      mEditEmail.setError(getString(R.string.error_edit_email));
      mEditEmail.requestFocus();
      UtilityMethod.showSoftKeyboard(this, mEditEmail);
    } else if (!Patterns.EMAIL_ADDRESS.matcher(mEmail).matches()) {
      // This runs only when the email is non-empty and checks it against the platform email
      // pattern; "ann@" fails here.
      mEditEmail.setError(getString(R.string.email_not_valid));
      mEditEmail.requestFocus();
      UtilityMethod.showSoftKeyboard(this, mEditEmail);
    // check Phone
    } else if (TextUtils.equals(mPhone = mEditPhone.getText().toString().trim(), "")) {
      mEditPhone.setError(getString(R.string.error_edit_phone));
      mEditPhone.requestFocus();
      UtilityMethod.showSoftKeyboard(this, mEditPhone);
    // check message
    } else if (TextUtils.equals(mMessage = mEditMessage.getText().toString().trim(), "")) {
        mEditMessage.setError(getString(R.string.error_edit_link_fb));
        mEditMessage.requestFocus();
        UtilityMethod.showSoftKeyboard(this, mEditMessage);
        } else {
          // Reached only when all five fields are non-empty and the email matches.
          isOK = true;
        }

    return isOK;
  }

  private void creatorJoinUsRequest(String jsonCreator) {
    // A non-cancelable progress dialog; both callbacks dismiss it before showing any result.
    ProgressDialogFragment.getInstance().showDialog(getFragmentManager(),
        "Loading...", false);
    CreatorRequest.joinUs(jsonCreator, new OnResponseStringListener() {
      @Override
      public void onResponse(String data) {
        Log.d(TAG, "onResponse: " + data);

        ProgressDialogFragment.getInstance().dismissDialog();
        // "1" means accepted and "0" and "-1" mean rejected; any other reply just closes the
        // progress dialog with no message.
        switch (data) {
          case "1":
            // Show dialog success
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                // A screen closed in the meantime shows no dialog.
                if (isFinishing()) return;
                new ConfirmDialog(BrandsInquireActivity.this)
                    .showDialogOk(getString(R.string.brand_success));
              }
            }, 1000);
            break;
          // Both rejection codes share one failure toast, and the form stays filled for another
          // try.
          case "0":
          case "-1":
            Toasty.error(BrandsInquireActivity.this, getString(R.string.brand_failure),
                Toast.LENGTH_LONG).show();
            break;
          default:
            break;
        }
      }

      @Override
      public void onError(VolleyError volleyError) {
        // Volley errors, such as timeouts or HTTP failures, end in a generic connection toast.
        Log.e(TAG, "onError: " + volleyError);
        ProgressDialogFragment.getInstance().dismissDialog();
        Toasty.error(BrandsInquireActivity.this, getString(R.string.connect_error)
            , Toast.LENGTH_LONG).show();
      }

    });
  }
}

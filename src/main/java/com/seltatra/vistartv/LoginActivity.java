/*
 * Checks the typed email and password, posts them with UserRequest.login behind a progress dialog,
 * and, when a user with an id comes back, stores that id and the login type in shared preferences
 * before finishing with RESULT_OK. The sign-up link starts SignUpActivity for a result. If that
 * result is RESULT_OK with a user, the user takes the same return path, so this screen closes as
 * well. Close finishes with RESULT_CANCELED and an empty intent.
 */
package com.seltatra.vistartv;

import android.app.Activity;
import android.content.Intent;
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
import com.seltatra.vistartv.conn.requests.UserRequest;
import com.seltatra.vistartv.conn.responses.LoginResponses;
import com.seltatra.vistartv.dialog.ProgressDialogFragment;
import com.seltatra.vistartv.models.UserModel;
import com.seltatra.vistartv.utility.UtilityFont;
import com.seltatra.vistartv.utility.UtilityKey;
import com.seltatra.vistartv.utility.UtilityMethod;
import com.seltatra.vistartv.utility.UtilitySharedPreferences;

import es.dmoral.toasty.Toasty;

/**
 * Login with email and password on the media service. A logged-in user, or one who signed up from
 * here, is stored and handed back to the caller with RESULT_OK.
 */
public class LoginActivity extends BaseActivity {
    private final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Request code for the sign-up screen; onActivityResult reacts only to this code together with
     * RESULT_OK.
     */
    private final int RC_SIGN_UP = 10;

    @BindView(R.id.layoutClose)
    LinearLayout mLayoutClose;
    @BindView(R.id.EditEmail)
    EditText mEditEmail;
    @BindView(R.id.EditPass)
    EditText mEditPass;
    @BindView(R.id.btnSubmit)
    Button mBtnSubmit;
    @BindView(R.id.tvSignUp)
    TextView mTvSignUp;

    @Override
    protected int onGetContentViewResource() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInit() {
        mBtnSubmit.setTypeface(new UtilityFont(this).myriadBebas());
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

    @OnClick(R.id.layoutClose)
    public void close() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @OnClick(R.id.tvSignUp)
    public void signUp() {
        startActivityForResult(new Intent(this, SignUpActivity.class), RC_SIGN_UP);
    }

    @OnClick(R.id.btnSubmit)
    public void login() {
        // Both values are trimmed, so input of only spaces counts as empty and surrounding spaces
        // are never sent.
        String email = mEditEmail.getText().toString().trim();
        String password = mEditPass.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty email, then email format, then
        // empty password. For example, "a@b" fails the format check because the pattern needs a
        // dotted domain, and the password is never examined.
        if (TextUtils.equals(email, "")) {
            showError(mEditEmail, R.string.error_edit_email);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showError(mEditEmail, R.string.email_not_valid);
        } else if (TextUtils.equals(password, "")) {
            showError(mEditPass, R.string.error_edit_pass);
        } else {
            // The dialog is dismissed in both callbacks of loginRequest, so each request that gets
            // an answer or an error leaves it closed.
            ProgressDialogFragment.getInstance().showDialog(getFragmentManager(), getString(R.string.loading_login), false);
            loginRequest(email, password);
        }
    }

    /**
     * Puts the message on the field, moves focus there and opens the soft keyboard, so the user
     * can correct that field straight away.
     */
    private void showError(EditText editText, int message) {
        editText.setError(getString(message));
        editText.requestFocus();
        UtilityMethod.showSoftKeyboard(this, editText);
    }

    private void loginRequest(String email, String password) {
        UserRequest.login(email, password, new OnResponseStringListener() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: " + response);
                // Dismissed before parsing, so the dialog closes whether the answer turns out to
                // be a user or a failure.
                ProgressDialogFragment.getInstance().dismissDialog();
                UserModel userModel = LoginResponses.convertData(response);
                // "0", or anything without a user id, means the email or the password is wrong.
                if (userModel == null || userModel.getId() == null) {
                    Toasty.error(LoginActivity.this, getString(R.string.login_failure), Toast.LENGTH_LONG).show();
                } else {
                    backWithUser(userModel);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Any network or HTTP failure lands here and is shown as a connection error, not
                // as wrong credentials.
                Log.e(TAG, "onError: " + error);
                ProgressDialogFragment.getInstance().dismissDialog();
                Toasty.error(LoginActivity.this, getString(R.string.connect_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shared by login and sign-up. The id is stored under "idUser" and the login type is marked as
     * a server login. The user then travels back to the caller under UtilityKey.KEY_BUNDLE.
     */
    private void backWithUser(UserModel userModel) {
        UtilitySharedPreferences.sharedPreferencesStringSetCache(this, "idUser", userModel.getId());
        UtilitySharedPreferences.sharedPreferencesStringSetCache(this, UtilitySharedPreferences.KEY_TYPE_LOGIN, "isLoginServer");
        Intent intent = new Intent();
        intent.putExtra(UtilityKey.KEY_BUNDLE, userModel);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and sign-ups that were cancelled, leave this screen open.
        if (requestCode == RC_SIGN_UP && resultCode == RESULT_OK) {
            backWithUser((UserModel) data.getSerializableExtra(UtilityKey.KEY_BUNDLE));
        }
    }
}

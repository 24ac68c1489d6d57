/*
 * Shows a sign-up form, validates it field by field, and registers the user with the server,
 * returning the resulting UserModel to the caller as an activity result. If the launching Intent
 * carries a UserModel, its name and email are prefilled and submit first asks the server whether
 * the phone and email are free, then signs up with that model's avatar, social id and login type.
 * Without one, submit signs up directly. A progress dialog opens on submit and each callback
 * branch dismisses it, directly or through signUpRequest. Closing returns RESULT_CANCELED.
 */
package com.seltatra.vistartv;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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
import com.seltatra.vistartv.dialog.AlertDialog;
import com.seltatra.vistartv.dialog.ProgressDialogFragment;
import com.seltatra.vistartv.models.UserModel;
import com.seltatra.vistartv.utility.UtilityFont;
import com.seltatra.vistartv.utility.UtilityKey;
import com.seltatra.vistartv.utility.UtilityMethod;

import es.dmoral.toasty.Toasty;

public class SignUpActivity extends BaseActivity{
    private final String TAG = SignUpActivity.class.getSimpleName();
    private final int RC_SIGN_UP = 9;

    @BindView(R.id.layoutClose)
    LinearLayout mLayoutClose;

    @BindView(R.id.EditName)
    EditText mEditName;
    @BindView(R.id.EditPass)
    EditText mEditPass;
    @BindView(R.id.EditRePass)
    EditText mEditRePass;
    @BindView(R.id.EditPhone)
    EditText mEditPhone;
    @BindView(R.id.EditEmail)
    EditText mEditEmail;

    @BindView(R.id.btnSubmit)
    Button mBtnSubmit;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvSubTitle)
    TextView mTvSubTitle;

    /**
     * Non-null only when launched with a UserModel extra; it then selects the check-then-sign-up
     * path and is replaced by the server's model on success.
     */
    private UserModel mUserModel;

    /**
     * Trimmed form values captured by checkInput(); the request methods read these fields, so they
     * hold current input only after checkInput() returned true.
     */
    private String mName;
    private String mPass;
    private String mRePass;
    private String mPhone;
    private String mEmail;

    @Override
    protected int onGetContentViewResource() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void onInit() {
        setFont();
        setData();
    }

    @Override
    protected void configActionBar() {

    }

    @Override
    protected int getThemeLayout() {
        return R.style.Theme_FullScreen;
    }

    @Override
    protected boolean enabledBackButton() {
        return false;
    }

    @OnClick(R.id.layoutClose)
    public void close(){
        backWithButton();
    }

    @OnClick(R.id.btnSubmit)
    public void submit(){
        // checkInput() stops at the first invalid field, so nothing is sent and no dialog appears
        // unless every field passes.
        if (checkInput()){
            ProgressDialogFragment.getInstance().showDialog(getFragmentManager(),
                    getString(R.string.loading_sign_up), false);
            if (mUserModel != null){
                checkSignUpRequest(mPhone, mEmail);
            } else {
                // New account without a social login: empty avatar and social id, login type "0".
                signUpRequest(mName, "", mPass, mEmail, "", "0", mPhone);
            }
        }
    }

    /**
     * Hands mUserModel back under UtilityKey.KEY_BUNDLE with RESULT_OK, where the caller reads the
     * signed-up user.
     */
    protected void backWithUpdateSuccess(){
        Intent intent=new Intent();
        intent.putExtra(UtilityKey.KEY_BUNDLE, mUserModel);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    private void backWithButton(){
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_CANCELED,returnIntent);
        finish();
    }

    private void setFont(){
        // The title typeface is applied only on Lollipop (API 21) and newer, while the button gets
        // it on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTvTitle.setTypeface(new UtilityFont(this).myriadBebas());
        }
        UtilityMethod.setLetterSpacing(mTvTitle, 0.3f," "," ");
        UtilityMethod.setLetterSpacing(mTvSubTitle, 0.43f,"  ","    ");
        mBtnSubmit.setTypeface(new UtilityFont(this).myriadBebas());
    }

    private void setData(){
        // Null when no UserModel extra was passed, which leaves the fields empty.
        mUserModel = (UserModel) getIntent().getSerializableExtra(UtilityKey.KEY_BUNDLE);
        if (mUserModel != null){
            mEditName.setText(mUserModel.getName());
            mEditEmail.setText(mUserModel.getEmail());
        }
    }

    private boolean checkInput(){
        // Checks run in order name, phone, email (empty, then format), password, confirmation
        // (empty, then match); the first failure marks its field, focuses it and opens the
        // keyboard, and later fields are not read. For example, name "Ann" with an empty phone
        // updates only mName, shows the phone error and returns false.
        boolean isValid = false;
        mName = mEditName.getText().toString().trim();
        if (TextUtils.equals(mName, "")) {
            mEditName.setError(getString(R.string.error_edit_name));
            mEditName.requestFocus();
            UtilityMethod.showSoftKeyboard(this, mEditName);
        }
        else {
            mPhone = mEditPhone.getText().toString().trim();
            if (TextUtils.equals(mPhone, "")) {
                mEditPhone.setError(getString(R.string.error_edit_phone));
                mEditPhone.requestFocus();
                UtilityMethod.showSoftKeyboard(this, mEditPhone);
            }
            else {
                mEmail = mEditEmail.getText().toString().trim();
                if (TextUtils.equals(mEmail, "")) {
                    mEditEmail.setError(getString(R.string.error_edit_email));
                    mEditEmail.requestFocus();
                    UtilityMethod.showSoftKeyboard(this, mEditEmail);
                }
                else {
                    if (!Patterns.EMAIL_ADDRESS.matcher(mEmail).matches()){
                        mEditEmail.setError(getString(R.string.email_not_valid));
                        mEditEmail.requestFocus();
                        UtilityMethod.showSoftKeyboard(this, mEditEmail);
                    } else {
                        // Passwords are trimmed too, so leading or trailing spaces are never part
                        // of the password sent.
                        mPass = mEditPass.getText().toString().trim();
                        if (TextUtils.equals(mPass, "")) {
                            mEditPass.setError(getString(R.string.error_edit_pass));
                            mEditPass.requestFocus();
                            UtilityMethod.showSoftKeyboard(this, mEditPass);
                        }
                        else {
                            mRePass = mEditRePass.getText().toString().trim();
                            if (TextUtils.equals(mRePass, "")) {
                                mEditRePass.setError(getString(R.string.error_edit_re_pass));
                                mEditRePass.requestFocus();
                                UtilityMethod.showSoftKeyboard(this, mEditRePass);
                            }
                            else {
                                if (!mRePass.equals(mPass)) {
                                    mEditRePass.setError(getString(R.string.error_edit_re_pass_not_match));
                                    mEditRePass.requestFocus();
                                    UtilityMethod.showSoftKeyboard(this, mEditRePass);
                                }
                                else {
                                    isValid = true;
                                }
                            }
                        }
                    }

                }
            }
        }
        return isValid;
    }

    private void signUpRequest(String name, String avatar, String password, String email,
                               String idSocial, String type, String phone){
        UserRequest.signUp(name, avatar, password, email, idSocial, type, phone, new OnResponseStringListener() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: " + response);
                // The server answers "0" for failure; any other body is parsed as the created
                // user.
                if (response.equals("0")){
                    ProgressDialogFragment.getInstance().dismissDialog();
                    Toasty.error(SignUpActivity.this, getString(R.string.sign_up_failure),Toast.LENGTH_LONG).show();
                } else {
                    UserModel userModel = LoginResponses.convertData(response);
                    ProgressDialogFragment.getInstance().dismissDialog();
                    // If parsing yields null, the dialog closes but the screen stays open with no
                    // message.
                    if (userModel != null){
                        mUserModel = userModel;
                        backWithUpdateSuccess();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "onError: " + error);
                ProgressDialogFragment.getInstance().dismissDialog();
                Toasty.error(SignUpActivity.this, getString(R.string.connect_error),Toast.LENGTH_LONG).show();
            }
        });
    }

    private void checkSignUpRequest(String phone, String email){
        UserRequest.checkSignUp(phone, email, new OnResponseStringListener() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: " + response);
                // "1" means phone and email are free; the dialog stays open until signUpRequest's
                // own callback dismisses it, and any other answer shows the account-exists dialog.
                if (TextUtils.equals(response, "1")){
                    signUpRequest(mName, mUserModel.getAvatar(), mPass, mEmail, mUserModel.getIdSocial(), ""+ mUserModel.getTypeLogin(), mPhone);
                } else {
                    ProgressDialogFragment.getInstance().dismissDialog();
                    new AlertDialog(SignUpActivity.this).DialogError(getString(R.string.title_account_exist),
                            getString(R.string.message_account_exist));
                }
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "onError: " + error);
                ProgressDialogFragment.getInstance().dismissDialog();
                Toasty.error(SignUpActivity.this, getString(R.string.connect_error),Toast.LENGTH_LONG).show();
            }
        });
    }
}

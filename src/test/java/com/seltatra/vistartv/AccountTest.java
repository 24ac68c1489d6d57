/*
 * Drives the login and sign-up screens under Robolectric against the media service that
 * Service.start brings up once for the run. Each test builds a child activity from the intent its
 * parent started, then hands the child's result back with receiveResult, so the parent's result
 * handling runs as it would on a device. The outcome is checked in the shared preferences the app
 * writes (user id, login type, login flag) and in the drawer's views. Sign-up validation is
 * stepped through the SIGN_UP_STEPS table, whose row order has to match the order in which the
 * screen checks its fields.
 */
package com.seltatra.vistartv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltatra.vistartv.fragments.WishListTest;
import com.seltatra.vistartv.models.UserModel;
import com.seltatra.vistartv.utility.UtilityKey;
import com.seltatra.vistartv.utility.UtilitySharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Login from the drawer, and sign-up with its checks, from LoginActivity or with a
 * user handed in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Each row is {field id, error string id, value to type next}: tapping submit with every
     * earlier row filled must flag exactly this field with this error, and the typed value clears
     * that check. EditEmail and EditRePass appear twice because each is checked in two stages:
     * "cleo" passes the empty check but fails email_not_valid, and "pw2" fails the match against
     * "pw1" until it is replaced by "pw1".
     */
    private static final Object[][] SIGN_UP_STEPS = {
            {R.id.EditName, R.string.error_edit_name, "Cleo"},
            {R.id.EditPhone, R.string.error_edit_phone, "0900000009"},
            {R.id.EditEmail, R.string.error_edit_email, "cleo"},
            {R.id.EditEmail, R.string.email_not_valid, "cleo@example.com"},
            {R.id.EditPass, R.string.error_edit_pass, "pw1"},
            {R.id.EditRePass, R.string.error_edit_re_pass, "pw2"},
            {R.id.EditRePass, R.string.error_edit_re_pass_not_match, "pw1"}};

    @Before
    public void setUp() throws Exception {
        // Service.start creates the service only on its first call, so every test in the run talks
        // to the same instance.
        Service.start();
    }

    /**
     * Builds the main screen and opens the drawer through the static mDrawerLayout. It fails
     * unless WishListTest.drawerSettlesOpen returns true, so callers only tap drawer items after
     * that check has passed.
     */
    public static MainActivityNew mainWithOpenDrawer() {
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        MainActivityNew.mDrawerLayout.openDrawer(GravityCompat.START);
        assertTrue(WishListTest.drawerSettlesOpen());
        return main;
    }

    /**
     * Sets the text directly, without key events; callers use it before tapping submit so that the
     * screen's checks read these values.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the screen to finish and hands its result to the screen that started it. */
    static Intent resultOf(Activity child) throws Exception {
        // The reply arrives asynchronously, so the looper is pumped until the screen calls finish;
        // reading the result any earlier would see no result code.
        Service.waitFor(child::isFinishing);
        // A child that finished without RESULT_OK fails here, before the caller passes an intent
        // on to the parent.
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        return shadowOf(child).getResultIntent();
    }

    @Test
    public void loginFromTheDrawerShowsTheUser() throws Exception {
        MainActivityNew main = mainWithOpenDrawer();
        Service.click(main.findViewById(R.id.llayoutLogin));
        // The drawer's login entry starts LoginActivity for a result. The same intent is used both
        // to build that screen and as the request key in receiveResult.
        Intent started = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        type(login, R.id.EditEmail, "viewer@example.com");
        // A wrong password comes first: the test waits for the login_failure toast and expects the
        // screen to stay open, so a refused login must not finish with a result.
        type(login, R.id.EditPass, "wrong");
        Service.click(login.findViewById(R.id.btnSubmit));
        Service.waitFor(() -> login.getString(R.string.login_failure).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // The same screen now gets the password the service accepts for this email, and only this
        // attempt finishes LoginActivity.
        type(login, R.id.EditPass, "secret1");
        Service.click(login.findViewById(R.id.btnSubmit));
        // receiveResult plays the framework's part, routing the child's result into
        // MainActivityNew's result handling.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, resultOf(login));
        // A condition that already holds still pumps the looper once at the end of waitFor, which
        // runs whatever the result handler posted before the drawer is read.
        Service.waitFor(() -> true);
        // The test expects the service to answer this account with id 1 and name Demo Viewer. The
        // drawer then swaps the login row for the logout row and draws the avatar from
        // ic_user_white.
        assertEquals("1", UtilitySharedPreferences.sharedPreferencesStringGetCache(main, "idUser"));
        assertEquals("isLoginServer", UtilitySharedPreferences.sharedPreferencesStringGetCache(main,
                UtilitySharedPreferences.KEY_TYPE_LOGIN));
        assertTrue(UtilitySharedPreferences.sharedPreferencesBooleanGetCache(main, UtilitySharedPreferences.KEY_IS_LOGIN));
        assertEquals("Demo Viewer", ((TextView) main.findViewById(R.id.txtName)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutLogout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.llayoutLogin).getVisibility());
        assertEquals(R.drawable.ic_user_white, shadowOf(((android.widget.ImageView) main.findViewById(R.id.imgAvatar))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void signUpFromLoginChecksInOrderAndComesBackLoggedIn() throws Exception {
        // LoginActivity is built here without the main screen, so its own result is read at the
        // end.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Service.click(login.findViewById(R.id.tvSignUp));
        Intent started = shadowOf(login).getNextStartedActivity();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, started).setup().get();
        // Before each step's value is typed, submit must stop at that step's field. Clearing the
        // error with setError(null) keeps a stale message from satisfying the next row when the
        // same field appears twice.
        for (Object[] step : SIGN_UP_STEPS) {
            Service.click(signUp.findViewById(R.id.btnSubmit));
            EditText field = signUp.findViewById((Integer) step[0]);
            assertEquals(signUp.getString((Integer) step[1]), String.valueOf(field.getError()));
            field.setError(null);
            field.setText((String) step[2]);
        }
        // With every row filled and the passwords matching, this submit is expected to create the
        // account and finish with RESULT_OK.
        Service.click(signUp.findViewById(R.id.btnSubmit));
        // Two results are chained here: sign-up's result goes into LoginActivity, which is
        // expected to finish in turn with the new user under KEY_BUNDLE.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, resultOf(signUp));
        UserModel user = (UserModel) resultOf(login).getSerializableExtra(UtilityKey.KEY_BUNDLE);
        assertEquals("Cleo", user.getName());
        // The stored idUser must equal the id the service gave the new user, which shows that the
        // login screen saved the sign-up result.
        assertEquals(user.getId(), UtilitySharedPreferences.sharedPreferencesStringGetCache(login, "idUser"));
    }

    @Test
    public void takenAccountsAreRefused() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Every field passes the screen's own checks, and the email is the one the login test
        // signs in with. Any refusal therefore has to come from the service.
        type(signUp, R.id.EditName, "Again");
        type(signUp, R.id.EditPhone, "0911111111");
        type(signUp, R.id.EditEmail, "viewer@example.com");
        type(signUp, R.id.EditPass, "pw");
        type(signUp, R.id.EditRePass, "pw");
        Service.click(signUp.findViewById(R.id.btnSubmit));
        // A refused sign-up shows sign_up_failure as a toast and leaves the screen open.
        Service.waitFor(() -> signUp.getString(R.string.sign_up_failure).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signUp.isFinishing());

        // A user handed in (as a social login would) is prefilled and checked with CheckSignUp first.
        UserModel social = new UserModel();
        social.setName("Demo Viewer");
        social.setEmail("viewer@example.com");
        // The user travels in the start intent under KEY_BUNDLE, and SignUpActivity fills the name
        // and email fields from it.
        SignUpActivity prefilled = Robolectric.buildActivity(SignUpActivity.class,
                new Intent().putExtra(UtilityKey.KEY_BUNDLE, social)).setup().get();
        assertEquals("Demo Viewer", ((EditText) prefilled.findViewById(R.id.EditName)).getText().toString());
        assertEquals("viewer@example.com", ((EditText) prefilled.findViewById(R.id.EditEmail)).getText().toString());
        type(prefilled, R.id.EditPhone, "0922222222");
        type(prefilled, R.id.EditPass, "pw");
        type(prefilled, R.id.EditRePass, "pw");
        Service.click(prefilled.findViewById(R.id.btnSubmit));
        // For a prefilled user, a taken email comes back as a dialog titled title_account_exist
        // rather than the toast above, and the screen still stays open.
        Service.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(prefilled.getString(R.string.title_account_exist), shadowOf(dialog).getTitle().toString());
        assertFalse(prefilled.isFinishing());
    }

    @Test
    public void prefilledSignUpWithAFreeEmailCreatesTheAccount() throws Exception {
        UserModel social = new UserModel();
        social.setName("Rae");
        social.setEmail("rae@example.com");
        // The avatar URL is set the way a social profile would carry one, but only the name and
        // email are checked in the result.
        social.setAvatar("https://example.com/rae.png");
        SignUpActivity prefilled = Robolectric.buildActivity(SignUpActivity.class,
                new Intent().putExtra(UtilityKey.KEY_BUNDLE, social)).setup().get();
        type(prefilled, R.id.EditPhone, "0933333333");
        type(prefilled, R.id.EditPass, "pw");
        type(prefilled, R.id.EditRePass, "pw");
        Service.click(prefilled.findViewById(R.id.btnSubmit));
        // Here the prefilled sign-up finishes by itself with RESULT_OK and the created user, with
        // no LoginActivity involved.
        UserModel user = (UserModel) resultOf(prefilled).getSerializableExtra(UtilityKey.KEY_BUNDLE);
        assertEquals("Rae", user.getName());
        assertEquals("rae@example.com", user.getEmail());
        // Posts the same form a second client would send to CheckSignUp, with the email's @
        // percent-encoded as %40. The test expects "0" once this phone and email are registered.
        assertEquals("0", Service.ask("/mobile/CheckSignUp", "Phone=0933333333&Email=rae%40example.com"));
    }
}

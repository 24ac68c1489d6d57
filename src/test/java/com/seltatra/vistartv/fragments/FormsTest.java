/*
 * Opens the Creators and Brands tabs of the home screen, checks their pagers and indicators, then
 * follows each tab's button into its form activity. checksInOrder walks the step tables to prove
 * that each form validates its fields in a fixed order. submitAndConfirm counts the forms the
 * service has recorded, so it knows the post arrived before waiting for the success dialog. Later
 * tests use the Service helpers to aim a form at refusing, stopped or already-answered servers,
 * covering the toasts and a form closed before its dialog appears.
 */
package com.seltatra.vistartv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;

import com.seltatra.vistartv.BrandsInquireActivity;
import com.seltatra.vistartv.CreatorJoinUsActivity;
import com.seltatra.vistartv.MainActivityNew;
import com.seltatra.vistartv.R;
import com.seltatra.vistartv.Service;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Creators and Brands tabs, and their forms, which check their fields in order and
 * post them to CreatorSend.
 */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {
    /**
     * Rows are {field id, error string id, value}. Their order must follow the form's own check
     * order, and EditEmail appears twice, once for the empty check and once for the format check.
     */
    private static final Object[][] CREATOR_STEPS = {
            {R.id.EditName, R.string.error_edit_name, "Ana Creator"},
            {R.id.EditPhone, R.string.error_edit_phone, "0900000002"},
            {R.id.EditEmail, R.string.error_edit_email, "ana"},
            {R.id.EditEmail, R.string.email_not_valid, "ana@example.com"},
            {R.id.EditChanelYoutube, R.string.error_edit_chanel, "ana-channel"},
            {R.id.EditLinkFacebook, R.string.error_edit_link_fb, "https://facebook.example/ana"}};
    /**
     * The brand form reuses creator error strings: the company field reports error_edit_chanel and
     * the message field error_edit_link_fb. Email is checked before phone here, the reverse of the
     * creator form.
     */
    private static final Object[][] BRAND_STEPS = {
            {R.id.EditName, R.string.error_edit_name, "Bo Brand"},
            {R.id.EditCompany, R.string.error_edit_chanel, "Bo Foods"},
            {R.id.EditEmail, R.string.error_edit_email, "bo@"},
            {R.id.EditEmail, R.string.email_not_valid, "bo@example.com"},
            {R.id.EditPhone, R.string.error_edit_phone, "0900000003"},
            {R.id.EditMessage, R.string.error_edit_link_fb, "Spring campaign"}};

    @Before
    public void setUp() throws Exception {
        Service.start();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(MainActivityNew main, int position, Class<T> type) throws Exception {
        HomeFragment home = GridScreensTest.shown(main, HomeFragment.class);
        home.mTabLayout.getTabAt(position).select();
        Fragment[] found = new Fragment[1];
        Service.waitFor(() -> {
            for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /**
     * Each step taps submit with the fields before it filled: the step's field then shows its error
     * and takes the focus, and gets the step's value.
     */
    private static void checksInOrder(Activity form, Object[][] steps) {
        for (Object[] step : steps) {
            Service.click(form.findViewById(R.id.btnSubmit));
            EditText field = form.findViewById((Integer) step[0]);
            assertEquals(form.getString((Integer) step[1]), String.valueOf(field.getError()));
            assertTrue(field.hasFocus());
            field.setError(null);
            field.setText((String) step[2]);
        }
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Submits, lets the answer and the success dialog come, and confirms it. */
    private static void submitAndConfirm(Activity form, int success) throws Exception {
        // forms() grows by one for each post the service receives. Comparing against the size
        // taken before the tap shows that this post arrived, even when earlier tests left forms
        // behind.
        int sent = Service.start().forms().size();
        Service.click(form.findViewById(R.id.btnSubmit));
        Service.waitFor(() -> Service.start().forms().size() == sent + 1);
        Service.waitFor(() -> true);
        // Runs tasks posted up to two seconds ahead, so a dialog shown after a delay is up before
        // it is read. Its message must be the given success string, and its positive button must
        // finish the form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(form.getString(success), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }

    /**
     * Returns the body the service received most recently. Callers read it right after
     * submitAndConfirm, which has already waited for one new entry.
     */
    private static JSONObject lastForm() throws Exception {
        List<JSONObject> forms = Service.start().forms();
        return forms.get(forms.size() - 1);
    }

    @Test
    public void creatorsTabJoinFormChecksAndPostsTypeZero() throws Exception {
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        CreatorsFragment creators = tab(main, 1, CreatorsFragment.class);
        // There are seven cards. Selecting index 2 must switch that indicator to the selected
        // creator drawable and leave indicator 0 unselected.
        assertEquals(7, creators.mViewPager.getAdapter().getCount());
        creators.mViewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.indicator_selected_creator, shadowOf(creators.mImgIndicator2.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.indicator_unselected_creator, shadowOf(creators.mImgIndicator0.getBackground()).getCreatedFromResId());
        CreatorItemCardFragment card = (CreatorItemCardFragment) ((android.support.v4.app.FragmentStatePagerAdapter)
                creators.mViewPager.getAdapter()).getItem(2);
        assertEquals(main.getString(R.string.creator_title_3), card.mTvCaption.getText().toString());
        assertEquals(R.drawable.ic_professional, shadowOf(card.mImgItem.getDrawable()).getCreatedFromResId());

        Service.click(creators.mBtnJoin);
        Activity form = open(CreatorJoinUsActivity.class, shadowOf(main).getNextStartedActivity());
        checksInOrder(form, CREATOR_STEPS);
        // Everything filled but the accept box: it takes the focus and nothing is sent.
        int sent = Service.start().forms().size();
        Service.click(form.findViewById(R.id.btnSubmit));
        CheckBox accept = form.findViewById(R.id.cbAccept);
        assertTrue(accept.hasFocus());
        assertEquals(sent, Service.start().forms().size());

        accept.setChecked(true);
        submitAndConfirm(form, R.string.creator_success);
        // Creator posts carry Type 0 and store the Facebook link and the channel under their own
        // keys.
        assertEquals(0, lastForm().getInt("Type"));
        assertEquals("https://facebook.example/ana", lastForm().getString("LinkFacebook"));
        assertEquals("ana-channel", lastForm().getString("ChannelYoutube"));
    }

    @Test
    public void brandsTabInquireFormChecksAndPostsTypeOne() throws Exception {
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        BrandsFragment brands = tab(main, 2, BrandsFragment.class);
        assertEquals(3, brands.mViewPager.getAdapter().getCount());
        brands.mViewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.indicator_selected_white, shadowOf(brands.mImgIndicator1.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.indicator_unselected_brand, shadowOf(brands.mImgIndicator0.getBackground()).getCreatedFromResId());

        Service.click(brands.mBtnInquire);
        Activity form = open(BrandsInquireActivity.class, shadowOf(main).getNextStartedActivity());
        checksInOrder(form, BRAND_STEPS);
        submitAndConfirm(form, R.string.brand_success);
        // Brand posts carry Type 1, send the message as NoteBrand, and reuse the ChannelYoutube
        // key for the company name.
        assertEquals(1, lastForm().getInt("Type"));
        assertEquals("Spring campaign", lastForm().getString("NoteBrand"));
        assertEquals("Bo Foods", lastForm().getString("ChannelYoutube"));
    }

    /**
     * Fills every brand field with its valid value without tapping submit, so the form is ready to
     * send.
     */
    private static Activity filledBrandForm() {
        Activity form = Robolectric.buildActivity(BrandsInquireActivity.class).setup().get();
        for (Object[] step : BRAND_STEPS) {
            ((EditText) form.findViewById((Integer) step[0])).setText((String) step[2]);
        }
        return form;
    }

    @Test
    public void closingRightAfterASuccessShowsNoDialog() throws Exception {
        Activity form = filledBrandForm();
        // answered waits until the request for this post has been answered and handed on, so the
        // success has already come in when close is tapped.
        Service.answered(() -> Service.click(form.findViewById(R.id.btnSubmit)));
        Service.click(form.findViewById(R.id.layoutClose));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.isFinishing());
        // Closing before the two seconds pass must finish the form and leave no dialog shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void refusedAnswersAndAStoppedServiceToast() throws Exception {
        Activity form = filledBrandForm();
        // Both "0" and "-1" replies must show brand_failure. ShadowToast.reset drops the previous
        // toast, so the wait cannot pass on the text left by the earlier refusal.
        for (String refusal : new String[]{"0", "-1"}) {
            Service.answering(refusal, () -> {
                ShadowToast.reset();
                Service.click(form.findViewById(R.id.btnSubmit));
                Service.waitFor(() -> form.getString(R.string.brand_failure).equals(ShadowToast.getTextOfLatestToast()));
                // Lets work posted up to a second ahead run while the other server is still
                // answering.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            });
        }
        // With the service stopped, the request cannot connect and connect_error is shown instead.
        Service.stopped(() -> {
            Service.click(form.findViewById(R.id.btnSubmit));
            Service.waitFor(() -> form.getString(R.string.connect_error).equals(ShadowToast.getTextOfLatestToast()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        });
        // Neither a refusal nor a connection error may close the form.
        assertTrue(!form.isFinishing());
    }
}

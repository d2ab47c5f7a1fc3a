/*
 * Robolectric tests for sign-in and sign-up against the server from StandIn.start(). Each test
 * drives the sign-in screen's fields and buttons, then checks the next screen started, the toast
 * text, and the singleton's auth token and user. setUp signs out first so each test begins with no
 * session, and tests that sign in successfully sign out again at the end. The missing-birthdate
 * flow goes through a second screen, whose result is handed back to the sign-in screen to finish.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.adapter.SpinnerAdapter;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        // Clearing the session here is what lets the failed-login check expect an empty token.
        PokerAtlasSingleton.getInstance().signOut();
    }

    @Test
    public void storedUserSignsInAndGoesOnToTheAreaPicker() {
        SignInActivity activity = signIn("player", "secret1");
        Intent next = StandIn.nextStarted(activity);
        // A user with nothing left to complete goes on to the area picker, holding a non-empty
        // token.
        assertNotNull("sign-in started nothing", next);
        assertEquals(WelcomeAreaActivity.class.getName(), next.getComponent().getClassName());
        PokerAtlasSingleton singleton = PokerAtlasSingleton.getInstance();
        assertTrue(singleton.getAuthToken().length() > 0);
        assertEquals("player", singleton.getUser().getUsername());
        // Signing out keeps this session from reaching later tests through the singleton.
        singleton.signOut();
    }

    @Test
    public void loginCodesShowTheServersMessageOrVerifyTheEmail() {
        SignInActivity activity = signIn("player", "wrong1");
        assertTrue(StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null));
        // The toast shows the server's own message text, and a failed login leaves the token
        // empty.
        assertEquals("The username or password is not correct.", ShadowToast.getTextOfLatestToast());
        assertEquals("", PokerAtlasSingleton.getInstance().getAuthToken());

        // newbie's login is accepted but the account still needs email verification, so the
        // username is passed on as the userName extra.
        activity = signIn("newbie", "secret1");
        Intent next = StandIn.nextStarted(activity);
        assertEquals(EmailVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("newbie", next.getStringExtra("userName"));
    }

    @Test
    public void termsAndPrivacyLinksOpenTheirOwnPages() {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TextView terms = activity.findViewById(R.id.sign_up_terms_textView);
        // The terms label carries two clickable spans, with terms first and privacy second, as the
        // clicks below rely on.
        ClickableSpan[] spans = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        spans[0].onClick(terms);
        assertEquals(TermsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        spans[1].onClick(terms);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpOffersAdultYearsOnlyAndLeadsToEmailVerification() {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Tapping join hides the sign-in body and shows the sign-up body.
        activity.findViewById(R.id.sign_in_join_container).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.sign_in_body).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_up_body).getVisibility());
        Spinner year = activity.findViewById(R.id.sign_up_year_spinner);
        // Position 1 holds the youngest allowed year and the last position the oldest, so for a
        // current year Y the list runs from Y-18 down to Y-120.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(String.valueOf(thisYear - 18), title(year, 1));
        assertEquals(String.valueOf(thisYear - 120), title(year, year.getCount() - 1));

        // A suffix of nanoTime mod 100000, at most five digits, keeps repeated runs from reusing a
        // screen name the server already holds.
        String name = "joiner" + System.nanoTime() % 100000;
        ((EditText) activity.findViewById(R.id.sign_up_screenname_field)).setText(name);
        ((EditText) activity.findViewById(R.id.sign_up_email_field)).setText(name + "@mail.example");
        ((EditText) activity.findViewById(R.id.sign_up_password_field)).setText("secret1");
        ((EditText) activity.findViewById(R.id.sign_up_confirm_password_field)).setText("secret1");
        year.setSelection(10);
        ((Spinner) activity.findViewById(R.id.sign_up_month_spinner)).setSelection(3);
        // The idle pass between month and day lets anything queued by the month choice run before
        // a day is picked.
        StandIn.idleUntil(() -> true);
        ((Spinner) activity.findViewById(R.id.sign_up_day_spinner)).setSelection(7);
        activity.findViewById(R.id.sign_in_button_sign_up).performClick();
        Intent next = StandIn.nextStarted(activity);
        assertNotNull("sign-up started nothing", next);
        assertEquals(EmailVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(name, next.getStringExtra("userName"));

        // Signing straight in with the new, unverified account also leads to email verification.
        Intent login = StandIn.nextStarted(signIn(name, "secret1"));
        assertEquals("the new account awaits verification", EmailVerificationActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void aUserWithoutBirthdateEntersItBeforeSignInCompletes() {
        // fresh() rather than start(), so that oldtimer's birthdate saved by an earlier run of
        // this test is gone again.
        StandIn.fresh();
        SignInActivity activity = signIn("oldtimer", "secret1");
        Intent next = StandIn.nextStarted(activity);
        assertNotNull("sign-in started nothing", next);
        assertEquals(UpdateBirthdateActivity.class.getName(), next.getComponent().getClassName());

        UpdateBirthdateActivity update = Robolectric.buildActivity(UpdateBirthdateActivity.class, next).setup().get();
        update.findViewById(R.id.update_birthdate_button_update).performClick();
        // Pressing update with no date chosen shows the date-of-birth error label.
        assertEquals(View.VISIBLE, update.findViewById(R.id.update_birthdate_dob_error_label).getVisibility());
        Spinner year = update.findViewById(R.id.update_birthdate_year_spinner);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(104, year.getCount());
        // Position 1 of each spinner is the first real choice: year 1, month 1 and day 1 give this
        // year minus 18 followed by -01-01, as the saved birthdate below shows.
        year.setSelection(1);
        ((Spinner) update.findViewById(R.id.update_birthdate_month_spinner)).setSelection(1);
        StandIn.idleUntil(() -> true);
        ((Spinner) update.findViewById(R.id.update_birthdate_day_spinner)).setSelection(1);
        update.findViewById(R.id.update_birthdate_button_update).performClick();
        assertTrue(StandIn.idleUntil(update::isFinishing));
        assertEquals(UpdateBirthdateActivity.RESULT_UPDATE_BIRTHDATE_OK, shadowOf(update).getResultCode());
        // The server keeps the birthdate as year-month-day with two-digit month and day.
        assertEquals((thisYear - 18) + "-01-01", ProfileTestUtil.serverUser().getBirthdate());

        // Handing the update screen's result code and intent back to the waiting sign-in screen
        // lets sign-in complete to the area picker.
        shadowOf(activity).receiveResult(next, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        Intent after = StandIn.nextStarted(activity);
        assertEquals(WelcomeAreaActivity.class.getName(), after.getComponent().getClassName());
        assertEquals("oldtimer", PokerAtlasSingleton.getInstance().getUser().getUsername());
        PokerAtlasSingleton.getInstance().signOut();
    }

    private static String title(Spinner spinner, int position) {
        // Spinner items are SpinnerAdapter.SpinnerItem objects, and their title is compared as a
        // string.
        return ((SpinnerAdapter.SpinnerItem) spinner.getItemAtPosition(position)).getTitle();
    }

    /**
     * Builds a fresh sign-in screen, fills in username and password, and presses sign in; callers
     * read the outcome from the returned screen.
     */
    private static SignInActivity signIn(String username, String password) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.sign_in_username_field)).setText(username);
        ((EditText) activity.findViewById(R.id.sign_in_password_field)).setText(password);
        activity.findViewById(R.id.sign_in_button_sign_in).performClick();
        return activity;
    }
}

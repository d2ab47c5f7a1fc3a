package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        PokerAtlasSingleton.getInstance().signOut();
    }

    @Test
    public void storedUserSignsInAndGoesOnToTheAreaPicker() {
        SignInActivity activity = signIn("player", "secret1");
        Intent next = StandIn.nextStarted(activity);
        assertNotNull("sign-in started nothing", next);
        assertEquals(WelcomeAreaActivity.class.getName(), next.getComponent().getClassName());
        PokerAtlasSingleton singleton = PokerAtlasSingleton.getInstance();
        assertTrue(singleton.getAuthToken().length() > 0);
        assertEquals("player", singleton.getUser().getUsername());
        singleton.signOut();
    }

    @Test
    public void loginCodesShowTheServersMessageOrVerifyTheEmail() {
        SignInActivity activity = signIn("player", "wrong1");
        assertTrue(StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals("The username or password is not correct.", ShadowToast.getTextOfLatestToast());
        assertEquals("", PokerAtlasSingleton.getInstance().getAuthToken());

        activity = signIn("newbie", "secret1");
        Intent next = StandIn.nextStarted(activity);
        assertEquals(EmailVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("newbie", next.getStringExtra("userName"));
    }

    @Test
    public void termsAndPrivacyLinksOpenTheirOwnPages() {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TextView terms = activity.findViewById(R.id.sign_up_terms_textView);
        ClickableSpan[] spans = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        spans[0].onClick(terms);
        assertEquals(TermsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        spans[1].onClick(terms);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static SignInActivity signIn(String username, String password) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.sign_in_username_field)).setText(username);
        ((EditText) activity.findViewById(R.id.sign_in_password_field)).setText(password);
        activity.findViewById(R.id.sign_in_button_sign_in).performClick();
        return activity;
    }
}

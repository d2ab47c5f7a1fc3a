/*
 * Opens the about and contact screens and checks that each shows its fixed string resource among
 * the texts under its content view. Neither check waits, so the text must be in place once setup
 * returns.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Activity;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MoreAboutUsActivityTest {

    @Test
    public void staticAboutAndContactPagesShowTheirText() {
        Activity about = Robolectric.buildActivity(MoreAboutUsActivity.class).setup().get();
        List<String> shown = Screens.texts(about.findViewById(android.R.id.content));
        // The collected texts are the failure message, so a miss shows what the screen held.
        assertTrue(shown.toString(), shown.contains(about.getString(R.string.label_more_about_us_text)));

        Activity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        shown = Screens.texts(contact.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.contains(contact.getString(R.string.label_contact_us_text)));
    }
}

package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;

import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class DispatchActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void signedOutLaunchLoadsFeaturesThenOpensSignIn() {
        DispatchActivity activity = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        Intent next = StandIn.nextStarted(activity);
        assertNotNull("DispatchActivity started nothing", next);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }
}

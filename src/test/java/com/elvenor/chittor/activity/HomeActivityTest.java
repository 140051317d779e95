/*
 * Checks HomeActivity's three buttons by index: buttons[i] must open screens[i], so both arrays
 * keep the same order, and the weekly-awareness button leads to LoginActivity.
 */
package com.elvenor.chittor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elvenor.chittor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void eachButtonOpensItsScreenAndFinishesHome() {
        int[] buttons = {R.id.registerBtn, R.id.weeklyAwernessBtn, R.id.searchBtn};
        Class<?>[] screens = {RegisterActivity.class, LoginActivity.class, SearchActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh HomeActivity is built each round, because each click finishes the one
            // before.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertTrue(home.isFinishing());
        }
    }
}

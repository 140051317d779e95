/*
 * Robolectric tests of EndActivity against the Server rule, whose MockWebServer answers the app's
 * HTTP calls in the order they were queued. Each test starts with user_id 7 in the SpCredentials
 * preferences and an EndActivity that has already been set up. A click drives the activity, and
 * server.handle() returns the recorded request only after its callback has run on the main looper.
 * The assertions then read the preferences, the latest toast and the next started intent.
 */
package com.elvenor.chittor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elvenor.chittor.R;
import com.elvenor.chittor.Server;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EndActivityTest {
    @Rule
    public Server server = new Server();
    private SharedPreferences spCred;
    private EndActivity end;

    @Before
    public void loggedIn() {
        spCred = RuntimeEnvironment.getApplication().getSharedPreferences("SpCredentials", Context.MODE_PRIVATE);
        // The ID is stored before the activity is built, so the submit body can carry UserID 7.
        spCred.edit().putInt("user_id", 7).apply();
        end = Robolectric.buildActivity(EndActivity.class).setup().get();
    }

    @Test
    public void endSubmitsTheStoredUserAndOpensHome() throws Exception {
        // The answer is queued before the click, because the request goes out on the click and
        // takes the next queued answer.
        server.answer("{\"Message\":\"Success\"}");
        end.endBtn.performClick();
        // handle() must come before the other checks, because read_slogan, the toast and the
        // navigation only change once the response callback runs.
        assertEquals("{\"UserID\":7}", server.handle().getBody().readUtf8());
        assertTrue(spCred.getBoolean("read_slogan", false));
        assertEquals("Thanks for undergoing weekly awareness.", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherAnswerIsToldAsAFailure() throws Exception {
        // Any Message other than Success counts as a failure here: no read_slogan flag is set and
        // no screen is started.
        server.answer("{\"Message\":\"User Not Found\"}");
        end.endBtn.performClick();
        server.handle();
        assertEquals("Failed to submit, Please try again!", ShadowToast.getTextOfLatestToast());
        assertFalse(spCred.getBoolean("read_slogan", false));
        assertNull(shadowOf(end).getNextStartedActivity());
    }

    @Test
    public void backReopensTheLastSloganAndLogoutOpensHome() {
        end.onBackPressed();
        Intent slogans = shadowOf(end).getNextStartedActivity();
        assertEquals(SlogansActivity.class.getName(), slogans.getComponent().getClassName());
        // The default of 1 makes this fail if the extra is missing; back from End reopens slogan
        // 4.
        assertEquals(4, slogans.getIntExtra("COUNT", 1));

        // Logout is checked on a second EndActivity, so its started intent is not mixed with the
        // one from the back press.
        EndActivity other = Robolectric.buildActivity(EndActivity.class).setup().get();
        shadowOf(other).clickMenuItem(R.id.action_logout);
        assertEquals(HomeActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Robolectric tests of LoginActivity against the Server rule. The login helper builds the
 * activity, types the unique ID, sets the remember box, queues one answer and clicks login. It
 * then checks that the body is {"UniqueID":...}; by that point the response callback has run.
 * Outcomes are read from the SpCredentials preferences, the latest toast or dialog, and the next
 * started intent. The tests cover three answer shapes: OTPIndicator true saves the user and opens
 * slogans, OTPIndicator false with a nonzero UserID opens the OTP dialog, and UserID 0 is refused.
 */
package com.elvenor.chittor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.elvenor.chittor.R;
import com.elvenor.chittor.Server;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public Server server = new Server();

    /**
     * The ID is sent exactly as typed: "RS7042" gives {"UniqueID":"RS7042"}, and the asserted body
     * checks this.
     */
    private LoginActivity login(String uniqueId, boolean remember, String answer) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.uniqueIDEdtTxt.setText(uniqueId);
        login.rememberIdChkBx.setChecked(remember);
        server.answer(answer);
        login.loginBtn.performClick();
        assertEquals("{\"UniqueID\":\"" + uniqueId + "\"}", server.handle().getBody().readUtf8());
        return login;
    }

    private static String nextScreen(LoginActivity login) {
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void verifiedUserIsSavedAndOpensSlogans() throws Exception {
        LoginActivity login = login("RS7042", false, "{\"Message\":\"Success\",\"OTPIndicator\":true,\"UserID\":7}");
        // Reading with a default of 0 means this assertion only passes if the verified answer
        // stored its UserID.
        assertEquals(7, login.getSharedPreferences("SpCredentials", Context.MODE_PRIVATE).getInt("user_id", 0));
        assertEquals(SlogansActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void emptyIdShowsItsErrorAndNothingIsSent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.loginBtn.performClick();
        assertEquals("Unique Id required to login.", login.uniqueIdLyt.getError());
        // Validation stops the click before any call, so the server records no request.
        assertEquals(0, server.web.getRequestCount());
    }

    @Test
    public void rememberKeepsTheIdForNextTimeAndUntickedForgetsIt() throws Exception {
        login("RS7042", true, "{\"Message\":\"OTP Failed\",\"OTPIndicator\":false,\"UserID\":0}");
        // A new activity reads what the last login stored: with remember ticked, the ID and the
        // tick come back even though that login was refused.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("RS7042", again.uniqueIDEdtTxt.getText().toString());
        assertTrue(again.rememberIdChkBx.isChecked());

        // The same ID with the box unticked clears what was kept, so the next screen starts empty
        // and unticked.
        login("RS7042", false, "{\"Message\":\"OTP Failed\",\"OTPIndicator\":false,\"UserID\":0}");
        again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", again.uniqueIDEdtTxt.getText().toString());
        assertFalse(again.rememberIdChkBx.isChecked());
    }

    @Test
    public void unverifiedUserVerifiesTheOtpThenOpensSlogans() throws Exception {
        LoginActivity login = login("RS7042", false, "{\"Message\":\"Not Verfied\",\"OTPIndicator\":false,\"UserID\":7}");
        // UserID 7 with OTPIndicator false means the user is not verified, so the activity opens
        // the OTP dialog instead of moving on.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText otp = dialog.findViewById(R.id.OTPEdtTxt);

        otp.setText("000000");
        // A failed verification keeps the dialog open, and the same OTP field is reused for the
        // second try below.
        server.answer("{\"Message\":\"OTP Failed\",\"OTPIndicator\":false}");
        dialog.findViewById(R.id.verifyOTPBtn).performClick();
        // The verify body pairs the UserID from the login answer with the OTP as typed, sent as a
        // string.
        assertEquals("{\"UserID\":7,\"OTPValue\":\"000000\"}", server.handle().getBody().readUtf8());
        assertEquals("Invalid OTP, Please give us valid OTP.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        otp.setText("123456");
        server.answer("{\"Message\":\"Success\",\"OTPIndicator\":true}");
        dialog.findViewById(R.id.verifyOTPBtn).performClick();
        // user_id and the move to slogans are expected only after the successful answer is
        // handled.
        server.handle();
        assertEquals(7, login.getSharedPreferences("SpCredentials", Context.MODE_PRIVATE).getInt("user_id", 0));
        assertEquals(SlogansActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void unknownIdIsRefused() throws Exception {
        // An answer with UserID 0 and OTPIndicator false gets this ID refused with a toast, and
        // the activity stays where it is.
        LoginActivity login = login("nobody", false, "{\"Message\":\"OTP Failed\",\"OTPIndicator\":false,\"UserID\":0}");
        assertEquals("Invalid unique ID, Please give us valid ID.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void backOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onBackPressed();
        assertEquals(HomeActivity.class.getName(), nextScreen(login));
    }
}

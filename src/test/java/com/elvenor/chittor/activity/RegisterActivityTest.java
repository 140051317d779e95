/*
 * Robolectric tests of RegisterActivity's form, its OTP dialog and their server calls, using the
 * Server rule. fillForm puts valid values in every field. registerAndOpenOtpDialog posts them to
 * /api/APISERVICE/userRegister with REGISTERED queued, and returns the dialog that the answer
 * opens. verify types an OTP, queues an answer, clicks verify and checks that the body carries
 * UserID 7 from REGISTERED. Outcomes are read from the field errors, toasts, whether the dialog is
 * showing, and the next started intent.
 */
package com.elvenor.chittor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.elvenor.chittor.R;
import com.elvenor.chittor.Server;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * Later requests and toasts must echo these values: the verify and resend bodies carry UserID
     * 7, and the success toast names RS7042.
     */
    private static final String REGISTERED =
            "{\"UserID\":7,\"UniqueID\":\"RS7042\",\"Message\":\"Success\",\"OTPIndicator\":false,\"OTPValue\":\"\"}";

    @Rule
    public Server server = new Server();
    private RegisterActivity register;

    @Before
    public void openRegister() {
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private void fillForm() {
        register.nameEdtTxt.setText("Ravi");
        register.licenceNmbrEdtTxt.setText("L-1");
        register.vehicleNmbrEdtTxt.setText("AP03 1234");
        register.PhoneNmberEdtTxt.setText("9876543210");
        // Spinner position 2 is sent as Location "Tirupati", as the body asserted below shows;
        // position 0 counts as no town chosen.
        register.townSpinner.setSelection(2);
    }

    private Dialog registerAndOpenOtpDialog() throws Exception {
        fillForm();
        server.answer(REGISTERED);
        register.registerBtn.performClick();
        // handle() returns once the response callback has run, so the OTP dialog exists when
        // getLatestDialog is read.
        RecordedRequest request = server.handle();
        assertEquals("/api/APISERVICE/userRegister", request.getPath());
        // The body is matched as one exact string, so key names and key order must stay as they
        // are.
        assertEquals("{\"Name\":\"Ravi\",\"LicenceNumber\":\"L-1\",\"VehicalNumber\":\"AP03 1234\","
                + "\"MobileNumber\":\"9876543210\",\"Location\":\"Tirupati\"}", request.getBody().readUtf8());
        return ShadowDialog.getLatestDialog();
    }

    private void verify(Dialog dialog, String otp, String answer) throws Exception {
        ((EditText) dialog.findViewById(R.id.OTPEdtTxt)).setText(otp);
        server.answer(answer);
        dialog.findViewById(R.id.verifyOTPBtn).performClick();
        RecordedRequest request = server.handle();
        // verify checks only the body, not the path.
        assertEquals("{\"UserID\":7,\"OTPValue\":\"" + otp + "\"}", request.getBody().readUtf8());
    }

    @Test
    public void registersVerifiesTheOtpAndOpensHome() throws Exception {
        Dialog dialog = registerAndOpenOtpDialog();
        // A Success answer with OTPIndicator true ends registration: the toast names the unique
        // ID, Home opens and the register screen finishes.
        verify(dialog, "123456", "{\"Message\":\"Success\",\"OTPIndicator\":true}");

        assertTrue(ShadowToast.getTextOfLatestToast().contains("your registration number is RS7042."));
        assertEquals(HomeActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(register.isFinishing());
    }

    @Test
    public void eachInvalidFieldShowsItsOwnErrorAndNothingIsSent() {
        // Clicking with an empty form flags every empty field at once, not just the first.
        register.registerBtn.performClick();
        assertEquals(" Name cant't be empty.", register.nameLyt.getError());
        assertEquals("Vehicle number cant't be empty.", register.vehicleNmbrLyt.getError());
        assertEquals("Mobile number cant't be empty.", register.mobileNmbrLyt.getError());
        assertEquals("Nearest town is required.", register.spinnerErrorTxt.getText().toString());

        fillForm();
        // A five-digit mobile number fails its check, and spinner position 0 is refused as no
        // town.
        register.PhoneNmberEdtTxt.setText("98765");
        register.townSpinner.setSelection(0);
        register.registerBtn.performClick();
        // Once the name is valid its error is cleared, so the error set above is gone.
        assertNull(register.nameLyt.getError());
        assertEquals("Mobile number is not valid.", register.mobileNmbrLyt.getError());
        assertEquals("Nearest town is required.", register.spinnerErrorTxt.getText().toString());
        // Nothing reaches the server while any field is invalid.
        assertEquals(0, server.web.getRequestCount());
    }

    @Test
    public void otpDialogRefusesAnEmptyOrWrongOtpAndResends() throws Exception {
        Dialog dialog = registerAndOpenOtpDialog();
        // An empty OTP is refused inside the dialog, and the request count stays at the one
        // register call.
        dialog.findViewById(R.id.verifyOTPBtn).performClick();
        assertEquals("OTP Can't be empty", ((TextInputLayout) dialog.findViewById(R.id.otpEdtLayout)).getError());
        assertEquals(1, server.web.getRequestCount());

        verify(dialog, "000000", "{\"Message\":\"OTP Failed\",\"OTPIndicator\":false}");
        assertEquals("Invalid OTP, Please give us valid OTP.", ShadowToast.getTextOfLatestToast());
        // A wrong OTP leaves the dialog open for another try.
        assertTrue(dialog.isShowing());

        server.answer("{\"Message\":\"Success\"}");
        // Resend posts only the UserID.
        dialog.findViewById(R.id.resendOTPBtn).performClick();
        assertEquals("{\"UserID\":7}", server.handle().getBody().readUtf8());
        assertEquals("Successfully sent OTP to the registered mobile number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyAnswerToRegisterVerifyOrResendIsToldAsAFailure() throws Exception {
        fillForm();
        // A literal null body is the empty answer that the register, verify and resend steps are
        // each checked against.
        server.answer("null");
        register.registerBtn.performClick();
        server.handle();
        assertEquals("Failed to register, Please try again!!!", ShadowToast.getTextOfLatestToast());

        // The same test then registers properly, and this second register call takes the next
        // queued answer.
        Dialog dialog = registerAndOpenOtpDialog();
        verify(dialog, "123456", "null");
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(register).getNextStartedActivity());

        // The toast is reset, so the check below only passes if resend showed a toast of its own.
        ShadowToast.reset();
        server.answer("null");
        dialog.findViewById(R.id.resendOTPBtn).performClick();
        server.handle();
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void alreadyRegisteredIsToldAndNoDialogOpens() throws Exception {
        fillForm();
        server.answer("{\"UserID\":0,\"Message\":\"Already Registered\",\"OTPIndicator\":false}");
        register.registerBtn.performClick();
        server.handle();
        assertEquals("Already registered.", ShadowToast.getTextOfLatestToast());
        // getLatestDialog still returns a dialog here, but one with no verify button, so the OTP
        // dialog never opened.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.verifyOTPBtn));
    }

    @Test
    public void backOpensHome() {
        register.onBackPressed();
        // The main looper is idled so any work the back press left queued runs before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }
}

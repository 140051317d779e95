/*
 * Signs a user in with a unique ID typed on screen and, when the server reports the account as
 * unverified, runs a one-time-password dialog. onCreate binds the views, styles them and restores
 * a remembered ID. The login button calls requestLogin, which stores or drops the remembered ID,
 * posts the ID with Retrofit and branches on the reply's message. A "Not Verfied" reply opens
 * showOTPDialogue, whose buttons call verifyOTP or resendOTP; these reuse the Retrofit interface
 * and progress-dialog fields that requestLogin set. A successful login with its OTP indicator set,
 * or an accepted OTP, opens the slogans screen and finishes this one.
 */
package com.elvenor.chittor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvenor.chittor.R;
import com.elvenor.chittor.model.OTPResendRequest;
import com.elvenor.chittor.model.OTPUserRequest;
import com.elvenor.chittor.model.OTPUserResponse;
import com.elvenor.chittor.model.RSUserLoginRequest;
import com.elvenor.chittor.model.RSUserLoginResponse;
import com.elvenor.chittor.util.APIRetrofitClient;
import com.elvenor.chittor.util.APIRetrofitInterface;
import com.elvenor.chittor.util.DialogHandler;
import com.elvenor.chittor.util.NetworkConnection;
import com.elvenor.chittor.util.UserManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbarLogoImg)
    public ImageView toolbarLogoImg;
    @BindView(R.id.toolbarTitleTxt)
    public TextView toolbarTitleTxt;
    @BindView(R.id.loginBtn)
    public Button loginBtn;
    @BindView(R.id.policeDeptSubTxt)
    public TextView policeDeptSubTxt;
    @BindView(R.id.uniqueIdLyt)
    public TextInputLayout uniqueIdLyt;
    @BindView(R.id.uniqueIDEdtTxt)
    public EditText uniqueIDEdtTxt;
    @BindView(R.id.rememberIdChkBx)
    public CheckBox rememberIdChkBx;
    @BindView(R.id.policeDeptNameTxt)
    public TextView policeDeptNameTxt;
    @BindView(R.id.footerTxt)
    public TextView footerTxt;
    /**
     * The bold face is for the button and headings, and the body face is for inputs and labels.
     * Both are also applied to the OTP dialog, so setTypeface must have run before
     * showOTPDialogue.
     */
    private Typeface typeface = null, typefaceBodyText;
    /**
     * Holds the progress dialog of the most recent request. Each request replaces it before
     * enqueueing, and every callback dismisses whatever this field holds when the callback runs.
     */
    private DialogHandler dialogHandler;
    /**
     * Created in requestLogin. resendOTP and verifyOTP use it without a check, which holds because
     * the OTP dialog can only open from a login reply, and that reply comes after this is
     * assigned.
     */
    private APIRetrofitInterface retrofitInterface;
    /**
     * Input layout of the OTP dialog shown most recently. It is reassigned on each showOTPDialogue
     * call and carries the empty-OTP error.
     */
    private TextInputLayout otpEdtLayout;
    /**
     * The "SpCredentials" preferences, opened in setInitialValues and passed to every UserManager
     * call in this class.
     */
    private SharedPreferences spCred;
    /**
     * The "Not Verfied" login response whose user the OTP dialog verifies. verifyOTP saves it on
     * "Success", as requestLogin saves a verified user.
     */
    private RSUserLoginResponse notVerifiedLogin;

    /**
     * Restores a remembered ID. A stored "unique_id" fills the field and ticks the box; with none
     * the box is unticked, so a login without ticking it goes through UserManager.deleteUser.
     */
    private void setInitialValues() {
        spCred = getSharedPreferences("SpCredentials", Context.MODE_PRIVATE);
        String uniqueID = spCred.getString("unique_id", null);
        if (uniqueID != null) {
            uniqueIDEdtTxt.setText(uniqueID);
            rememberIdChkBx.setChecked(true);
        } else {
            rememberIdChkBx.setChecked(false);
        }

    }

    private void setOnclickListener() {
        loginBtn.setOnClickListener(this);
    }

    private void setTypeface() {
        typeface = Typeface.createFromAsset(getAssets(), "fonts/gotham_bold.TTF");

        loginBtn.setTypeface(typeface);
        toolbarTitleTxt.setTypeface(typeface);
        policeDeptSubTxt.setTypeface(typeface);
        footerTxt.setTypeface(typeface);

        // policeDeptSubTxt was given the bold face above and gets the body face below, so it ends
        // up in the body face.
        typefaceBodyText = Typeface.createFromAsset(getAssets(), "fonts/SegoeUIRegular.ttf");
        uniqueIdLyt.setTypeface(typefaceBodyText);
        uniqueIDEdtTxt.setTypeface(typefaceBodyText);
        policeDeptSubTxt.setTypeface(typefaceBodyText);
        policeDeptNameTxt.setTypeface(typefaceBodyText);
        rememberIdChkBx.setTypeface(typefaceBodyText);

    }

    private void setUpToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to HomeActivity as the root of a new task. NEW_TASK with CLEAR_TASK drops this
        // and every other activity in the task, so back from home does not land here again.
        Intent startIntent = new Intent(LoginActivity.this, HomeActivity.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(startIntent);
        overridePendingTransition(R.anim.translate_right_2, R.anim.translate_left_2);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginBtn:
                requestLogin();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to follow setContentView, and the setup calls below read the bound views.
        // setInitialValues also opens spCred, which requestLogin needs.
        ButterKnife.bind(this);
        setOnclickListener();
        setUpToolbar();
        setTypeface();
        setInitialValues();

    }

    /**
     * Runs from the login button. An empty field only shows an error on the input layout.
     * Otherwise the remember choice is applied first, even when there is no network, and only then
     * is the request sent.
     */
    public void requestLogin() {
        if (!TextUtils.isEmpty(uniqueIDEdtTxt.getText())) {
            if (rememberIdChkBx.isChecked()) {
                saveRememberMe();
            } else {
                UserManager.deleteUser(this, spCred);
            }
            if (NetworkConnection.isNetworkConnected(LoginActivity.this)) {
                // A new progress dialog is made for each attempt, and the callbacks below dismiss
                // it.
                dialogHandler = new DialogHandler(LoginActivity.this);
                dialogHandler.displayDialog("");
                // A fresh interface is created for each login attempt, and the OTP calls reuse
                // this one.
                retrofitInterface = APIRetrofitClient.getRetrofitClient()
                        .create(APIRetrofitInterface.class);
                RSUserLoginRequest rsUserLoginRequest = new RSUserLoginRequest();
                rsUserLoginRequest.setUniqueID(uniqueIDEdtTxt.getText().toString());

                final Call<RSUserLoginResponse> call = retrofitInterface.loginUser(rsUserLoginRequest);
                // On Android, Retrofit runs these callbacks on the main thread, so they can show
                // toasts and start activities.
                call.enqueue(new Callback<RSUserLoginResponse>() {
                    @Override
                    public void onResponse(Call<RSUserLoginResponse> call, Response<RSUserLoginResponse> response) {
                        if (response.body() != null) {

                            if (response.code() == 200) {
                                RSUserLoginResponse rsUserLoginResponse = response.body();

                                // Messages are compared ignoring case, so "SUCCESS" or "not
                                // verfied" take the same branches as the spellings shown.
                                if (rsUserLoginResponse.getMessage() != null) {
                                    if (rsUserLoginResponse.getMessage().equalsIgnoreCase("Success")) {
                                        // The user is saved on every "Success" reply, but the
                                        // screen only moves on when the OTP indicator is set.
                                        // Otherwise the progress dialog closes and the user stays
                                        // on this screen.
                                        UserManager.saveUser(LoginActivity.this, spCred, rsUserLoginResponse);
                                        if (rsUserLoginResponse.isOTPIndicator()) {
                                            Intent intent = new Intent(LoginActivity.this, SlogansActivity.class);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.translate_right_1, R.anim.translate_left_1);
                                            finish();
                                        }
                                    } else if (rsUserLoginResponse.getMessage().equalsIgnoreCase("Not Verfied")) {
                                        // Only a reply whose OTP indicator is clear opens the
                                        // dialog. The reply is kept in notVerifiedLogin so that
                                        // verifyOTP can save it once the code is accepted.
                                        if (!rsUserLoginResponse.isOTPIndicator()) {
                                            notVerifiedLogin = rsUserLoginResponse;
                                            OTPUserRequest otpUserRequest = new OTPUserRequest();
                                            otpUserRequest.setUserID(rsUserLoginResponse.getUserID());
                                            showOTPDialogue(otpUserRequest);
                                        }

                                    } else if (rsUserLoginResponse.getMessage().equalsIgnoreCase("OTP Failed")) {
                                        Toast.makeText(LoginActivity.this, "Invalid unique ID, Please give us valid ID.", Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(LoginActivity.this, "Failed to login, Please give us valid ID.", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(LoginActivity.this, "Invalid unique ID, Please give us valid ID.", Toast.LENGTH_LONG).show();

                                }

                            } else if (response.code() == 404) {

                                Toast.makeText(LoginActivity.this, "Error 404, Requested resource not found.", Toast.LENGTH_LONG).show();
                            } else if (response.code() == 400) {
                                Toast.makeText(LoginActivity.this, "Error 400, Bad Request..", Toast.LENGTH_LONG).show();
                                //Got Error as 400
                            } else if (response.code() == 500) {
                                Toast.makeText(LoginActivity.this, "Error, Server not responding", Toast.LENGTH_LONG).show();
                                //Got Error as 500
                            } else {
                                Toast.makeText(LoginActivity.this, "Invalid Unique ID, Please try again!", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(LoginActivity.this, "Invalid Unique ID, Please try again!", Toast.LENGTH_LONG).show();
                        }
                        // Dismissed after every response branch, and by onFailure below.
                        if (dialogHandler != null) {
                            dialogHandler.dismissDialog();
                        }

                    }

                    @Override
                    public void onFailure(Call<RSUserLoginResponse> call, Throwable t) {
                        // Called when no HTTP reply could be used, such as on a network error. The
                        // progress dialog is closed before the toast.
                        if (dialogHandler != null) {
                            dialogHandler.dismissDialog();
                        }
                        Toast.makeText(LoginActivity.this, "Failed to login, Please try again!", Toast.LENGTH_LONG).show();

                    }
                });

            } else {
                Toast.makeText(LoginActivity.this, "Network connection not available", Toast.LENGTH_LONG).show();
            }
        } else {
            uniqueIdLyt.setErrorEnabled(true);
            uniqueIdLyt.setError("Unique Id required to login.");
        }
    }

    /**
     * Asks the server to send a new OTP for the user ID in otpUserRequest. The caller shows the
     * progress dialog that these callbacks dismiss, and the OTP dialog stays open whatever the
     * reply.
     */
    public void resendOTP(EditText OTPEdtTxt, OTPUserRequest otpUserRequest, final Dialog dialog) {

        OTPResendRequest request = new OTPResendRequest();
        request.setUserID(otpUserRequest.getUserID());

        Call<OTPUserResponse> call = retrofitInterface.resendOTP(request);
        call.enqueue(new Callback<OTPUserResponse>() {
            @Override
            public void onResponse(Call<OTPUserResponse> call, Response<OTPUserResponse> response) {


                // The body and its message must both be present before the status code is looked
                // at.
                if (response.body() != null && response.body().getMessage() != null) {

                    if (response.code() == 200) {
                        if (response.body().getMessage().equalsIgnoreCase("Success")) {

                            Toast.makeText(LoginActivity.this, "Successfully sent OTP to the registered mobile number", Toast.LENGTH_LONG).show();

                        } else {
                            Toast.makeText(LoginActivity.this, "Failed to send OTP, Please try again!!", Toast.LENGTH_LONG).show();
                        }
                    } else if (response.code() == 404) {

                        Toast.makeText(LoginActivity.this, "Error 404, Requested resource not found.", Toast.LENGTH_LONG).show();
                    } else if (response.code() == 400) {
                        Toast.makeText(LoginActivity.this, "Error 400, Bad Request..", Toast.LENGTH_LONG).show();
                        //Got Error as 400
                    } else if (response.code() == 500) {
                        Toast.makeText(LoginActivity.this, "Error, Server not responding", Toast.LENGTH_LONG).show();
                        //Got Error as 500
                    } else {
                        Toast.makeText(LoginActivity.this, "Failed to verify the OTP, Please try again!!!", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(LoginActivity.this, "Failed to verify the OTP, Please try again!!!", Toast.LENGTH_LONG).show();
                }
                if (dialogHandler != null) {
                    dialogHandler.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<OTPUserResponse> call, Throwable t) {
                if (dialogHandler != null) {
                    dialogHandler.dismissDialog();
                }
                Toast.makeText(LoginActivity.this, "Failed to send OTP, Please try again!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Stores the typed ID through UserManager, only when the field is not empty. This repeats the
     * emptiness check requestLogin has already made.
     */
    public void saveRememberMe() {
        if (!TextUtils.isEmpty(uniqueIDEdtTxt.getText())) {
            UserManager.saveUniqueID(this, spCred, uniqueIDEdtTxt.getText().toString());
        }
    }

    /**
     * Builds and shows the OTP dialog for the user in otpUserRequest, which both button handlers
     * below share. It is cancelable, so back can close it; apart from that, only a successful
     * verifyOTP dismisses it.
     */
    public void showOTPDialogue(final OTPUserRequest otpUserRequest) {

        final Dialog dialog = new Dialog(LoginActivity.this, R.style.dialog_theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_otp_dialogue);

        TextView verifyOTPDialogTitleTxt = dialog.findViewById(R.id.verifyOTPDialogTitleTxt);
        TextView dialogSubTxt = dialog.findViewById(R.id.dialogSubTxt);
        final EditText OTPEdtTxt = dialog.findViewById(R.id.OTPEdtTxt);
        // Kept in the field so the verify handler can set the empty-OTP error on it.
        otpEdtLayout = dialog.findViewById(R.id.otpEdtLayout);
        Button resendOTPBtn = dialog.findViewById(R.id.resendOTPBtn);
        Button verifyOTPBtn = dialog.findViewById(R.id.verifyOTPBtn);

        verifyOTPDialogTitleTxt.setTypeface(typefaceBodyText);
        dialogSubTxt.setTypeface(typefaceBodyText);
        OTPEdtTxt.setTypeface(typefaceBodyText);
        resendOTPBtn.setTypeface(typeface);
        verifyOTPBtn.setTypeface(typeface);

        dialog.show();

        verifyOTPBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Verifying needs a non-empty code and a connection. Each press starts its own
                // progress dialog, and on any failure the OTP dialog stays open for another try.
                if (!TextUtils.isEmpty(OTPEdtTxt.getText())) {
                    if (NetworkConnection.isNetworkConnected(LoginActivity.this)) {
                        dialogHandler = new DialogHandler(LoginActivity.this);
                        dialogHandler.displayDialog("");
                        verifyOTP(OTPEdtTxt, otpUserRequest, dialog);
                    } else {
                        Toast.makeText(LoginActivity.this, "Network connection not available", Toast.LENGTH_LONG).show();
                    }
                } else {
                    otpEdtLayout.setErrorEnabled(true);
                    otpEdtLayout.setError("OTP Can't be empty");
                }

            }
        });

        resendOTPBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Resending needs only a connection, not a typed code.
                if (NetworkConnection.isNetworkConnected(LoginActivity.this)) {
                    dialogHandler = new DialogHandler(LoginActivity.this);
                    dialogHandler.displayDialog("");
                    resendOTP(OTPEdtTxt, otpUserRequest, dialog);
                } else {
                    Toast.makeText(LoginActivity.this, "Network connection not available", Toast.LENGTH_LONG).show();
                }


            }
        });
    }

    /**
     * Builds a fresh request from the typed OTP and the user ID of otpUserRequest, then posts it.
     * On "Success" it saves the user of the login that asked for the OTP and opens the slogans.
     */
    public void verifyOTP(final EditText OTPEdtTxt, OTPUserRequest otpUserRequest, final Dialog dialog) {

        String otpValue = OTPEdtTxt.getText().toString();
        // A new request is built rather than filling otpUserRequest, so the dialog's shared
        // request keeps only the user ID across repeated tries.
        OTPUserRequest otpRequest = new OTPUserRequest();
        otpRequest.setOTPValue(otpValue);
        otpRequest.setUserID(otpUserRequest.getUserID());
        Call<OTPUserResponse> call = retrofitInterface.verifyOTP(otpRequest);
        call.enqueue(new Callback<OTPUserResponse>() {
            @Override
            public void onResponse(Call<OTPUserResponse> call, Response<OTPUserResponse> response) {

                if (response.body() != null && response.body().getMessage() != null) {

                    if (response.code() == 200) {
                        OTPUserResponse otpUserResponse = response.body();
                        if (otpUserResponse.getMessage().equalsIgnoreCase("Success")) {
                            // On success the OTP dialog is dismissed first. Then the kept login
                            // reply is saved and the task is cleared, so the slogans screen
                            // becomes the root and back does not return here.
                            dialog.dismiss();
                            UserManager.saveUser(LoginActivity.this, spCred, notVerifiedLogin);
                            Intent intent = new Intent(LoginActivity.this, SlogansActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            overridePendingTransition(R.anim.translate_right_1, R.anim.translate_left_1);
                            finish();
                        } else if (otpUserResponse.getMessage().equalsIgnoreCase("OTP Failed")) {
                            Toast.makeText(LoginActivity.this, "Invalid OTP, Please give us valid OTP.", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(LoginActivity.this, "OTP verification failed, Please try again!!", Toast.LENGTH_LONG).show();
                        }
                    } else if (response.code() == 404) {

                        Toast.makeText(LoginActivity.this, "Error 404, Requested resource not found.", Toast.LENGTH_LONG).show();
                    } else if (response.code() == 400) {
                        Toast.makeText(LoginActivity.this, "Error 400, Bad Request..", Toast.LENGTH_LONG).show();
                        //Got Error as 400
                    } else if (response.code() == 500) {
                        Toast.makeText(LoginActivity.this, "Error, Server not responding", Toast.LENGTH_LONG).show();
                        //Got Error as 500
                    } else {
                        Toast.makeText(LoginActivity.this, "Failed to resend the OTP, Please try again!!!", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(LoginActivity.this, "Failed to resend the OTP, Please try again!!!", Toast.LENGTH_LONG).show();
                }
                // Runs after every response branch. The OTP dialog itself stays up except on
                // success.
                if (dialogHandler != null) {
                    dialogHandler.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<OTPUserResponse> call, Throwable t) {
                // Network-level failures close the progress dialog but leave the OTP dialog open
                // for retry.
                if (dialogHandler != null) {
                    dialogHandler.dismissDialog();
                }
                Toast.makeText(LoginActivity.this, "OTP verification failed, Please try again!!", Toast.LENGTH_LONG).show();
            }
        });
    }
}

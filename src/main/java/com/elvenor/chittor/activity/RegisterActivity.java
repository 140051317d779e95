package com.elvenor.chittor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvenor.chittor.R;
import com.elvenor.chittor.model.OTPResendRequest;
import com.elvenor.chittor.model.OTPUserRequest;
import com.elvenor.chittor.model.OTPUserResponse;
import com.elvenor.chittor.model.RSUserRegister;
import com.elvenor.chittor.model.RSUserResponse;
import com.elvenor.chittor.util.APIRetrofitClient;
import com.elvenor.chittor.util.APIRetrofitInterface;
import com.elvenor.chittor.util.DialogHandler;
import com.elvenor.chittor.util.NetworkConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RegisterActivity.java
 * Activity to handle registration of new users.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.licenceNmbrLyt)
    public TextInputLayout licenceNmbrLyt;
    @BindView(R.id.vehicleNmbrLyt)
    public TextInputLayout vehicleNmbrLyt;
    @BindView(R.id.mobileNmbrLyt)
    public TextInputLayout mobileNmbrLyt;
    @BindView(R.id.nameLyt)
    public TextInputLayout nameLyt;
    @BindView(R.id.nearestTownTxt)
    public TextView nearestTownTxt;
    @BindView(R.id.townSpinner)
    public Spinner townSpinner;
    @BindView(R.id.registerBtn)
    public Button registerBtn;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbarLogoImg)
    public ImageView toolbarLogoImg;
    @BindView(R.id.toolbarTitleTxt)
    public TextView toolbarTitleTxt;
    @BindView(R.id.registerTitleTxt)
    public TextView registerTitleTxt;
    @BindView(R.id.nameEdtTxt)
    public EditText nameEdtTxt;
    @BindView(R.id.licenceNmbrEdtTxt)
    public EditText licenceNmbrEdtTxt;
    @BindView(R.id.PhoneNmberEdtTxt)
    public EditText PhoneNmberEdtTxt;
    @BindView(R.id.vehicleNmbrEdtTxt)
    public EditText vehicleNmbrEdtTxt;
    @BindView(R.id.spinnerErrorTxt)
    public TextView spinnerErrorTxt;
    @BindView(R.id.footerTxt)
    public TextView footerTxt;
    private TextInputLayout otpEdtLayout;
    /**
     * Typeface to setup the fonts for the header and its values.
     */
    private Typeface typeface = null;
    /**
     * Typeface to setup the fonts for the body texts.
     */
    private Typeface typefaceBodyText = null;
    /**
     * The dialogHandler object is used to display the loading dialog.
     */
    private DialogHandler dialogHandler;
    /**
     * Retrofit interface to post and get values.
     */
    private APIRetrofitInterface retrofitInterface;
    /**
     * Unique ID value of the user.
     */
    private String uniqueID = null;

    /**
     * Method to bundle the user details and put it in the Model-class.
     *
     * @return {@link RSUserRegister}.
     */
    private RSUserRegister getUserDetails() {
        /* Build the registration model from the form. */
        RSUserRegister user = new RSUserRegister();
        user.setName(nameEdtTxt.getText().toString());
        user.setLicenceNumber(licenceNmbrEdtTxt.getText().toString());
        user.setVehicalNumber(vehicleNmbrEdtTxt.getText().toString());
        user.setMobileNumber(PhoneNmberEdtTxt.getText().toString());
        // Only reached after isFieldsValid has rejected position 0, so the placeholder entry is
        // never sent as the location.
        user.setLocation(townSpinner.getSelectedItem().toString());
        return user;
    }

    /**
     * Method that checks whether the fields are valid or not.
     * Sends the registration if the fields are valid and the network is available.
     */
    private void registerUser() {
        if (isFieldsValid()) {
            if (NetworkConnection.isNetworkConnected(this)) {
                // A new loading dialog is stored in the shared field for every request; the
                // callbacks dismiss whichever one the field holds when they complete.
                dialogHandler = new DialogHandler(this);
                dialogHandler.displayDialog("");
                saveUserToDatabase();
            } else {
                Toast.makeText(this, "Network connection not available", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Method to set the click listeners to the UI elements.
     */
    private void setOnclickListeners() {
        registerBtn.setOnClickListener(this);
        townSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder entry of R.array.nearestTowns, so the label is
                // shown only once a real town is chosen. Because this listener is registered in
                // onCreate before the adapter is set, the spinner's initial selection also passes
                // through here.
                if (position == 0) {
                    nearestTownTxt.setVisibility(View.GONE);
                } else {
                    nearestTownTxt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Method to setup the typeface values.
     */
    private void setTypeface() {
        // Asset paths are case-sensitive and must match the files exactly, including the
        // upper-case extension here; a missing font makes createFromAsset throw while the activity
        // is being created.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/gotham_bold.TTF");
        registerBtn.setTypeface(typeface);
        toolbarTitleTxt.setTypeface(typeface);
        registerTitleTxt.setTypeface(typeface);
        footerTxt.setTypeface(typeface);
        // This body typeface is kept in a field because showOTPDialogue reuses it and the bold one
        // for the OTP dialog's texts and buttons.
        typefaceBodyText = Typeface.createFromAsset(getAssets(), "fonts/SegoeUIRegular.ttf");
        licenceNmbrLyt.setTypeface(typefaceBodyText);
        licenceNmbrEdtTxt.setTypeface(typefaceBodyText);
        nameLyt.setTypeface(typefaceBodyText);
        vehicleNmbrLyt.setTypeface(typefaceBodyText);
        vehicleNmbrEdtTxt.setTypeface(typefaceBodyText);
        mobileNmbrLyt.setTypeface(typefaceBodyText);
        PhoneNmberEdtTxt.setTypeface(typefaceBodyText);
        nearestTownTxt.setTypeface(typefaceBodyText);
        nameEdtTxt.setTypeface(typefaceBodyText);
    }

    /**
     * Method to setup the toolbar.
     */
    private void setUpToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Method to check whether the field values are valid or not.
     *
     * @return boolean type value.
     */
    public boolean isFieldsValid() {
        // All checks run even after one fails, so every invalid field shows its own error in a
        // single tap instead of only the first.
        boolean flag = true;
        /* Handle the name field. */
        if (TextUtils.isEmpty(nameEdtTxt.getText())) {
            nameLyt.setErrorEnabled(true);
            nameLyt.setError(" Name cant't be empty.");
            flag = false;
        } else {
            // Clearing the error removes a message left by an earlier failed attempt.
            nameLyt.setError(null);
        }
        /* Handle the Vehicle number field. */
        if (TextUtils.isEmpty(vehicleNmbrEdtTxt.getText())) {
            vehicleNmbrLyt.setErrorEnabled(true);
            vehicleNmbrLyt.setError("Vehicle number cant't be empty.");
            flag = false;
        } else {
            vehicleNmbrLyt.setError(null);
        }
        /* Handle the mobile number field. */
        if (TextUtils.isEmpty(PhoneNmberEdtTxt.getText())) {
            mobileNmbrLyt.setErrorEnabled(true);
            mobileNmbrLyt.setError("Mobile number cant't be empty.");
            flag = false;
        } else {
            // Only the length is checked: "98765" (5 characters) fails, while any entry of 10 or
            // more characters passes.
            if (PhoneNmberEdtTxt.getText().toString().length() < 10) {
                mobileNmbrLyt.setErrorEnabled(true);
                mobileNmbrLyt.setError("Mobile number is not valid.");
                flag = false;
            } else {
                mobileNmbrLyt.setError(null);
            }
        }
        /* Handle the spinner value. */
        if (townSpinner.getSelectedItemPosition() == 0) {
            spinnerErrorTxt.setVisibility(View.VISIBLE);
            spinnerErrorTxt.setText("Nearest town is required.");
            flag = false;
        } else {
            spinnerErrorTxt.setText(null);
            spinnerErrorTxt.setVisibility(View.GONE);
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        // Back always opens HomeActivity and finishes this screen instead of returning through the
        // back stack.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        // The transition override has to follow startActivity directly to apply to this switch.
        overridePendingTransition(R.anim.translate_right_2, R.anim.translate_left_2);
        finish();
    }

    @Override
    public void onClick(View clickedView) {
        // Only registerBtn uses this activity as its click listener; the OTP dialog buttons have
        // their own listeners.
        switch (clickedView.getId()) {
            case R.id.registerBtn:
                registerUser();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind runs, since every @BindView field is
        // looked up in this content view.
        setContentView(R.layout.activity_register);
        /* Bind the views using ButterKnife. */
        ButterKnife.bind(this);
        /* Setup the toolbar. */
        setUpToolbar();
        /* Set the click listeners to the elements. */
        setOnclickListeners();
        /* Setup the spinner values. */
        setSpinnerValues();
        /* Set the typeface values to the UI elements. */
        setTypeface();
    }

    /**
     * Method that actually post the request and resend the OTP to the user.
     *
     * @param otpEdtTxt  EditText element to give the OTP.
     * @param userDetail Contains the user details.
     * @param dialog     The OTP dialog.
     */
    public void resendOTP(EditText otpEdtTxt, OTPUserRequest userDetail, Dialog dialog) {
        OTPResendRequest resendRequest = new OTPResendRequest();
        resendRequest.setUserID(userDetail.getUserID());
        // retrofitInterface is assigned in saveUserToDatabase. This method is reached only from
        // the OTP dialog, which is opened only from that method's response, so the field is
        // already set here.
        Call<OTPUserResponse> call = retrofitInterface.resendOTP(resendRequest);
        call.enqueue(new Callback<OTPUserResponse>() {
            @Override
            public void onResponse(Call<OTPUserResponse> call, final Response<OTPUserResponse> response) {
                /* Error responses carry no body, so they go straight to the status code checks. */
                if (response.body() == null || response.body().getMessage() != null) {
                    if (response.code() == 200 && response.body() != null) {
                        // The match ignores case, so "Success" and "SUCCESS" count the same.
                        if (response.body().getMessage().equalsIgnoreCase("Success")) {
                            Toast.makeText(RegisterActivity.this, "Successfully sent OTP to the registered mobile number", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(RegisterActivity.this, "Failed to send OTP, Please try again!!", Toast.LENGTH_LONG).show();
                        }
                    } else if (response.code() == 404) {
                        Toast.makeText(RegisterActivity.this, "Error 404, Requested resource not found.", Toast.LENGTH_LONG).show();
                    } else if (response.code() == 400) {
                        Toast.makeText(RegisterActivity.this, "Error 400, Bad Request..", Toast.LENGTH_LONG).show();
                    } else if (response.code() == 500) {
                        Toast.makeText(RegisterActivity.this, "Error, Server not responding", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(RegisterActivity.this, "Failed to verify the OTP, Please try again!!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A response with a body but no message ends here.
                    Toast.makeText(RegisterActivity.this, "Failed to verify the OTP, Please try again!!!", Toast.LENGTH_LONG).show();
                }
                /* Dismiss the loading dialogue. */
                if (dialogHandler != null) {
                    dialogHandler.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<OTPUserResponse> call, Throwable t) {
                /* Dismiss the loading dialogue. */
                if (dialogHandler != null) {
                    dialogHandler.dismissDialog();
                }
                Toast.makeText(RegisterActivity.this, "Failed to send OTP, Please try again!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Method to save the user details to database.
     */
    public void saveUserToDatabase() {
        /* Create the Retrofit interface. */
        retrofitInterface = APIRetrofitClient.getRetrofitClient().create(APIRetrofitInterface.class);
        /* Get the value from the registration page. */
        RSUserRegister registrationDetails = getUserDetails();
        /* Send the user details to backend API for registration */
        Call<RSUserResponse> call = retrofitInterface.registerUser(registrationDetails);
        call.enqueue(new Callback<RSUserResponse>() {
            @Override
            public void onResponse(Call<RSUserResponse> call, Response<RSUserResponse> response) {
                /* Error responses carry no body, so they go straight to the status code checks. */
                if (response.body() == null || response.body().getMessage() != null) {
                    /* A 200 with a body is a valid one; an empty 200 is told as a failure below. */
                    if (response.code() == 200 && response.body() != null) {
                        /* Get the response message. */
                        RSUserResponse rsResponse = response.body();
                        // Kept in a field before the message is checked, because verifyOTP's
                        // success text shows it after a later, separate request; if the server
                        // omits it, the text reads "null".
                        uniqueID = rsResponse.getUniqueID();
                        if (rsResponse.getMessage().equalsIgnoreCase("Success")) {
                            OTPUserRequest otpUser = new OTPUserRequest();
                            // The user ID from this response is what both verifyOTP and resendOTP
                            // send back to identify the user.
                            otpUser.setUserID(response.body().getUserID());
                            otpUser.setOTPValue(response.body().getOTPValue());
                            showOTPDialogue(otpUser);
                        } else if (rsResponse.getMessage().equalsIgnoreCase("Already Registered")) {
                            Toast.makeText(RegisterActivity.this, "Already registered.", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(RegisterActivity.this, "Failed to register, Please try again!", Toast.LENGTH_LONG).show();
                        }
                    } else if (response.code() == 404) {
                        Toast.makeText(RegisterActivity.this, "Error 404, Requested resource not found.", Toast.LENGTH_LONG).show();
                    } else if (response.code() == 400) {
                        Toast.makeText(RegisterActivity.this, "Error 400, Bad Request..", Toast.LENGTH_LONG).show();
                    } else if (response.code() == 500) {
                        Toast.makeText(RegisterActivity.this, "Error, Server not responding", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(RegisterActivity.this, "Failed to register, Please try again!!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(RegisterActivity.this, "Failed to register, Please try again!!!", Toast.LENGTH_LONG).show();
                }
                /* Dismiss the loading dialogue. */
                if (dialogHandler != null) {
                    dialogHandler.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<RSUserResponse> call, Throwable t) {
                /* Dismiss the loading dialogue. */
                if (dialogHandler != null) {
                    dialogHandler.dismissDialog();
                }
                // The loading dialog is dismissed first so it does not stay on screen behind the
                // error toast.
                Toast.makeText(RegisterActivity.this, "Failed to register, Please try again!!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Method to set the spinner values.
     */
    public void setSpinnerValues() {
        /* Array to contain the spinner values. */
        String[] values = getResources().getStringArray(R.array.nearestTowns);
        // Rows use the custom item layout in the closed spinner, while the drop-down list uses the
        // support layout set next.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>
                (this, R.layout.custom_spinner_item_view, values);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        townSpinner.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Method to show the custom OTP dialogue after successful registration of user.
     *
     * @param userDetail Contains the user details.
     */
    public void showOTPDialogue(final OTPUserRequest userDetail) {
        final Dialog dialog = new Dialog(this, R.style.dialog_theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The user can close the OTP dialog with back, which leaves this activity on the
        // registration form without verifying.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_otp_dialogue);
        TextView verifyOTPDialogTitleTxt = dialog.findViewById(R.id.verifyOTPDialogTitleTxt);
        TextView dialogSubTxt = dialog.findViewById(R.id.dialogSubTxt);
        final EditText OTPEdtTxt = dialog.findViewById(R.id.OTPEdtTxt);
        // Kept in a field and replaced each time the OTP dialog opens, so it always refers to the
        // dialog that is currently showing.
        otpEdtLayout = dialog.findViewById(R.id.otpEdtLayout);
        Button resendOTPBtn = dialog.findViewById(R.id.resendOTPBtn);
        Button verifyOTPBtn = dialog.findViewById(R.id.verifyOTPBtn);
        verifyOTPDialogTitleTxt.setTypeface(typefaceBodyText);
        dialogSubTxt.setTypeface(typefaceBodyText);
        OTPEdtTxt.setTypeface(typefaceBodyText);
        resendOTPBtn.setTypeface(typeface);
        verifyOTPBtn.setTypeface(typeface);
        dialog.show();
        /* Listener for the verify button. */
        verifyOTPBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty OTP is stopped here with an inline error and no request is made.
                if (!TextUtils.isEmpty(OTPEdtTxt.getText())) {
                    if (NetworkConnection.isNetworkConnected(RegisterActivity.this)) {
                        dialogHandler = new DialogHandler(RegisterActivity.this);
                        dialogHandler.displayDialog("");
                        verifyOTP(OTPEdtTxt, userDetail, dialog);
                    } else {
                        Toast.makeText(RegisterActivity.this, "Network connection not available", Toast.LENGTH_LONG).show();
                    }
                } else {
                    otpEdtLayout.setErrorEnabled(true);
                    otpEdtLayout.setError("OTP Can't be empty");
                }
            }
        });
        /* Listener for the resend button. */
        resendOTPBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkConnection.isNetworkConnected(RegisterActivity.this)) {
                    // Resend does not check the OTP box, since it only needs the user ID.
                    dialogHandler = new DialogHandler(RegisterActivity.this);
                    dialogHandler.displayDialog("");
                    resendOTP(OTPEdtTxt, userDetail, dialog);
                } else {
                    Toast.makeText(RegisterActivity.this, "Network connection not available", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Method that actually post the OTP and verifies the OTP.
     *
     * @param otpEdtTxt  EditText element to give the OTP.
     * @param userDetail Contains the user details.
     * @param dialog     The OTP dialog.
     */
    public void verifyOTP(EditText otpEdtTxt, OTPUserRequest userDetail, final Dialog dialog) {
        String passedOTP = otpEdtTxt.getText().toString();
        OTPUserRequest otpRequest = new OTPUserRequest();
        // The typed OTP is sent as entered, with no format or length check.
        otpRequest.setOTPValue(passedOTP);
        otpRequest.setUserID(userDetail.getUserID());
        Call<OTPUserResponse> call = retrofitInterface.verifyOTP(otpRequest);
        call.enqueue(new Callback<OTPUserResponse>() {
            @Override
            public void onResponse(Call<OTPUserResponse> call, final Response<OTPUserResponse> response) {
                /* Error responses carry no body, so they go straight to the status code checks. */
                if (response.body() == null || response.body().getMessage() != null) {
                    /* A 200 with a body is a valid one; an empty 200 is told as a failure below. */
                    if (response.code() == 200 && response.body() != null) {
                        /* Get the response message. */
                        OTPUserResponse otpResponse = response.body();
                        if (otpResponse.getMessage().equalsIgnoreCase("Success")) {
                            // The OTP dialog is dismissed before the activity finishes so its
                            // window is not left attached to a destroyed activity.
                            dialog.dismiss();
                            String successMessage = String.format("You have successfully registered and your registration number is %s. Please save this for further Weekly Awareness programmes.", uniqueID);
                            Toast.makeText(RegisterActivity.this, successMessage, Toast.LENGTH_LONG).show();
                            Intent fromRegisterToHomeIntent = new Intent(RegisterActivity.this, HomeActivity.class);
                            startActivity(fromRegisterToHomeIntent);
                            // Uses the _1 animations, while onBackPressed uses the _2 pair for its
                            // move to HomeActivity.
                            overridePendingTransition(R.anim.translate_right_1, R.anim.translate_left_1);
                            finish();
                        } else if (otpResponse.getMessage().equalsIgnoreCase("OTP Failed")) {
                            Toast.makeText(RegisterActivity.this, "Invalid OTP, Please give us valid OTP.", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(RegisterActivity.this, "OTP verification failed, Please try again!!", Toast.LENGTH_LONG).show();
                        }
                    } else if (response.code() == 404) {
                        Toast.makeText(RegisterActivity.this, "Error 404, Requested resource not found.", Toast.LENGTH_LONG).show();
                    } else if (response.code() == 400) {
                        Toast.makeText(RegisterActivity.this, "Error 400, Bad Request..", Toast.LENGTH_LONG).show();
                    } else if (response.code() == 500) {
                        Toast.makeText(RegisterActivity.this, "Error, Server not responding", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(RegisterActivity.this, "Failed to resend the OTP, Please try again!!!", Toast.LENGTH_LONG).show();
                    }
                }
                /* Dismiss the loading dialogue. */
                if (dialogHandler != null) {
                    dialogHandler.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<OTPUserResponse> call, Throwable t) {
                /* Dismiss the loading dialogue. */
                if (dialogHandler != null) {
                    dialogHandler.dismissDialog();
                }
                Toast.makeText(RegisterActivity.this, "Failed to resend the OTP, Please try again!!!", Toast.LENGTH_LONG).show();
            }
        });
    }
}

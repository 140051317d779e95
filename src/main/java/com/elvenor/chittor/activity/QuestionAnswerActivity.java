/*
 * Shows one multiple-choice question fetched through Retrofit and colours the option the user
 * picks. Each onResume runs loadQuestion, which checks the network, shows a dialog and enqueues
 * the call. A response whose message is "Success" goes to setQuestionsToView, which resets the
 * four radio buttons, fills in their text and attaches a listener that acts only once. The first
 * pick locks every option and marks it with the answer background if its text matches the correct
 * answer, ignoring case; otherwise it gets the error background and the matching option gets the
 * answer background. Submitting moves on to HomeActivity only once some option is checked, right
 * or wrong.
 */
package com.elvenor.chittor.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvenor.chittor.R;
import com.elvenor.chittor.model.QuestionAnswerResponse;
import com.elvenor.chittor.util.APIRetrofitClient;
import com.elvenor.chittor.util.APIRetrofitInterface;
import com.elvenor.chittor.util.DialogHandler;
import com.elvenor.chittor.util.NetworkConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QuestionAnswerActivity extends AppCompatActivity {
    @BindView(R.id.toolbarTitleTxt)
    public TextView toolTitleTxt;

    @BindView(R.id.questionTxtId)
    public TextView questionTxtId;

    @BindView(R.id.radioGroupId)
    public RadioGroup radioGroupId;

    @BindView(R.id.radioBtn1)
    public RadioButton radioBtn1;

    @BindView(R.id.radioBtn2)
    public RadioButton radioBtn2;

    @BindView(R.id.radioBtn3)
    public RadioButton radioBtn3;

    @BindView(R.id.radioBtn4)
    public RadioButton radioBtn4;

    @BindView(R.id.submitBtn)
    public Button submitBtn;

    /**
     * A new handler is made on each loadQuestion call that finds a network, and it is null before
     * that, which is why both callbacks check it before dismissing.
     */
    private DialogHandler dialogHandler;
    /**
     * Set from the body of a response that has code 200, and null until one arrives.
     */
    QuestionAnswerResponse respoModel = null;

    /**
     * Locks the options so the first choice cannot be changed; enableRadioButtons undoes this when
     * the next question is shown.
     */
    private void disableRadioButtons(){
        radioBtn1.setEnabled(false);
        radioBtn2.setEnabled(false);
        radioBtn3.setEnabled(false);
        radioBtn4.setEnabled(false);
    }

    private void enableRadioButtons(){
        radioBtn1.setEnabled(true);
        radioBtn2.setEnabled(true);
        radioBtn3.setEnabled(true);
        radioBtn4.setEnabled(true);
    }

    /**
     * Without a connection this only shows a toast and leaves the current question on screen. With
     * one, the request runs asynchronously and the views change later, inside the callbacks.
     */
    private void loadQuestion() {
        if (NetworkConnection.isNetworkConnected(this)) {
            dialogHandler = new DialogHandler(this);
            dialogHandler.displayDialog("");

            Retrofit retrofit = APIRetrofitClient.getRetrofitClient();
            APIRetrofitInterface apiService = retrofit.create(APIRetrofitInterface.class);

            Call<QuestionAnswerResponse> call = apiService.fetchQuestion();

            call.enqueue(new Callback<QuestionAnswerResponse>() {
                @Override
                public void onResponse(final Call<QuestionAnswerResponse> call, final Response<QuestionAnswerResponse> response) {
                    if (response.body() != null) {
                        // Only a response with a body and code 200 reaches the message checks; a
                        // body with any other code shows no toast, but the dialog below is still
                        // dismissed.
                        if (response.code() == 200) {
                            respoModel = response.body();
                            if (respoModel.getMessage() != null) {
                                // Only a "Success" answer carries a question to show and judge.
                                if (respoModel.getMessage().equalsIgnoreCase("Success")) {
                                    setQuestionsToView(respoModel);
                                } else if (respoModel.getMessage().equalsIgnoreCase("No Results Found")) {
                                    Toast.makeText(QuestionAnswerActivity.this, "No user details found. Please search again! ", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(QuestionAnswerActivity.this, "No user details found. Please search again! ", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                // A null message falls back to a toast chosen by status code.
                                if (response.code() == 404) {
                                    Toast.makeText(QuestionAnswerActivity.this, "Error 404, Requested resource not found.", Toast.LENGTH_LONG).show();
                                } else if (response.code() == 400) {
                                    Toast.makeText(QuestionAnswerActivity.this, "Error 400, Bad Request..", Toast.LENGTH_LONG).show();
                                } else if (response.code() == 500) {
                                    Toast.makeText(QuestionAnswerActivity.this, "Error, Server not responding", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(QuestionAnswerActivity.this, "No user details found. Please search again! ", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } else {
                        Toast.makeText(QuestionAnswerActivity.this, "No user details found. Please search again! ", Toast.LENGTH_LONG).show();
                    }
                    // The dialog is dismissed on every response path, and by onFailure too.
                    if (dialogHandler != null)
                        dialogHandler.dismissDialog();
                }

                @Override
                public void onFailure(final Call<QuestionAnswerResponse> call, final Throwable t) {
                    // Dismissed before the toast so the dialog never stays up after a failed call.
                    if (dialogHandler != null)
                        dialogHandler.dismissDialog();
                    Toast.makeText(QuestionAnswerActivity.this, "Failed to load question, Please try again!", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toast.makeText(this, "Network connection not available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Puts every option back on the default background, clearing the answer or error colouring
     * left by an earlier pick.
     */
    private void invalidateBackgrounds(){
        radioBtn1.setBackground(getResources().getDrawable(R.drawable.custom_radio_button_default_bg));
        radioBtn2.setBackground(getResources().getDrawable(R.drawable.custom_radio_button_default_bg));
        radioBtn3.setBackground(getResources().getDrawable(R.drawable.custom_radio_button_default_bg));
        radioBtn4.setBackground(getResources().getDrawable(R.drawable.custom_radio_button_default_bg));
    }

    private void setOnclickListeners() {
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

    }

    /**
     * Unchecks and re-enables all options before the new text goes in, so a reload after an
     * earlier answer starts from a blank state. The listener is attached only after these resets.
     */
    private void setQuestionsToView(QuestionAnswerResponse mModel){
        radioBtn1.setChecked(false);
        radioBtn2.setChecked(false);
        radioBtn3.setChecked(false);
        radioBtn4.setChecked(false);

        invalidateBackgrounds();
        enableRadioButtons();
        questionTxtId.setText(mModel.getQuestion());
        radioBtn1.setText(mModel.getOptionA());
        radioBtn2.setText(mModel.getOptionB());
        radioBtn3.setText(mModel.getOptionC());
        radioBtn4.setText(mModel.getOptionD());

        radioGroupId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                invalidateBackgrounds();
                disableRadioButtons();
                RadioButton selectedRadioButton = null;
                // Any id other than the four buttons, including -1 when nothing is checked, leaves
                // selectedRadioButton null and skips all colouring.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radioBtn1:
                        selectedRadioButton = radioBtn1;
                        break;
                    case R.id.radioBtn2:
                        selectedRadioButton = radioBtn2;
                        break;
                    case R.id.radioBtn3:
                        selectedRadioButton = radioBtn3;
                        break;
                    case R.id.radioBtn4:
                        selectedRadioButton = radioBtn4;
                        break;
                }

                if (selectedRadioButton != null) {
                    String selectedBtnTxt = selectedRadioButton.getText().toString();
                    // The correct answer is trimmed but the button text is not, and case is
                    // ignored. For example, " Paris " trims to "Paris" and matches a button whose
                    // text is "paris".
                    if(mModel.getCorrectAnswer().trim().equalsIgnoreCase(selectedBtnTxt)) {
                        selectedRadioButton.setBackground(getResources().getDrawable(R.drawable.custom_radio_button_answer_bg));
                    }else {
                        selectedRadioButton.setBackground(getResources().getDrawable(R.drawable.custom_radio_button_error_bg));

                        // Here the option texts are trimmed too, so a wrong pick can still find
                        // the right option when its text has spaces around it. Only the first
                        // matching option in the else-if chain is marked.
                        String option1Txt = radioBtn1.getText().toString().trim();
                        String option2Txt = radioBtn2.getText().toString().trim();
                        String option3Txt = radioBtn3.getText().toString().trim();
                        String option4Txt = radioBtn4.getText().toString().trim();

                        if(mModel.getCorrectAnswer().trim().equalsIgnoreCase(option1Txt)){
                            radioBtn1.setBackground(getResources().getDrawable(R.drawable.custom_radio_button_answer_bg));
                        }else if(mModel.getCorrectAnswer().trim().equalsIgnoreCase(option2Txt)){
                            radioBtn2.setBackground(getResources().getDrawable(R.drawable.custom_radio_button_answer_bg));
                        }else if(mModel.getCorrectAnswer().trim().equalsIgnoreCase(option3Txt)){
                            radioBtn3.setBackground(getResources().getDrawable(R.drawable.custom_radio_button_answer_bg));
                        }else if(mModel.getCorrectAnswer().trim().equalsIgnoreCase(option4Txt)){
                            radioBtn4.setBackground(getResources().getDrawable(R.drawable.custom_radio_button_answer_bg));
                        }
                    }


                }

                // Detaching here makes the first answer final, together with the disabled buttons.
                radioGroup.setOnCheckedChangeListener(null);
            }
        });
    }

    /**
     * Both fonts are loaded from the app's assets each time this runs.
     */
    private void setTypeface() {
        // for the toolbar title and submit button
        Typeface gothamBold = Typeface.createFromAsset(getAssets(), "fonts/gotham_bold.TTF");
        toolTitleTxt.setTypeface(gothamBold);
        submitBtn.setTypeface(gothamBold);

        Typeface segoTypeFace = Typeface.createFromAsset(getAssets(), "fonts/SegoeUIRegular.ttf");
        // for the question and its options
        questionTxtId.setTypeface(segoTypeFace);
        radioBtn1.setTypeface(segoTypeFace);
        radioBtn2.setTypeface(segoTypeFace);
        radioBtn3.setTypeface(segoTypeFace);
        radioBtn4.setTypeface(segoTypeFace);
    }

    private void setUpToolbar() {
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
    }

    /**
     * ButterKnife must bind before setTypeface and setOnclickListeners, since both use the bound
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer);
        ButterKnife.bind(this);
        setUpToolbar();
        setTypeface();
        setOnclickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches a new question each time the activity returns to the foreground, which replaces
        // the one on screen and resets any colouring.
        loadQuestion();
    }

    /**
     * Only checks that some option is checked, not that it is correct. CLEAR_TOP closes activities
     * above an existing HomeActivity in the task, and finish() removes this screen.
     */
    public void submit() {
        if (radioBtn1.isChecked() || radioBtn2.isChecked() || radioBtn3.isChecked() || radioBtn4.isChecked()) {
            Toast.makeText(this, "Thanks for undergoing quiz.", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(QuestionAnswerActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, "please select atleast one of the option as answer.", Toast.LENGTH_LONG).show();
        }
    }

}

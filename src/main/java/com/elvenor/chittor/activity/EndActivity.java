/*
 * Shows the closing screen of the weekly awareness flow and, when the end button is tapped, posts
 * the stored user id to the slogan-submission endpoint. onCreate binds the views, then wires the
 * click listener, fonts and the SharedPreferences handle, and submit reads that handle. A reply
 * with message "Success" records the read flag through UserManager and restarts the task at
 * HomeActivity; every other outcome only shows a toast. Back goes to SlogansActivity with a count
 * extra, and the logout menu item clears the task back to HomeActivity.
 */
package com.elvenor.chittor.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvenor.chittor.R;
import com.elvenor.chittor.model.RequestSubmitSlogan;
import com.elvenor.chittor.model.ResponseSubmitSlogan;
import com.elvenor.chittor.util.APIRetrofitClient;
import com.elvenor.chittor.util.APIRetrofitInterface;
import com.elvenor.chittor.util.DialogHandler;
import com.elvenor.chittor.util.NetworkConnection;
import com.elvenor.chittor.util.UserManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EndActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbarTitleTxt)
    public TextView toolbarTitleTxt;

    @BindView(R.id.happyJourneyTxt)
    public TextView happyJourneyTxt;
    @BindView(R.id.waitFamilyTxt)
    public TextView waitFamilyTxt;
    @BindView(R.id.footerTxt)
    public TextView footerTxt;
    @BindView(R.id.endBtn)
    public Button endBtn;
    @BindView(R.id.policeDeptNameTxt)
    public TextView policeDeptNameTxt;

    /**
     * Both fonts are loaded and applied only inside setTypeface; keeping them as fields does not
     * change how they are used.
     */
    private Typeface  typefaceBodyText = null,typeface = null;
    /**
     * Handle on the "SpCredentials" preferences, opened in setInitialValues; submit reads user_id
     * from it and hands it to UserManager, so it must be set before the end button can trigger a
     * request.
     */
    SharedPreferences spCred = null;
    private APIRetrofitInterface retrofitInterface;
    /**
     * A new handler is made on each submit, and both callbacks dismiss whichever one the field
     * holds when they run.
     */
    private DialogHandler dialogHandler;


    /**
     * CLEAR_TASK only takes effect together with NEW_TASK, and the pair removes every activity in
     * the task so HomeActivity is left alone. No stored credential is touched here.
     */
    private void logout() {
        Intent intent = new Intent(EndActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        EndActivity.this.startActivity(intent);
        overridePendingTransition(R.anim.translate_right_2, R.anim.translate_left_2);
        EndActivity.this.finish();
    }

    private void setInitialValues() {
        spCred = EndActivity.this.getSharedPreferences("SpCredentials", MODE_PRIVATE);
    }

    private void setOnclickListeners() {
        endBtn.setOnClickListener(this);
    }

    /**
     * Every bound text view and the button get the bold font except waitFamilyTxt, which gets the
     * body font.
     */
    private void setTypeface() {
        typeface = Typeface.createFromAsset(getAssets(), "fonts/gotham_bold.TTF");
        endBtn.setTypeface(typeface);
        toolbarTitleTxt.setTypeface(typeface);
        happyJourneyTxt.setTypeface(typeface);
        footerTxt.setTypeface(typeface);

        typefaceBodyText = Typeface.createFromAsset(getAssets(), "fonts/SegoeUIRegular.ttf");
        waitFamilyTxt.setTypeface(typefaceBodyText);

        policeDeptNameTxt.setTypeface(typeface);

    }

    private void setUpToolbar() {
        // setSupportActionBar is skipped when no toolbar was bound.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    private void submit() {
        // Without a connection no dialog is shown and no request is built.
        if (NetworkConnection.isNetworkConnected(EndActivity.this)) {
            dialogHandler = new DialogHandler(EndActivity.this);
            // The dialog is shown with an empty message and stays up until one of the callbacks
            // dismisses it.
            dialogHandler.displayDialog("");
            retrofitInterface = APIRetrofitClient.getRetrofitClient().create(APIRetrofitInterface.class);
            RequestSubmitSlogan requestSubmitSlogan = new RequestSubmitSlogan();
            // A missing user_id falls back to 0, and the request is still sent with that value.
            requestSubmitSlogan.setUserID(spCred.getInt("user_id", 0));

            // enqueue runs the call asynchronously; on Android, Retrofit delivers these callbacks
            // on the main thread, so they can show toasts and start activities.
            retrofitInterface.submitSlogn(requestSubmitSlogan).enqueue(new Callback<ResponseSubmitSlogan>() {
                @Override
                public void onResponse(Call<ResponseSubmitSlogan> call, Response<ResponseSubmitSlogan> response) {
                    // Error responses carry no body, so only successful ones need a message
                    if (!response.isSuccessful() || (response.body() != null && response.body().getMessage() != null)) {
                        // This branch is entered either for a non-2xx reply or for a 2xx reply
                        // whose body and message are both non-null. A 200 is a 2xx, so here
                        // getMessage is non-null. Any other 2xx, such as 201, reaches the last
                        // else instead.
                        if (response.code() == 200) {
                            // The comparison ignores case, so "SUCCESS" and "success" both count.
                            if (response.body().getMessage().equalsIgnoreCase("Success")) {
                                UserManager.savReadSlogan(spCred, true);
                                Intent intent = new Intent(EndActivity.this, HomeActivity.class);
                                // setFlags replaces any earlier flags and the two addFlags calls
                                // add to them. The resulting CLEAR_TASK with NEW_TASK empties the
                                // task before HomeActivity starts.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                EndActivity.this.startActivity(intent);
                                EndActivity.this.finish();
                                // The transition is set right after finish, so it applies to this
                                // close.
                                EndActivity.this.overridePendingTransition(R.anim.translate_right_1, R.anim.translate_left_1);
                                Toast.makeText(EndActivity.this, "Thanks for undergoing weekly awareness.", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(EndActivity.this, "Failed to submit, Please try again!", Toast.LENGTH_LONG).show();
                            }

                        } else if (response.code() == 404) {
                            Toast.makeText(EndActivity.this, "Error 404, Requested resource not found.", Toast.LENGTH_LONG).show();
                        } else if (response.code() == 400) {
                            Toast.makeText(EndActivity.this, "Error 400, Bad Request..", Toast.LENGTH_LONG).show();
                        } else if (response.code() == 500) {
                            Toast.makeText(EndActivity.this, "Error, Server not responding", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(EndActivity.this, "Failed to submit, Please try again!!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Reached for a 2xx reply whose body or message is null.
                        Toast.makeText(EndActivity.this, "Failed to submit, Please try again!!", Toast.LENGTH_LONG).show();
                    }

                    // Runs after the toast on every onResponse path, whatever the status code.
                    if (dialogHandler != null) {
                        dialogHandler.dismissDialog();
                    }
                }

                @Override
                public void onFailure(Call<ResponseSubmitSlogan> call, Throwable t) {

                    // Called when no HTTP reply was obtained, for example an I/O error or a failed
                    // conversion of the body.
                    if (dialogHandler != null) {
                        dialogHandler.dismissDialog();
                    }
                    Toast.makeText(EndActivity.this, "Failed to submit, Please try again!!", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toast.makeText(EndActivity.this, "Network connection not available", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not pop the stack. It starts SlogansActivity with a COUNT extra of 4 and then
        // finishes this screen.
        Intent intent=new Intent(EndActivity .this, SlogansActivity .class);
        intent.putExtra("COUNT",4);
        startActivity(intent);
        overridePendingTransition(R.anim.translate_right_2, R.anim.translate_left_2);
        EndActivity .this.finish();
    }

    @Override
    public void onClick(View v) {
        // endBtn is the only view that registers this listener, so the default case does nothing.
        switch (v.getId()) {
            case R.id.endBtn:
               submit();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end);
        // Binding must come first because the setup calls after it dereference the bound fields.
        ButterKnife.bind(EndActivity.this);
        setUpToolbar();
        setOnclickListeners();
        setTypeface();
        setInitialValues();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_logout:
                logout();
                break;
            default:
                break;
        }
        // The superclass result is returned for every item, including after logout.
        return super.onOptionsItemSelected(item);
    }
}

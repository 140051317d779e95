/*
 * Searches user details by a vehicle, licence or mobile number typed into one field, and lists the
 * matches. A click on the search button reaches searchUserDetails, which checks the input and the
 * network, opens a progress dialog and enqueues a Retrofit call. Its callback either passes the
 * returned user list to setUserDetailsToView, or hides the results block and shows a toast, and it
 * closes the dialog on both the response and the failure path. Views are bound in onCreate, while
 * fonts and the click listener are applied in onResume, which runs before any click and so before
 * the adapter needs the body font.
 */
package com.elvenor.chittor.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvenor.chittor.R;
import com.elvenor.chittor.adapter.UserDetailsAdapter;
import com.elvenor.chittor.model.SearchRequestModel;
import com.elvenor.chittor.model.SearchResponse;
import com.elvenor.chittor.util.APIRetrofitClient;
import com.elvenor.chittor.util.APIRetrofitInterface;
import com.elvenor.chittor.util.DialogHandler;
import com.elvenor.chittor.util.NetworkConnection;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both fonts are loaded again on every resume; typefaceBodyText is also handed to the results
     * adapter, so it must be set before a result can be shown.
     */
    private Typeface typeface = null, typefaceBodyText;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.searchResultsLyt)
    public LinearLayout searchResultsLyt;
    @BindView(R.id.searchBtn)
    public Button searchBtn;
    @BindView(R.id.searchEdtTxt)
    public EditText searchEdtTxt;
    @BindView(R.id.searchLyt)
    public TextInputLayout searchLyt;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.footerTxt)
    public TextView footerTxt;
    @BindView(R.id.registerTitleTxt)
    public TextView registerTitleTxt;
    @BindView(R.id.serachResultsTitleTxt)
    public TextView serachResultsTitleTxt;

    /**
     * A new dialog is stored here on each search, and the callbacks read the field when they run,
     * closing whatever dialog it holds at that moment.
     */
    private DialogHandler dialogHandler;
    private APIRetrofitInterface retrofitInterface;

    /**
     * Checks the query, then queries the server asynchronously; when the field is empty or no
     * network is reported, nothing is sent and the previous results stay as they were.
     */
    private void searchUserDetails() {
        if (TextUtils.isEmpty(searchEdtTxt.getText())) {
            searchLyt.setErrorEnabled(true);
            searchLyt.setError("Vehicle or Licence or Mobile Number required.");
        } else {
            searchLyt.setError(null);
            SearchRequestModel searchRequestModel = new SearchRequestModel();
            searchRequestModel.setSearchKey(searchEdtTxt.getText().toString());

            if (NetworkConnection.isNetworkConnected(this)) {
                dialogHandler = new DialogHandler(SearchActivity.this);
                dialogHandler.displayDialog("");
                // Retrofit runs the call off the main thread and delivers both callbacks on the
                // main thread, which is why they can touch views directly.
                retrofitInterface = APIRetrofitClient.getRetrofitClient().create(APIRetrofitInterface.class);

                Call<SearchResponse> call = retrofitInterface.searchUser(searchRequestModel);
                call.enqueue(new Callback<SearchResponse>() {
                    @Override
                    public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {

                        // Retrofit gives a null body for a non-2xx status, so that case hides the
                        // results and shows the no-results toast; a non-null body with a status
                        // other than 200 changes no view and only closes the dialog.
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                SearchResponse searchResponse = response.body();
                                if (searchResponse.getMessage() != null) {
                                    // The message text decides the outcome, compared without
                                    // regard to case: "Success" shows the list, and any other
                                    // non-null text hides the results block and shows the same
                                    // no-results toast.
                                    if (searchResponse.getMessage().equalsIgnoreCase("Success")) {
                                        List userDetails = searchResponse.getUserList();
                                        setUserDetailsToView(userDetails);
                                    } else if (searchResponse.getMessage().equalsIgnoreCase("No Results Found")) {
                                        searchResultsLyt.setVisibility(View.GONE);
                                        Toast.makeText(SearchActivity.this, "No user details found. Please search again! ",
                                                Toast.LENGTH_LONG).show();
                                    } else {
                                        searchResultsLyt.setVisibility(View.GONE);
                                        Toast.makeText(SearchActivity.this, "No user details found. Please search again! ",
                                                Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    if (response.code() == 404)
                                        Toast.makeText(SearchActivity.this, "Error 404, Requested resource not found.", Toast.LENGTH_LONG).show();
                                    else if (response.code() == 400)
                                        Toast.makeText(SearchActivity.this, "Error 400, Bad Request..", Toast.LENGTH_LONG).show();
                                    else if (response.code() == 500)
                                        Toast.makeText(SearchActivity.this, "Error, Server not responding", Toast.LENGTH_LONG).show();
                                    else
                                        Toast.makeText(SearchActivity.this, "No user details found. Please search again! ", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            searchResultsLyt.setVisibility(View.GONE);
                            Toast.makeText(SearchActivity.this, "No user details found. Please search again! ",
                                    Toast.LENGTH_LONG).show();
                        }

                        if (dialogHandler != null) {
                            dialogHandler.dismissDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchResponse> call, Throwable t) {
                        // On a transport failure the dialog is closed and the results of an
                        // earlier search are hidden, so they are not taken for this one.
                        if (dialogHandler != null) {
                            dialogHandler.dismissDialog();
                        }
                        searchResultsLyt.setVisibility(View.GONE);
                        Toast.makeText(SearchActivity.this, "Failed to search, Please try again!", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                Toast.makeText(this, "Network connection not available", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void setOnclickListeners() {
        searchBtn.setOnClickListener(this);
    }

    private void setTypeface() {
        typeface = Typeface.createFromAsset(this.getAssets(), "fonts/gotham_bold.TTF");
        searchBtn.setTypeface(typeface);
        registerTitleTxt.setTypeface(typeface);
        footerTxt.setTypeface(typeface);
        serachResultsTitleTxt.setTypeface(typeface);

        typefaceBodyText = Typeface.createFromAsset(this.getAssets(), "fonts/SegoeUIRegular.ttf");
        searchLyt.setTypeface(typefaceBodyText);
    }

    private void setUpToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Shows the results block and replaces any earlier adapter, so the list reflects the latest
     * successful search; the raw list goes straight to the adapter together with the body font.
     */
    private void setUserDetailsToView(List userDetails) {
        searchResultsLyt.setVisibility(View.VISIBLE);
        UserDetailsAdapter userDetailsAdapter = new UserDetailsAdapter(this, typefaceBodyText, userDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(userDetailsAdapter);
        // Turns off nested scrolling for the list, so it does not take part in the scrolling of a
        // surrounding scroll container.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Back starts HomeActivity with the task cleared, so Home becomes the sole activity of a new
     * task, and then this screen finishes with a slide transition.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.translate_right_2, R.anim.translate_left_2);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before setUpToolbar and every later use of the view fields, which stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        setUpToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the listener and fonts are applied again each time; setting the
        // same listener again changes nothing.
        setOnclickListeners();
        setTypeface();
    }

    @Override
    public void onClick(View view) {
        // Only the search button is registered with this listener, and any other id does nothing.
        switch (view.getId()) {
            case R.id.searchBtn:
                searchUserDetails();
                break;
        }
    }
}

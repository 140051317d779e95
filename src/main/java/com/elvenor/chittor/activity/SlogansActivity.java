/*
 * Shows a sequence of slogan images, one for each numbered screen from 1 to 4, each downloaded
 * from a server and scaled to the display width. onCreate binds views, applies fonts, writes
 * today's date and reads the starting screen from the launching intent, which triggers the first
 * download. The previous and next buttons move count by one, update the screen label and button
 * visibility, and download the matching slogan; pressing next on the last screen opens EndActivity
 * and finishes. Back is ignored, and the logout menu item returns to LoginActivity.
 */
package com.elvenor.chittor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvenor.chittor.R;
import com.elvenor.chittor.util.APIRetrofitClient;
import com.elvenor.chittor.util.APIRetrofitInterface;
import com.elvenor.chittor.util.DialogHandler;
import com.elvenor.chittor.util.NetworkConnection;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlogansActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbarTitleTxt)
    public TextView toolbarTitleTxt;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.previousBtn)
    public Button previousBtn;
    @BindView(R.id.nextBtn)
    public Button nextBtn;
    @BindView(R.id.sloganImg)
    public ImageView sloganImg;
    @BindView(R.id.screenTxt)
    public TextView screenTxt;
    @BindView(R.id.dateTxt)
    public TextView dateTxt;
    @BindView(R.id.footerTxt)
    public TextView footerTxt;

    private DialogHandler dialogHandler;
    /**
     * count is the 1-based number of the slogan on screen and is also the SloganID sent to the
     * server; sloganLength is the number of the last screen.
     */
    private int count = 1, sloganLength = 4;

    /**
     * Resets the image to a placeholder, shows a progress dialog and fetches the image for the
     * given id; both callbacks close the dialog, and any failure leaves the placeholder in place
     * with a toast.
     */
    private void downloadSloganImage(int sloganCount) {
        if (NetworkConnection.isNetworkConnected(this)) {
            // The base address can be overridden with the slogans.url system property; for
            // sloganCount 3 the query ends in SloganID=3.
            String serviceURL = System.getProperty("slogans.url", "http://www.slogans.example/") + "/api/APISERVICE/sloganImage?SloganID=" + sloganCount;
            dialogHandler = new DialogHandler(this);
            dialogHandler.displayDialog("");

            // Held in a final local so the callback can use it: five pixels narrower than the
            // display, so a 1080-pixel-wide display gives 1075.
            final int MAX_WIDTH = getWindowManager().getDefaultDisplay().getWidth() - 5;

            APIRetrofitInterface retrofitInterface = APIRetrofitClient.getRetrofitClient().create(APIRetrofitInterface.class);
            Call<ResponseBody> call = retrofitInterface.fetchSloganImage(serviceURL);

            // The old slogan is replaced before the request, so it is not shown while the new one
            // loads.
            sloganImg.setImageResource(R.drawable.ic_slogan_placeholder);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (dialogHandler != null) {
                        dialogHandler.dismissDialog();
                    }

                    // A body that is no image decodes to null and is told like a missing one.
                    Bitmap bmp = response != null && response.body() != null ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                    if (bmp != null) {
                        // The image is stretched to MAX_WIDTH by a fixed 275 pixels, with
                        // filtering on and without keeping its aspect ratio.
                        bmp = Bitmap.createScaledBitmap(bmp, MAX_WIDTH, 275, true);
                        sloganImg.setImageBitmap(bmp);
                    } else {
                        Toast.makeText(SlogansActivity.this, "Failed to load slogan, Please try again!", Toast.LENGTH_LONG).show();
                        sloganImg.setImageResource(R.drawable.ic_slogan_placeholder);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (dialogHandler != null) {
                        dialogHandler.dismissDialog();
                    }

                    sloganImg.setImageResource(R.drawable.ic_slogan_placeholder);
                    Toast.makeText(SlogansActivity.this, "Failed to load slogan, Please try again!", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toast.makeText(this, "Network connection not available", Toast.LENGTH_LONG).show();
        }
    }

    private void logout() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.translate_right_2, R.anim.translate_left_2);
        finish();
    }

    /**
     * Reads COUNT from the intent, defaulting to 1. Only when it equals the last screen is the
     * label set and the previous button shown; otherwise the previous button is hidden and the
     * label keeps its layout text.
     */
    private void setInitialValues() {
        Intent intent = getIntent();
        if (intent != null) {
            count = intent.getIntExtra("COUNT", 1);

            if (count == sloganLength) {
                screenTxt.setText("Screen " + count);
                previousBtn.setVisibility(View.VISIBLE);
            } else {
                previousBtn.setVisibility(View.GONE);
            }
        }
        downloadSloganImage(count);
    }

    private void setOnclickListener() {
        previousBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
    }

    /**
     * Formats today's date as dd/MM/yyyy, splits it and swaps the month number for the full month
     * name in the default locale, so day 05 and month 03 become "05 March" followed by the year.
     */
    private void setTodaysDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date(System.currentTimeMillis());
        String currentdate = sdf.format(date);

        String[] splits = currentdate.split("/");
        String day = splits[0];
        int monthInt = Integer.parseInt(splits[1]);
        String year = splits[2];
        DateFormatSymbols symbols = new DateFormatSymbols();
        String[] months = symbols.getMonths();
        // Month numbers run from 1 to 12 while the names array starts at 0, hence the minus one.
        String month = months[monthInt - 1];

        currentdate = day + " " + month + " " + year;
        dateTxt.setText(currentdate);
    }

    private void setUpToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Leaving this screen therefore goes through the logout menu item or through next on the last
     * slogan.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_logout:
                logout();
                break;

        }
        // After logout the item is still passed to the superclass, and the superclass result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slogans);
        // Binding comes first because every later step uses the bound views; setInitialValues runs
        // last because it starts the first download.
        ButterKnife.bind(this);
        setUpToolbar();
        setUpTypeface();
        setOnclickListener();
        setTodaysDate();
        setInitialValues();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setUpTypeface() {
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/gotham_bold.TTF");
        toolbarTitleTxt.setTypeface(typeface);
        screenTxt.setTypeface(typeface);
        previousBtn.setTypeface(typeface);
        nextBtn.setTypeface(typeface);
        dateTxt.setTypeface(typeface);
        footerTxt.setTypeface(typeface);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.previousBtn:
                // Steps back one screen: from count 2 the label becomes "Screen 1", SloganID=1 is
                // requested, and the previous button is hidden because 1 is the first screen.
                if (count > 0) {
                    screenTxt.setText("Screen " + (count - 1));
                    --count;
                    downloadSloganImage(count);

                    if (count == 1) {
                        previousBtn.setVisibility(View.GONE);
                    }

                    if (count < sloganLength) {
                        nextBtn.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.nextBtn:
                // Below the last screen, next steps forward: from 3 the label reads "Screen 4",
                // SloganID=4 is loaded and previous is shown.
                if (count < sloganLength) {
                    screenTxt.setText("Screen " + (count + 1));
                    ++count;
                    downloadSloganImage(count);

                    if (count > 0) {
                        previousBtn.setVisibility(View.VISIBLE);
                    } else if (count == 0) {
                        previousBtn.setVisibility(View.GONE);
                    }
                } else {
                    // On the last screen, next pushes count to 5, past sloganLength, and the check
                    // below turns that into the move to EndActivity.
                    ++count;
                }

                // count is put back to 4, then EndActivity is started with CLEAR_TOP and this
                // screen finishes with a slide transition.
                if (count > (sloganLength)) {
                    count = sloganLength;
                    Intent intent = new Intent(this, EndActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.translate_right_1, R.anim.translate_left_1);
                    finish();
                }
                break;
        }
    }
}

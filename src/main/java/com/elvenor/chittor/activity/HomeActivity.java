/*
 * Start screen with three buttons that lead to registration, login and search. onCreate binds the
 * views, sets up the toolbar, applies the bold font and registers this activity as the click
 * listener for the buttons. Every button starts its target screen with the same slide transition
 * and then finishes this activity, so back from the next screen does not return here.
 */
package com.elvenor.chittor.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvenor.chittor.R;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbarTitleTxt)
    public TextView toolbarTitleTxt;
    @BindView(R.id.registerBtn)
    public Button registerBtn;
    @BindView(R.id.weeklyAwernessBtn)
    public Button weeklyAwernessBtn;
    @BindView(R.id.searchBtn)
    public Button searchBtn;
    @BindView(R.id.toolbarLogoImg)
    public ImageView toolbarLogoImg;
    @BindView(R.id.footerTxt)
    public TextView footerTxt;

    /**
     * The same listener serves all three buttons, and onClick tells them apart by view id.
     */
    private void setOnclickListener() {

        registerBtn.setOnClickListener(this);
        weeklyAwernessBtn.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
    }

    private void setUpToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.registerBtn:
                intent = new Intent(HomeActivity.this, RegisterActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.translate_right_1, R.anim.translate_left_1);
                // Finishing removes this screen from the back stack. EndActivity and the logout
                // path bring it back with a fresh start.
                HomeActivity.this.finish();

                break;
            case R.id.weeklyAwernessBtn:
                // The weekly awareness button opens LoginActivity, not a slogan screen directly.
                intent = new Intent(HomeActivity.this, LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.translate_right_1, R.anim.translate_left_1);
                HomeActivity.this.finish();
                break;
            case R.id.searchBtn:
                intent = new Intent(HomeActivity.this, SearchActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.translate_right_1, R.anim.translate_left_1);
                HomeActivity.this.finish();

                break;
            default:

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must come before the toolbar, font and listener setup, which all use the bound
        // fields.
        ButterKnife.bind(this);
        setUpToolbar();
        setUpTypeface();
        setOnclickListener();

    }


    /**
     * One bold font is loaded from assets for the buttons, toolbar title and footer; the logo
     * image is left unchanged.
     */
    public void setUpTypeface() {
        Typeface tfBold = Typeface.createFromAsset(getAssets(), "fonts/gotham_bold.TTF");

        registerBtn.setTypeface(tfBold);
        weeklyAwernessBtn.setTypeface(tfBold);
        searchBtn.setTypeface(tfBold);
        toolbarTitleTxt.setTypeface(tfBold);
        footerTxt.setTypeface(tfBold);


    }
}

/*
 * Robolectric tests of SlogansActivity, which loads one slogan image per screen from the server.
 * answerSlogan queues stubs/slogans/N.png as an image/png body. assertShows handles the request,
 * checks that it asked for SloganID N, and compares pixel (10,10) of the shown bitmap with
 * COLORS[N-1]. The COUNT extra picks the starting slogan; next and previous step through slogans 1
 * to 4, and next past 4 opens EndActivity. A 404, a body that is not an image, or no network each
 * leave the placeholder drawable in place.
 */
package com.elvenor.chittor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.elvenor.chittor.R;
import com.elvenor.chittor.Server;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import okio.Buffer;
import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SlogansActivityTest {
    @Rule
    public Server server = new Server();

    /** The colours of the stand-in server's slogans 1 to 4. */
    private static final int[] COLORS = {0xff1565c0, 0xff2e7d32, 0xffef6c00, 0xff6a1b9a};

    private void answerSlogan(int slogan) throws Exception {
        // The path is relative to the working directory, so the tests must run from the directory
        // that holds stubs.
        byte[] png = Files.readAllBytes(Paths.get("stubs/slogans/" + slogan + ".png"));
        server.web.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png)));
    }

    /** Checks that the slogan on screen is the server's image of that slogan, not the placeholder. */
    private void assertShows(SlogansActivity slogans, int slogan) throws Exception {
        // The path starts with two slashes and is matched exactly as the app sends it.
        assertEquals("//api/APISERVICE/sloganImage?SloganID=" + slogan, server.handle().getPath());
        // Slogan N maps to index N-1: slogan 1 is checked against COLORS[0], and a placeholder or
        // a wrong slogan gives a different pixel.
        assertEquals(COLORS[slogan - 1], ((BitmapDrawable) slogans.sloganImg.getDrawable()).getBitmap().getPixel(10, 10));
    }

    private static void assertShowsPlaceholder(SlogansActivity slogans) {
        // The placeholder is recognised by the resource it was created from, not by its pixels.
        assertEquals(R.drawable.ic_slogan_placeholder, shadowOf(slogans.sloganImg.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showsTodayAndPagesThroughTheFourSlogansToTheEnd() throws Exception {
        answerSlogan(1);
        SlogansActivity slogans = Robolectric.buildActivity(SlogansActivity.class).setup().get();
        assertShows(slogans, 1);
        // Today's date is formatted here with the same dd MMMM yyyy pattern the screen shows.
        assertEquals(new SimpleDateFormat("dd MMMM yyyy").format(new Date()), slogans.dateTxt.getText().toString());
        // There is no previous button on slogan 1.
        assertEquals(View.GONE, slogans.previousBtn.getVisibility());

        // Each next click asks for the following slogan, so its image is queued before the click,
        // and the label follows as Screen N.
        for (int slogan = 2; slogan <= 4; slogan++) {
            answerSlogan(slogan);
            slogans.nextBtn.performClick();
            assertShows(slogans, slogan);
            assertEquals("Screen " + slogan, slogans.screenTxt.getText().toString());
            assertEquals(View.VISIBLE, slogans.previousBtn.getVisibility());
        }
        // Next past slogan 4 opens EndActivity.
        slogans.nextBtn.performClick();
        assertEquals(EndActivity.class.getName(), shadowOf(slogans).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void previousPagesBackFromTheLastSloganAndHidesItselfOnTheFirst() throws Exception {
        answerSlogan(4);
        // COUNT 4 starts on the last slogan, the same extra that back from End sends.
        SlogansActivity slogans = Robolectric.buildActivity(SlogansActivity.class,
                new Intent().putExtra("COUNT", 4)).setup().get();
        assertShows(slogans, 4);
        assertEquals("Screen 4", slogans.screenTxt.getText().toString());
        // The loop checks previous is visible before each step back from 4 down to 1.
        for (int slogan = 3; slogan >= 1; slogan--) {
            assertEquals(View.VISIBLE, slogans.previousBtn.getVisibility());
            answerSlogan(slogan);
            slogans.previousBtn.performClick();
            assertShows(slogans, slogan);
            assertEquals("Screen " + slogan, slogans.screenTxt.getText().toString());
        }
        // Previous hides itself once slogan 1 is reached.
        assertEquals(View.GONE, slogans.previousBtn.getVisibility());
    }

    @Test
    public void aSloganTheServerLacksIsToldAndLeavesThePlaceholder() throws Exception {
        // A 404 with a JSON body is a failed load: a toast is shown and the placeholder stays.
        server.answer(404, "{\"Message\":\"Not Found\"}");
        SlogansActivity slogans = Robolectric.buildActivity(SlogansActivity.class).setup().get();
        server.handle();
        assertEquals("Failed to load slogan, Please try again!", ShadowToast.getTextOfLatestToast());
        assertShowsPlaceholder(slogans);
    }

    /** Native graphics decode as a phone does; the default mode makes a bitmap of any bytes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSloganThatIsNoImageIsToldAndLeavesThePlaceholder() throws Exception {
        // A 200 answer whose body is not an image also fails to load.
        server.answer("not an image");
        SlogansActivity slogans = Robolectric.buildActivity(SlogansActivity.class).setup().get();
        server.handle();
        assertEquals("Failed to load slogan, Please try again!", ShadowToast.getTextOfLatestToast());
        assertShowsPlaceholder(slogans);
    }

    @Test
    public void offlineIsToldAndNothingIsAsked() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile and Wi-Fi are both marked disconnected, so the activity finds no network at all.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(network).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        SlogansActivity slogans = Robolectric.buildActivity(SlogansActivity.class).setup().get();
        assertEquals("Network connection not available", ShadowToast.getTextOfLatestToast());
        assertShowsPlaceholder(slogans);
        // The network check comes first, so the server gets no request.
        assertEquals(0, server.web.getRequestCount());
    }

    @Test
    public void logoutOpensLogin() throws Exception {
        answerSlogan(1);
        SlogansActivity slogans = Robolectric.buildActivity(SlogansActivity.class).setup().get();
        server.handle();
        // Logout from slogans leads to LoginActivity, while logout from End opens Home.
        shadowOf(slogans).clickMenuItem(R.id.action_logout);
        assertEquals(LoginActivity.class.getName(), shadowOf(slogans).getNextStartedActivity().getComponent().getClassName());
    }
}

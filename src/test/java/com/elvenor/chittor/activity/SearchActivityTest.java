/*
 * Robolectric tests of SearchActivity against the Server rule. The search helper types a key,
 * queues one answer, clicks search and checks that the body is {"SearchKey":key}. Because handle()
 * returns after the callback has run, the results panel, the RecyclerView rows and the toast can
 * be read straight away. text reads one field of a given row by its view id. The tests cover a
 * full result list, no results, a dropped connection, Wi-Fi only and an empty key.
 */
package com.elvenor.chittor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.elvenor.chittor.R;
import com.elvenor.chittor.Server;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public Server server = new Server();
    private SearchActivity search;

    @Before
    public void openSearch() {
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private void search(String key, String answer) throws Exception {
        search.searchEdtTxt.setText(key);
        server.answer(answer);
        search.searchBtn.performClick();
        assertEquals("{\"SearchKey\":\"" + key + "\"}", server.handle().getBody().readUtf8());
    }

    private String text(int row, int id) {
        // The row index is the child position in the RecyclerView, which matches the userList
        // order in these answers.
        return ((TextView) search.recyclerView.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsEveryUserFound() throws Exception {
        search("AP03 1234", "{\"Message\":\"Success\",\"userList\":["
                + "{\"Name\":\"Ravi\",\"LicenceNumber\":\"L-1\",\"VehicalNumber\":\"AP03 1234\",\"MobileNumber\":\"9876543210\",\"ReadIndicatior\":\"Read\"},"
                + "{\"Name\":\"Sita\",\"LicenceNumber\":\"L-2\",\"VehicalNumber\":\"AP03 1234\",\"MobileNumber\":\"9000000001\",\"ReadIndicatior\":\"Not Read\"}]}");
        assertEquals(View.VISIBLE, search.searchResultsLyt.getVisibility());
        // There is one row for each user in userList.
        assertEquals(2, search.recyclerView.getChildCount());
        assertEquals("Ravi", text(0, R.id.nameTxt));
        assertEquals("L-1", text(0, R.id.licenceNmbrTxt));
        assertEquals("AP03 1234", text(0, R.id.vehicleNmbrTxt));
        assertEquals("9876543210", text(0, R.id.mobileNmbrTxt));
        // The ReadIndicatior value is shown as given, Read or Not Read.
        assertEquals("Read", text(0, R.id.sloganReadStatusTxt));
        assertEquals("Sita", text(1, R.id.nameTxt));
        assertEquals("Not Read", text(1, R.id.sloganReadStatusTxt));
    }

    @Test
    public void aLostConnectionHidesTheEarlierResultsAndIsTold() throws Exception {
        // A first search fills the panel, so the failure below has something to hide.
        search("AP03 1234", "{\"Message\":\"Success\",\"userList\":[{\"Name\":\"Ravi\",\"VehicalNumber\":\"AP03 1234\"}]}");
        assertEquals(View.VISIBLE, search.searchResultsLyt.getVisibility());

        // The server drops the connection after reading the request, so the call fails with no
        // answer, while handle() still finds the request.
        server.web.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        search.searchEdtTxt.setText("AP03 9999");
        search.searchBtn.performClick();
        server.handle();
        // A failed call hides the earlier results instead of leaving them shown.
        assertEquals(View.GONE, search.searchResultsLyt.getVisibility());
        assertEquals("Failed to search, Please try again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhoneWithNoMobileRadioSearchesOverWifi() throws Exception {
        ConnectivityManager network = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no mobile network info at all and Wi-Fi connected, the search must still go out, as
        // the body check in search() confirms.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        search("nobody", "{\"Message\":\"No Results Found\",\"userList\":[]}");
        assertEquals("No user details found. Please search again! ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyKeyShowsItsErrorAndNothingIsSent() {
        search.searchBtn.performClick();
        assertEquals("Vehicle or Licence or Mobile Number required.", search.searchLyt.getError());
        // Validation stops the click before any request is made.
        assertEquals(0, server.web.getRequestCount());
    }

    @Test
    public void noResultsHidesThePanelAndIsTold() throws Exception {
        // The panel is made visible first, so the test shows that no results actively hides it.
        search.searchResultsLyt.setVisibility(View.VISIBLE);
        search("nobody", "{\"Message\":\"No Results Found\",\"userList\":[]}");
        assertEquals(View.GONE, search.searchResultsLyt.getVisibility());
        assertEquals("No user details found. Please search again! ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensHome() {
        // Back leads to Home, the same as from Login and Register.
        search.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}

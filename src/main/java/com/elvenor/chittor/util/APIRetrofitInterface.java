/*
 * Declares the backend endpoints as a Retrofit service. Registration, OTP verify and resend,
 * login, search and slogan submission post Gson-serialised bodies, while the notification text and
 * question endpoints are plain GETs. Callers get an implementation from APIRetrofitClient and
 * enqueue or execute the returned Call objects.
 */
package com.elvenor.chittor.util;

import com.elvenor.chittor.model.NotificationResponse;
import com.elvenor.chittor.model.OTPResendRequest;
import com.elvenor.chittor.model.OTPUserRequest;
import com.elvenor.chittor.model.OTPUserResponse;
import com.elvenor.chittor.model.QuestionAnswerResponse;
import com.elvenor.chittor.model.RSUserLoginRequest;
import com.elvenor.chittor.model.RSUserLoginResponse;
import com.elvenor.chittor.model.RSUserRegister;
import com.elvenor.chittor.model.RSUserResponse;
import com.elvenor.chittor.model.RequestSubmitSlogan;
import com.elvenor.chittor.model.ResponseSubmitSlogan;
import com.elvenor.chittor.model.SearchRequestModel;
import com.elvenor.chittor.model.SearchResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface APIRetrofitInterface {

    /**
     * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path the base URL carries.
     */
    @POST("/api/APISERVICE/userRegister")
    Call<RSUserResponse> registerUser(@Body RSUserRegister rsUserRegister);

    @POST("/api/APISERVICE/verifyOTP")
    Call<OTPUserResponse> verifyOTP(@Body OTPUserRequest verifyRequest);

    @POST("/api/APISERVICE/resendOTP")
    Call<OTPUserResponse> resendOTP(@Body OTPResendRequest resendRequest);

    @POST("/api/APISERVICE/userLogin")
    Call<RSUserLoginResponse> loginUser(@Body RSUserLoginRequest userLoginRequest);

    @GET("/api/APISERVICE/MessageText")
    Call<NotificationResponse> fetchTextMessage();

    @POST("/api/APISERVICE/Search")
    Call<SearchResponse> searchUser(@Body SearchRequestModel searchRequest);

    @POST("/api/APISERVICE/submtSlogan")
    Call<ResponseSubmitSlogan> submitSlogn(@Body RequestSubmitSlogan requestSubmitSlogan);

    @GET("/api/APISERVICE/Question")
    Call<QuestionAnswerResponse> fetchQuestion();

    /**
     * The url argument is resolved against the base URL, so a full URL is fetched as given.
     * ResponseBody skips Gson, so the raw image bytes come back unparsed.
     */
    @GET
    Call<ResponseBody> fetchSloganImage(@Url String url);
}

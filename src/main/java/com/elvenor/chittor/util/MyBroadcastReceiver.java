/*
 * On each alarm broadcast, fetches notification text from the backend and posts it as a
 * custom-layout notification that opens QuestionAnswerActivity. onReceive stores the context, and
 * getNotificationMessage checks connectivity and enqueues the request. Every outcome of the call
 * ends in setPushNotification, which falls back to a fixed road-safety reminder when the server
 * text is missing or the call fails. Before posting, a tone plays in normal ringer mode, or a
 * short vibration fires in vibrate mode.
 */
package com.elvenor.chittor.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.elvenor.chittor.R;
import com.elvenor.chittor.activity.QuestionAnswerActivity;
import com.elvenor.chittor.model.NotificationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBroadcastReceiver extends BroadcastReceiver {
    /**
     * Set by onReceive and read later by the async callbacks and setPushNotification.
     */
    Context mContext;
    MediaPlayer mp = null;
    private APIRetrofitInterface retrofitInterface;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.mContext = context;
        getNotificationMessage();
    }


    private void getNotificationMessage(){
        // With neither mobile nor Wi-Fi connected, nothing is fetched and no notification is
        // posted.
        if(NetworkConnection.isNetworkConnected(mContext)) {
            // A new Retrofit client is built on each broadcast, because getRetrofitClient does not
            // cache one.
            retrofitInterface = APIRetrofitClient.getRetrofitClient().create(APIRetrofitInterface.class);
            Call<NotificationResponse> call = retrofitInterface.fetchTextMessage();
            call.enqueue(new Callback<NotificationResponse>() {
                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                    // The server text is used only when the body is non-null, the code is 200, the
                    // message equals Success ignoring case, and textMessage is non-empty. For
                    // example, a 200 with message "success" and an empty textMessage falls back to
                    // the fixed reminder.
                    if(response.body() != null) {
                        if (response.code() == 200) {
                            NotificationResponse responseTxt = response.body();
                            if (responseTxt.getMessage() != null) {
                                if (responseTxt.getMessage().equalsIgnoreCase("Success")) {
                                    if (responseTxt.getTextMessage() != null && responseTxt.getTextMessage().length() > 0) {
                                        setPushNotification(responseTxt.getTextMessage());
                                    } else {
                                        setPushNotification("You are requested to go through weekly campaign on Road Safety immediately");
                                    }
                                } else {
                                    setPushNotification("You are requested to go through weekly campaign on Road Safety immediately");
                                }
                            } else {
                                setPushNotification("You are requested to go through weekly campaign on Road Safety immediately");
                            }
                        } else {
                            setPushNotification("You are requested to go through weekly campaign on Road Safety immediately");
                        }
                    }else{
                        setPushNotification("You are requested to go through weekly campaign on Road Safety immediately");
                    }
                }

                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                    // Network and parsing failures also post the fixed reminder, so the user is
                    // notified whenever the device was online.
                    setPushNotification("You are requested to go through weekly campaign on Road Safety immediately");
                }
            });
        }
    }

    private void setPushNotification(String message) {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Silent mode gets neither a tone nor a vibration, but the notification is still posted.
        if (AudioManager.RINGER_MODE_NORMAL == audioManager.getRingerMode()) {
            mp = MediaPlayer.create(mContext, R.raw.alrm);
            // The player is released once the tone has played.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mp.start();
        }else if(AudioManager.RINGER_MODE_VIBRATE == audioManager.getRingerMode()){
            Vibrator v = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(100);
        }
        String title = "ROAD SAFETY DESK";

        RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.custom_notification);

        // The title and message travel as "title" and "text" extras to QuestionAnswerActivity when
        // the notification is tapped.
        Intent notificationIntent = new Intent(mContext,QuestionAnswerActivity.class);
        notificationIntent.putExtra("title", title);
        notificationIntent.putExtra("text", message);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap always carries the latest message.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT );

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.ic_app_logo)
                .setTicker(title)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setContent(contentView);

        // The RemoteViews is filled after it is handed to the builder; this works because the
        // builder keeps the reference and only build reads it.
        contentView.setImageViewResource(R.id.notImg, R.drawable.ic_app_logo);

        contentView.setTextViewText(R.id.notTitle, title);
        contentView.setTextViewText(R.id.notBodyText, message);

        NotificationManager notificationManager = (NotificationManager)
                mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 replaces any earlier notification from this receiver rather than stacking
        // a new one.
        notificationManager.notify(0, notificationBuilder.build());

    }
}

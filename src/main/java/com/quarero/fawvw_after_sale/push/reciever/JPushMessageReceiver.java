/*
 * Handles JPush broadcasts. A registration broadcast stores the registration id in the
 * application. A custom message has its extra JSON parsed: messages of type PAUSED end handling
 * early, and any other message triggers an app-internal PUSH_MESSAGE_ARRIVED broadcast.
 * Notification opened and received actions do nothing. The helpers open MainActivity or post a
 * local notification, using the context kept from the last onReceive.
 */
package com.quarero.fawvw_after_sale.push.reciever;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.gardevo.androidutil.ui.diolog.BaseDialog;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.FawvwApplication;
import com.quarero.fawvw_after_sale.app.PushUtils;
import com.quarero.fawvw_after_sale.business.home.MainActivity;
import com.quarero.fawvw_after_sale.push.MessageBean;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：JPush  MessageReceiver
 */

public class JPushMessageReceiver extends BroadcastReceiver {


    private BaseDialog mFinishDialog;
    private BaseDialog.Builder mFinishDialogBuilder;


    public static final String TAG = "JPushMessageReceiver";
    /**
     * Set on every onReceive; showNotification reads it, so it is only valid after a broadcast has
     * been received.
     */
    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Bundle bundle = intent.getExtras();

        // An intent without extras is ignored for every action.
        if (null != bundle) {
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                Log.d(TAG, "MiPushClient.getRegId--->" + MiPushClient.getRegId(context));
                String registration_id = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "registration_id--->" + registration_id);

                // The id is stored even when null, which can replace a previously stored id.
                FawvwApplication.getContext().setRegistrationId(registration_id);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                String mess = bundle.getString("cn.jpush.android.MESSAGE");
                String title = bundle.getString("cn.jpush.android.TITLE");

                boolean isInBackground = PushUtils.isApplicationBroughtToBackground(context);

                // A null or empty extra skips parsing and goes straight to the arrival broadcast.
                if (!TextUtils.isEmpty(extra)) {
                    try {
                        // The extra nests JSON inside a string, so it is parsed twice, e.g.
                        // {"messageParamMap":"{\"type\":\"PAUSED\",\"taskId\":5}"} yields type
                        // PAUSED and taskId 5.
                        JSONObject extraJson = new JSONObject(extra);
                        if (extraJson.has("messageParamMap")) {
                            String messageParamMap = extraJson.getString("messageParamMap");

                            JSONObject messageParamMapJson = new JSONObject(messageParamMap);

                            if (messageParamMapJson.has("type")) {
                                String pushMessageType = messageParamMapJson.getString("type");

                                if (pushMessageType.equals("PAUSED") || pushMessageType.equals("paused")) {
                                    // getInt throws JSONException when taskId is missing or not
                                    // numeric; the catch below then lets the message fall through
                                    // to the arrival broadcast.
                                    long taskId = messageParamMapJson.getInt("taskId");

                                    // Both branches return, so a PAUSED message never sends the
                                    // arrival broadcast, whether or not the app is in the
                                    // background.
                                    if (isInBackground) {
                                        return;
                                    } else {
                                        return;
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Parse errors are only printed; handling continues and the arrival
                        // broadcast is still sent.
                        e.printStackTrace();
                    }
                }

                // The broadcast carries no extras, so receivers learn only that a message arrived
                // and must fetch any details themselves.
                Intent intentMessageArrived = new Intent("com.quarero.fawvw_after_sale.action.PUSH_MESSAGE_ARRIVED");
                context.sendBroadcast(intentMessageArrived);


            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            }
        }
    }


    private void startActivity(Context context) {
        Intent intentAction = new Intent(context, MainActivity.class);
        // NEW_TASK is required when starting an activity from a non-activity context such as a
        // receiver's.
        intentAction.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intentAction);
    }

    private void showNotification(MessageBean messageBean) {
        Intent intentAction = new Intent(context.getApplicationContext(), MainActivity.class);
        intentAction.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 1 and FLAG_UPDATE_CURRENT, every notification shares one
        // PendingIntent, and a later call replaces its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intentAction,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(messageBean.getTitle())
                .setContentText(messageBean.getContent())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon))
                .setSmallIcon(R.mipmap.icon)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // Notifying with the message id replaces any showing notification with the same id instead
        // of adding another.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
// Build the notification and issues it with notification manager.
        notificationManager.notify(messageBean.getId(), builder.build());
    }


}

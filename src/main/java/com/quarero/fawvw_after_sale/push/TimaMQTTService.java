/*
 * Runs as an Android service that keeps an MQTT connection to the push host and turns incoming
 * messages into notifications or an on-screen dialog for ending a rescue task. Each start command
 * and each lost connection calls init, which builds a new static client for the host cut out of
 * the configured environment URL. It sets a will message holding signed device details, connects,
 * and subscribes once the connection succeeds. Incoming payloads are sorted by a "type" marker:
 * type 2 becomes a plain notification, and type 1 becomes either a notification or, for a paused
 * task while the app is in the foreground, the finish dialog. Confirming that dialog checks the
 * chosen options and posts the finish request through Retrofit and RxJava, and the dialog is
 * dismissed only on a success status.
 */
package com.quarero.fawvw_after_sale.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.gardevo.androidutil.device.DeviceUtil;
import com.gardevo.androidutil.log.LogUtil;
import com.gardevo.androidutil.other.NetworkUtil;
import com.gardevo.androidutil.ui.custom.MultiLineRadioGroup;
import com.gardevo.androidutil.ui.diolog.BaseDialog;
import com.gardevo.androidutil.ui.widget.TextViewUtil;
import com.gardevo.androidutil.ui.widget.ToastUtil;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.AppConfigManager;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.app.PushUtils;
import com.quarero.fawvw_after_sale.app.SignUtil;
import com.quarero.fawvw_after_sale.app.StatisticesUtil;
import com.quarero.fawvw_after_sale.business.api.ApiConstant;
import com.quarero.fawvw_after_sale.business.api.ApiRoadHelper;
import com.quarero.fawvw_after_sale.business.api.HttpConstant;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;
import com.quarero.fawvw_after_sale.business.home.MainActivity;
import com.quarero.fawvw_after_sale.exception.RequestExceptionUtil;

import hugo.weaving.DebugLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONException;
import org.json.JSONObject;

public class TimaMQTTService extends Service {
    /**
     * Static, so it is shared by every instance of the service; init replaces it on each call and
     * onDestroy disconnects whichever client was built last.
     */
    private static MqttAndroidClient client;
    /**
     * Reused across init calls; each call overwrites the same settings, so the options never pile
     * up.
     */
    private MqttConnectOptionsBuilder.Builder conOpt = new MqttConnectOptionsBuilder.Builder();
    private BaseDialog mFinishDialog;
    private BaseDialog.Builder mFinishDialogBuilder;
    //当前结束对话框对应的任务
    private long mFinishTaskId;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, including repeated startService calls, so each start builds
        // and connects a fresh client.
        init();
        return super.onStartCommand(intent, flags, startId);
    }

    private MqttCallback mqttCallback = new MqttCallback() {
        @Override
        public void connectionLost(Throwable cause) {
            LogUtil.e("MQTT失去连接");
            // Recovers by rebuilding the client and connecting again through the same path as a
            // service start.
            init();
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            LogUtil.e("收到消息：" + message);
            boolean isInBackground = PushUtils.isApplicationBroughtToBackground(TimaMQTTService.this);
            String content = new String(message.getPayload(), "UTF-8");
            // The type is detected by substring on the raw JSON, so it must be written exactly as
            // "type":"2" with no spaces; payloads that match neither marker are silently dropped.
            if (content.contains("\"type\":\"2\"")){//普通信息
                // A JSONException here is not caught and propagates out of messageArrived.
                content = new JSONObject(content).getString("content");
                MessageBean messageBean = new MessageBean(-1, topic, content);
                showNotification(messageBean);
            } else if (content.contains("\"type\":\"1\"")){//救援任务状态通知
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.has("content")) {
                        String jsonContentString = jsonObject.getString("content");
                        // Both "content" and "messageParamMap" are themselves JSON strings that
                        // need a second parse, not nested objects.
                        JSONObject jsonContentObject = new JSONObject(jsonContentString);
                        if (jsonContentObject.has("messageParamMap")) {
                            String jsonMessageParamMapString = jsonContentObject.getString("messageParamMap");
                            JSONObject jsonMessageParamMapObject = new JSONObject(jsonMessageParamMapString);
                            if (jsonMessageParamMapObject.has("type")) {
                                String type = jsonMessageParamMapObject.getString("type");
                                if (type.equals("PAUSED") || type.equals("paused")) {//用户结束救援
                                    // Read with getInt and widened to long, so task ids must fit
                                    // in an int.
                                    long taskId = jsonMessageParamMapObject.getInt("taskId");
                                    if (isInBackground) {//应用位于后台时显示通知
                                        content = "用户已结束救援";
                                        MessageBean messageBean = new MessageBean(-1, topic, content);
                                        showNotification(messageBean);
                                    } else {
                                        showFinishDialog(taskId);
                                    }
                                    // Returning here skips the generic "tap to view" notification
                                    // below, so a paused task produces only one alert.
                                    return;
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached for any other type-1 payload, including ones that failed to parse, so
                // the user still sees a generic notification.
                content = "点击查看";
                MessageBean messageBean = new MessageBean(-1, topic, content);
                showNotification(messageBean);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    };

    private void init() {
        String realHost = getRealHost();

        // The device IMEI serves as the MQTT client id, and MemoryPersistence keeps in-flight
        // state only in memory.
        client = new MqttAndroidClient(this, "tcp://" + realHost + ":" + MqttConst.PORT, DeviceUtil.getDeviceIMEI(this), new MemoryPersistence(), MqttAndroidClient.Ack.AUTO_ACK);
        client.setCallback(mqttCallback);
        conOpt
                .setCleanSession(true)
                .setConnectionTimeout(10)
                .setKeepAliveInterval(20)
                .setHost(realHost)
                .setPort(MqttConst.PORT)
                .setClientId(DeviceUtil.getDeviceIMEI(this))
                .setWill(new MqttConnectOptionsBuilder.Will(MqttConst.TOPIC,
                        createWillPayload("YOUR_APP_KEY",getPushRouterSignature()), 0, false));
        doClientConnection();
    }

    @DebugLog
    public String getRealHost() {
        String host = AppConfigManager.getInstance().getEnv().getHost();
        String slashSlash = "//";
        String com = "com";
        int comIndex = host.indexOf(com);
        return host.substring(host.indexOf(slashSlash) + slashSlash.length(), comIndex + com.length());
    }

    private void doClientConnection() {
        // Connects only when the client is not already connected and the device has a network;
        // otherwise it only logs a refusal and does not retry.
        if (!client.isConnected() && NetworkUtil.isNetworkConnected(this)) {
            try {
                client.connect(conOpt.build(), null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        LogUtil.e("连接MQTT服务器成功");
                        try {
                            // Subscribing waits for a successful connect because subscribe needs a
                            // live connection.
                            client.subscribe(MqttConst.TOPIC, 0);
                        } catch (MqttException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        LogUtil.e("连接MQTT服务器失败");
                        // A failed connect is only logged; no reconnect is scheduled from here.
                        exception.printStackTrace();
                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.e("拒绝连接");
        }
    }

    private void showNotification(MessageBean messageBean) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent that opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle(messageBean.getTitle())
                .setContentText(messageBean.getContent())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon))
                .setSmallIcon(R.mipmap.icon)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // Every call site passes id -1, so each new notification replaces the previous one instead
        // of stacking.
        notificationManagerCompat.notify(messageBean.getId(), builder.build());
    }

    @Override
    public void onDestroy() {
        try {
            // Disconnects only the client held in the static field at this moment.
            client.disconnect();
        } catch (MqttException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @DebugLog
    private String getPushRouterSignature() {
        String url = "push-router/router/bind";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appkey","YOUR_APP_KEY");
        // The signature covers the bind path and the appkey parameter, signed with the app secret
        // through SignUtil.
        return SignUtil.sign(url, params, "YOUR_APP_SECRET");
    }

    private byte[] createWillPayload(String appKey,String signature) {
        int deviceType = 1;
        String imei = DeviceUtil.getDeviceIMEI(this);
        String os = "ANDROID";
        String osVersion = DeviceUtil.getDeviceSystemVersion();
        String brand = Build.BRAND;
        WillEntity entity = new WillEntity(deviceType, imei, os,appKey,signature, osVersion, brand);
        String json = new Gson().toJson(entity);
        // Gson uses WillEntity's field names as the JSON keys; getBytes uses the platform default
        // charset, which is UTF-8 on Android.
        return json.getBytes();
    }

    private void showFinishDialog(long taskId) {
        // Stored in a field because the confirm listener is created only once and reads the task
        // id when the button is clicked, not when the dialog was first built.
        mFinishTaskId = taskId;
        if (mFinishDialogBuilder == null) {
            mFinishDialogBuilder = new BaseDialog.Builder(this);
            mFinishDialogBuilder.customView(R.layout.dialog_finish_task2)
                    .style(R.style.CustomDialogStyle)
                    .widthDp(300).setViewListener(R.id.btn_confirm, v -> {
                MultiLineRadioGroup rescurTypeRg = mFinishDialogBuilder.getView(R.id.rg_rescue_type);
                // When nothing is checked, the lookup by the checked id finds no view and
                // indexOfChild then reports a negative index, which triggers the prompt below.
                RadioButton checkedRB = rescurTypeRg.findViewById(rescurTypeRg.getCheckedRadioButtonId());
                int checkedRbIndex = rescurTypeRg.indexOfChild(checkedRB);
                if (checkedRbIndex < 0) {
                    ToastUtil.showShortToast(this, "请选择救援类型");
                    return;
                }
                RadioGroup group = mFinishDialogBuilder.getView(R.id.rbg_charge);
                // For a RadioGroup, getCheckedRadioButtonId returns -1 when nothing is checked, so
                // findViewById gives null and indexOfChild gives -1.
                RadioButton checkedChargeRB = group.findViewById(group.getCheckedRadioButtonId());
                if (group.indexOfChild(checkedChargeRB) < 0) {
                    ToastUtil.showShortToast(this, "请选择是否收费");
                    return;
                }
                EditText etDescription = mFinishDialogBuilder.getView(R.id.et_description);
                String description = TextViewUtil.getTrimStr(etDescription);
                // The button's tag carries the type code that is sent to the server, while its
                // visible text is sent as the type name.
                String handleTypeCode = checkedRB.getTag().toString();
                String handleType = String.valueOf(checkedRB.getText());
                if (handleTypeCode.equals("VWJY205") && TextUtils.isEmpty(description)) {//VWJY205类型必须填写故障原因
                    ToastUtil.showShortToast(this, "请填写车辆故障原因");
                    return;
                }
                StatisticesUtil.getInstance().saveEvent(this, "RoadHelperActivity", "结束救援");
                // Charge is 1 only when the checked button's text is "是" ("yes"); any other text
                // sends 0.
                doFinishTask(handleType, handleTypeCode, String.valueOf(checkedChargeRB.getText()).equals("是") ? 1 : 0
                        , description, String.valueOf(mFinishTaskId));

            }).setViewListener(R.id.btn_cancle, v -> {
                mFinishDialog.dismiss();
            });
            mFinishDialog = mFinishDialogBuilder.build();
            // A Service has no activity window, so the dialog needs a system-alert window type,
            // and that requires the overlay permission.
            mFinishDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        mFinishDialog.show();
    }

    /**
     * Subscribes on the io scheduler and observes on the main thread, so the toasts and the
     * dismiss call run on the UI thread. The dialog stays open on failure so the user can retry.
     */
    public void doFinishTask(String handletype, String handletypeCode, int charge, String description, String taskid) {
        ApiRoadHelper api = RetrofitHelper.getRoadHelperApi();
        RequestHelper requestHelper = new RequestHelper.Builder().path(ApiConstant.finishTask)
                .token(LoginInfoManager.getInstance().getRoadLoginRespBean().getToken())
                .field("handletype", handletype)
                .field("taskid", taskid)
                .field("charge", charge)
                .field("handletypeCode", handletypeCode)
                .field("description", description)
                .commonBuild();
        api.finishTask(requestHelper.getQueryMap(), requestHelper.getFieldMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(finishTaskResponse -> {
                    if (StringUtil.equals(HttpConstant.SUCCEED, finishTaskResponse.getStatus())) {
                        ToastUtil.showShortToast(this, "完成救援");
                        mFinishDialog.dismiss();
                    } else {
                        // A non-success status is shown as the message mapped from the error code.
                        ToastUtil.showShortToast(this,RequestExceptionUtil.getExceptionStr(finishTaskResponse.getErrorCode()));
                    }
                }, throwable -> ToastUtil.showShortToast(this, "结束救援失败，请重试"));
    }

    /**
     * 遗嘱实体类
     */
    class WillEntity {
        //1表示以IMEI唯一标识的设备类型
        int deviceType;
        /**
         * Gson writes every field under its Java name, so renaming one changes the will payload
         * the server receives.
         */
        String imei;

        String os;

        String appKey;
        String signature;

        String osVersion;

        String brand;

        /**
         * Holds the values gathered by createWillPayload for one will message.
         */
        public WillEntity(int deviceType, String imei, String os, String appKey, String signature, String osVersion, String brand) {
            this.deviceType = deviceType;
            this.imei = imei;
            this.os = os;
            this.appKey = appKey;
            this.signature = signature;
            this.osVersion = osVersion;
            this.brand = brand;
        }
    }
}

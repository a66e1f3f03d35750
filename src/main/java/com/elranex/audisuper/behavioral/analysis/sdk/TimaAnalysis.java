/*
 * Batches tracked events in a local greenDAO database and posts them as JSON over HTTP. The static
 * init must run first, because it sets the context, endpoint, app id and channel, the record
 * limit, and the daoSession that every insert and query uses. addEvent inserts one Event and calls
 * uploadNow once the stored count reaches maxRecords. uploadNow sends every stored row together
 * with device and app details in an UploadModel. After a 2xx reply it deletes the rows whose
 * actionTime is not later than the newest one sent.
 */
package com.elranex.audisuper.behavioral.analysis.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.greendao.database.Database;

/**
 * Tima埋点数据统计
 */

public class TimaAnalysis {


    private static final String TAG = "TimaAnalysis";
    private double longitude;//经度
    private double latitude;//纬度
    private String activityName;//页面名
    private long activityStopTime;//页面离开时间
    private long activityStartTime;//页面进入时间
    private String vin;
    private boolean isDebug = false;
    /**
     * These statics are shared across calls and stay null until init runs. Before that, addEvent
     * or uploadNow would dereference a null daoSession.
     */
    private static Context context;
    private static DaoSession daoSession;
    private static String installChannel = "tima";
    private static String APP_ID = "";
    private static String url;
    /**
     * Stays 0 until init sets it. With 0, the check size >= 0 is true, so every addEvent tries to
     * upload.
     */
    private int maxRecords;
    private String userId = "";

    private static TimaAnalysis instance;

    /**
     * Lazily creates the one instance. The second null check inside the lock stops two threads
     * that both saw null from each creating an instance.
     */
    public static TimaAnalysis getInstance() {
        if (instance == null) {
            synchronized (TimaAnalysis.class) {
                if (instance == null) {
                    instance = new TimaAnalysis();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the settings, then opens the database file "notes-db" and keeps one session for all
     * later reads and writes.
     */
    public static void init(Context context, String appID, String url, int maxRecords, String installChannel) {
        TimaAnalysis.context = context;
        TimaAnalysis.APP_ID = appID;
        TimaAnalysis.url = url;
        TimaAnalysis.installChannel = installChannel;
        TimaAnalysis.getInstance().setMaxRecords(maxRecords);

        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "notes-db");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    private void setMaxRecords(int maxRecords) {
        this.maxRecords = maxRecords;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public void addEvent(String eventName) {
        addEvent(eventName, null);
    }

    public void addEvent(String eventName, String extraData) {
        addEvent(eventName, extraData, true);
    }

    /**
     * Stamps the event with the current time, the last page start time and the network type, then
     * saves it before counting.
     */
    public void addEvent(String eventName, String extraData, boolean isSuccess) {
        Event event = new Event();
        event.actionTime = System.currentTimeMillis();
        event.enterPageTime = activityStartTime;
        event.eventName = eventName;
        event.eventExtend = extraData;
        event.clientNetworks = DeviceInfo.getNetworkType(context);
        // A null vin is stored as an empty string.
        event.vin = vin != null ? this.vin : "";
        event.successFlag = isSuccess ? "1" : "0";

        daoSession.insert(event);

        printLog("save event " + new Gson().toJson(event));

        // upload once the stored event count reaches the limit
        final long size = getEventCount();
        // For example, with maxRecords 50 the 50th stored event triggers an upload. If that upload
        // fails, the rows stay, so every later event triggers another attempt.
        if (size >= maxRecords) {
            printLog("reached max records count: " + maxRecords + ", upload now.");
            uploadNow();
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void onPageStart(Activity activity) {
        if (activity != null) {
            activityName = (activity.getClass().getSimpleName());
            activityStartTime = System.currentTimeMillis();
        }
    }

    public void onPageStop(Activity activity) {
        if (activity != null) {
            activityStopTime = System.currentTimeMillis();
        }
    }


    public void uploadNow() {
        // With no network the events stay stored and are sent by a later call.
        if (!DeviceInfo.isNetworksConnected(context)) {
            printLog("not connected to networks, will upload next time ");
            return;
        }
        // Loads a snapshot of all stored rows. Only these rows are sent in this upload.
        final List<Event> events = daoSession.getEventDao().loadAll();
        UploadModel.Builder builder = new UploadModel.Builder();
        builder.setAppInstallChannel(installChannel)
                .setAppVersion(AppInfo.getVersion(context))
                .setAppid(APP_ID)
                .setClientBrand(DeviceInfo.getManufacturer())
                .setClientModel(DeviceInfo.getModel())
                .setClientOper(DeviceInfo.getSimOperator(context))
                .setClientResolution(DeviceInfo.getResolution(context))
                .setClientType("ANDROID")
                .setLongitude("" + this.longitude)
                .setLatitude("" + this.latitude)
                .setClientOS(DeviceInfo.getOSVersion())
                .setDeviceId(DeviceInfo.getIMEI(context))
                .setAppVersion(AppInfo.getVersion(context))
                .setDynamicEventList(events)
                .setUserId(userId)
                .setIsConnect(DeviceInfo.isNetworksConnected(context) ? "0" : "1");
        final UploadModel uploadModel = builder.build();
        printLog("try to upload: " + new Gson().toJson(uploadModel));
        HttpUtil.getInstance().post(url, new Gson().toJson(uploadModel), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                printLog("upload failed : " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a 2xx response clears the events sent: the rows up to the latest action
                // time among them. Rows inserted after loadAll ran are later and stay for the next
                // upload. A failure or any other code keeps the events.
                if (response.isSuccessful()) {
                    printLog("upload success : " + new Gson().toJson(uploadModel));
                    // For example, sent events with actionTime values 1000, 1500 and 1200 give
                    // last = 1500, so every row up to 1500 is deleted. An empty snapshot leaves
                    // last at 0.
                    long last = 0;
                    for (Event event : events) {
                        last = Math.max(last, event.actionTime);
                    }
                    daoSession.getEventDao().queryBuilder().where(EventDao.Properties.ActionTime.le(last))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    printLog("delete old records after upload success ");
                } else {
                    printLog("upload failed with code : " + response.code());
                }
                // Closes the response to release its body and connection in both branches.
                response.close();
            }
        });
    }

    private long getEventCount() {
       return daoSession.getEventDao().count();
    }

    private void printLog(String log) {
        // Logs only when setDebug(true) was called.
        if (isDebug) {
            Log.i(TAG, log);
        }
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Sent as userId in the next upload.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Shows a dealer's vehicles on a map. getData loads the VINs for the logged-in dealer's code into
 * a spinner, and picking a VIN makes getLastedInfo fetch the latest report time, mileage and
 * position. With the real-place panel visible, that position gets a marker and a reverse-geocoded
 * address. The history panel fetches a location track for a time range returned by
 * ResetTimeActivity, draws it as a polyline with end markers, then reverse-geocodes the first and
 * then the last point in turn, with placeType recording which lookup is pending. Fetched values
 * stay in fields, so switching radio buttons can redraw without fetching again; network calls run
 * on the io scheduler and deliver on the main thread.
 */
package com.quarero.fawvw_after_sale.business.help_manager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.gardevo.androidutil.ui.diolog.BaseDialog;
import com.gardevo.androidutil.ui.widget.ToastUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.app.StringUtil;
import com.quarero.fawvw_after_sale.business.api.ApiBusiness;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;
import com.quarero.fawvw_after_sale.business.home.roadhelper.LocationService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HelpManagerActivity extends AppCompatActivity implements RadioButton.OnCheckedChangeListener, OnGetGeoCoderResultListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rb_real_place)
    RadioButton rbRealPlace;
    @BindView(R.id.rb_record_history)
    RadioButton rbRecordHistory;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.mapTrack)
    MapView mapView;
    @BindView(R.id.txt_time_zone)
    TextView txtTimeZone;
    @BindView(R.id.txt_time_select)
    TextView txtTimeSelect;
    @BindView(R.id.txt_start_poisition)
    TextView txtStartPoisition;
    @BindView(R.id.txt_end_poisition)
    TextView txtEndPoisition;
    @BindView(R.id.layout_history)
    RelativeLayout layoutHistory;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_place)
    TextView txtPlace;
    @BindView(R.id.txt_distance)
    TextView txtDistance;
    @BindView(R.id.layout_place)
    RelativeLayout layoutPlace;
    @BindView(R.id.txt_spiner)
    TextView txtSpnier;
    @BindView(R.id.my_spiner)
    Spinner mySpnier;
    /**
     * Marker icons; each is rebuilt from its drawable every time a marker is added.
     */
    private BitmapDescriptor mTargetOverlay, mTrackOverlayStart, mTrackOverlayEnd, mRescuerOverlay;
    /**
     * Built by getTrack only when there are at least two track points, and re-added by showTrack
     * after each map clear.
     */
    private OverlayOptions ooPolyline;
    /**
     * Shown at startup and during each latest-status fetch; since it cannot be cancelled, only the
     * dismiss() calls in the response handlers close it.
     */
    private Dialog mProgressDialog;
    private BaiduMap mMapTrack;
    private Context mContext;
    private BDLocation mLastRescueLocation;
    private LocationService mLocationService;
    /**
     * Last position parsed from a latest-status response; both stay 0.0 until the first successful
     * one.
     */
    private double longitude, latitude;
    /**
     * Starts empty, so the first selection of a non-empty VIN counts as a change and triggers a
     * fetch.
     */
    private String vin = "";
    /**
     * One reverse geocoder, created in getData, is shared by the current-position lookup and both
     * track-end lookups.
     */
    private GeoCoder mSearch = null;
    /**
     * Chooses what the next reverse-geocode result fills: 1 is the current-position address, 2 the
     * first track point, 3 the last track point.
     */
    private int placeType;
    private String place;
    private String endPlace;
    private String startPlace;
    private String timeZone;
    /**
     * Range handed back by ResetTimeActivity; 0 in either field means no range has been chosen,
     * and getTrack then does nothing.
     */
    private long timeS;
    private long timeE;
    /**
     * Points in the order the server returned them; index 0 and the last index get the two end
     * markers and address lookups.
     */
    private ArrayList<LatLng> trackPoints = new ArrayList<LatLng>();
    private String timeSpot;
    private String distanceText;
    /**
     * Backs the spinner adapter, so a spinner position indexes straight into this list.
     */
    private ArrayList<String> listVin = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_manager);
        // Binding must come before initViews, which uses mapView and the other bound views.
        ButterKnife.bind(this);
        initViews();
        // The progress dialog shown by initViews stays up until this VIN request succeeds or
        // fails.
        getData();
    }

    /**
     * Starts the map at zoom 16, allows zoom only between 3 and 20, and turns off tilt and rotate
     * gestures so the map stays flat and north-up.
     */
    private void initViews() {
        mContext = this;
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        mMapTrack = mapView.getMap();
        MapStatus.Builder mapBuild = new MapStatus.Builder();
        MapStatus mapStatus = mapBuild.zoom(16).build();
        mMapTrack.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        mMapTrack.setMaxAndMinZoomLevel(20F, 3F);
        UiSettings mapUiSettings = mMapTrack.getUiSettings();
        mapUiSettings.setOverlookingGesturesEnabled(false);
        mapUiSettings.setRotateGesturesEnabled(false);
        createProgressDialog();
        mProgressDialog.show();
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        // Only the back image is routed here; it closes the screen.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void createProgressDialog() {
        mProgressDialog = new BaseDialog.Builder(this)
                .customView(R.layout.dialog_progress)
                .style(R.style.CustomDialogStyle)
                .widthDp(100)
                .heightDp(80)
                .cancelTouchOut(false)
                .cancelable(false)
                .build();
    }

    private void getData() {
        // The result listener is registered before any reverseGeoCode call can be made.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        RequestHelper vinRequest = new RequestHelper.Builder()
                .path("vdm-app/VdmService/getVinListByDealerCode3")
                .query("dealerCode", LoginInfoManager.getInstance().getUserInfoBean().getData().getExtInfo().getDealerCode())
                .commonBuild();
        ApiBusiness apiBusiness = RetrofitHelper.getBusinessApi();
        apiBusiness.getVin(vinRequest.getQueryMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(vinResponse -> {
                    mProgressDialog.dismiss();
                    // A null list still leaves the dialog dismissed, but the spinner stays empty
                    // and no VIN is ever loaded.
                    if (vinResponse.getVinList() != null) {
                        // Cleared first so that a repeated response does not duplicate entries.
                        listVin.clear();
                        for (VinResponse.VinListBean bean : vinResponse.getVinList()) {
                            listVin.add(bean.getVin());
                        }

                        //将可选内容与ArrayAdapter连接起来
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(HelpManagerActivity.this, android.R.layout.simple_spinner_item, listVin);
                        //设置下拉列表的风格
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //将adapter 添加到spinner中
                        mySpnier.setAdapter(adapter);
                        //添加事件Spinner事件监听
                        mySpnier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                // Reselecting the current VIN does not fetch again; only a
                                // different VIN resets the map and reloads.
                                if (!vin.equals(listVin.get(pos))) {
                                    vin = listVin.get(pos);
                                    txtSpnier.setText(vin);
                                    getLastedInfo();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }
                }, throwable -> {
                    mProgressDialog.dismiss();
                    ToastUtil.showShortToast(mContext, "网络超时，请稍后再试");
                });
    }


    private void getLastedInfo() {
        // Removes the previous VIN's markers and polyline before its data is replaced.
        mMapTrack.clear();
        // The track belongs to the previous VIN. The chosen range is loaded again for this one, now
        // if the history panel is visible, else when it is next opened.
        trackPoints.clear();
        if (layoutHistory.isShown()) {
            getTrack(timeS, timeE);
        }
        RequestHelper placeRequest = new RequestHelper.Builder()
                .path("vehicle-status/vehicle/latest-status")
                .query("vin", vin)
                .query("tenantId", "faw")
                .commonBuild();
        // The request body is the JSON text of an empty array.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "[]");
        mProgressDialog.show();
        ApiBusiness apiBusiness = RetrofitHelper.getBusinessApi();
        apiBusiness.getRealPlace(placeRequest.getQueryMap(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(response -> {
                    mProgressDialog.dismiss();
                    // The status is compared case-insensitively; any other status shows the
                    // server's error message and keeps the old values.
                    if ("SUCCEED".equalsIgnoreCase(response.getStatus())) {
                        timeSpot = StringUtil.getDate2(response.getVehStatusInfo().getReportTime());
                        for (RealPlaceResponse.VehStatusInfoBean.StatusItemsBean bean : response.getVehStatusInfo().getStatusItems()) {
                            if (bean.getSignNameEn().equalsIgnoreCase("panel.mileage")) {
                                // The mileage must be an integer string: for example "12345"
                                // becomes "12345公里", while a decimal such as "12.5" throws inside
                                // this handler.
                                int distance = Integer.parseInt(bean.getOringinalValue());
                                distanceText = distance + "公里";
                            }
                            if (bean.getSignNameEn().equalsIgnoreCase("latitude")) {
                                latitude = Double.parseDouble(bean.getOringinalValue());
                            }
                            // The key is matched exactly as spelled here, ignoring case only.
                            if (bean.getSignNameEn().equalsIgnoreCase("longtitude")) {
                                longitude = Double.parseDouble(bean.getOringinalValue());
                            }
                        }
                        // If the history panel is showing, the values are only stored; realChecked
                        // draws them when the user switches back.
                        if (layoutPlace.isShown()) {
                            showRealPlace(latitude, longitude);
                        }
                    } else {
                        ToastUtil.showShortToast(mContext, response.getErrorMessage());
                    }
                }, throwable -> {
                    mProgressDialog.dismiss();// 接收失败消息
                    ToastUtil.showShortToast(mContext, "网络超时，请稍后再试");
                });
    }

    /**
     * 添加单个overlay
     */
    private void addTargetOverlay(double latitude, double longitude) {
        // Places the car marker and recenters the map on it without changing the zoom.
        mTargetOverlay = BitmapDescriptorFactory.fromResource(R.drawable.location_car);
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(mTargetOverlay)
                .position(new LatLng(latitude, longitude));
        mMapTrack.addOverlay(markerOptions);
        mMapTrack.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }

    /**
     * 添加轨迹起始点overlay
     */
    private void addTrackOverlay() {
        mTrackOverlayEnd = BitmapDescriptorFactory.fromResource(R.drawable.car_target);
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(mTrackOverlayEnd)
                .position(trackPoints.get(0));
        mMapTrack.addOverlay(markerOptions);

        mTrackOverlayStart = BitmapDescriptorFactory.fromResource(R.drawable.location_car);
        MarkerOptions markerOptionsStrar = new MarkerOptions()
                .icon(mTrackOverlayStart)
                .position(trackPoints.get(trackPoints.size() - 1));
        mMapTrack.addOverlay(markerOptionsStrar);

        mMapTrack.setMapStatus(MapStatusUpdateFactory.newLatLng(trackPoints.get(0)));
    }

    /**
     * 获取轨迹
     */
    private void getTrack(long timeS, long timeE) {
        // Runs only when both ends of the range are non-zero, so a start with no range chosen, or
        // a result missing either extra, does nothing.
        if (0L != timeS && 0L != timeE) {
            String stratTime = StringUtil.getDate3(timeS);
            String endTime = StringUtil.getDate3(timeE);
            // The label joins the two formatted times with "--" and stays in timeZone, so
            // showTrack can restore it.
            timeZone = stratTime + "--" + endTime;
            txtTimeSelect.setText(timeZone);
            mMapTrack.clear();
            // Asks for a page size of 1000, and only the single page returned is read.
            RequestHelper trackRequest = new RequestHelper.Builder()
                    .path("vehicle-status/vehicle/history-status")
                    .query("eventId", "vehicle.location.event")
                    .query("tenantId", "faw")
                    .query("startDate", timeS)
                    .query("endDate", timeE)
                    .query("vin", vin)
                    .query("pageSize", "1000")
                    .commonBuild();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "[]");
            ApiBusiness apiBusiness = RetrofitHelper.getBusinessApi();
            apiBusiness.getTrack(trackRequest.getQueryMap(), body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        if (response.getVehStatusInfos() != null) {
                            trackPoints.clear();
                            // The end addresses are cleared because they are filled later by the
                            // reverse-geocode chain, not by this response.
                            startPlace = "";
                            endPlace = "";
                            txtStartPoisition.setText(startPlace);
                            txtEndPoisition.setText(endPlace);
                            for (TrackResponse.VehStatusInfosBean bean : response.getVehStatusInfos()) {
                                // Null records or records without items are skipped, but a record
                                // missing one coordinate still adds a point with 0 in that
                                // coordinate.
                                if (bean != null && bean.getStatusItems() != null) {
                                    List<TrackResponse.VehStatusInfosBean.StatusItemsBean> list = bean.getStatusItems();
                                    double lat = 0, lon = 0;
                                    for (TrackResponse.VehStatusInfosBean.StatusItemsBean bean2 : list) {
                                        if (bean2.getSignNameEn().equalsIgnoreCase("latitude")) {
                                            lat = Double.parseDouble(bean2.getOringinalValue());
                                        }
                                        if (bean2.getSignNameEn().equalsIgnoreCase("longtitude")) {
                                            lon = Double.parseDouble(bean2.getOringinalValue());
                                        }
                                    }
                                    trackPoints.add(new LatLng(lat, lon));
                                }
                            }
                            // A polyline needs two points: with one point no line is built, and if
                            // history is showing a no-data toast appears.
                            if (1 < trackPoints.size()) {
                                ooPolyline = new PolylineOptions().width(9).color(getResources().getColor(R.color.blue_deep)).points(trackPoints);
                                // When the real-place panel is showing, the line is only stored,
                                // and hidtoryChecked draws it later.
                                if (layoutHistory.isShown()) {
                                    showTrack();
                                }
                            } else if (layoutHistory.isShown()) {
                                ToastUtil.showShortToast(mContext, "此时间段没有数据");
                            }
                        } else if (layoutHistory.isShown()) {
                            ToastUtil.showShortToast(mContext, "此时间段没有数据");
                        }
                    }, throwable -> {
                        // This request shows no progress dialog, so there is nothing to dismiss
                        // here.
                        ToastUtil.showShortToast(mContext, "网络超时，请稍后再试");
                    });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggles the panels with GONE, while the bound realChecked and hidtoryChecked handlers
        // use INVISIBLE.
        if (isChecked && buttonView.getId() == rbRealPlace.getId()) {
            layoutPlace.setVisibility(View.VISIBLE);
            layoutHistory.setVisibility(View.GONE);
        } else if (isChecked && buttonView.getId() == rbRecordHistory.getId()) {
            layoutPlace.setVisibility(View.GONE);
            layoutHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is accepted whatever the request or result code; a missing extra
        // reads as 0, and getTrack then skips the fetch.
        if (data != null) {
            timeE = data.getLongExtra("timeE", 0);
            timeS = data.getLongExtra("timeS", 0);
            getTrack(timeS, timeE);
        }
    }

    @OnClick(R.id.txt_time_select)
    public void resetTime() {
        Intent intent = new Intent(mContext, ResetTimeActivity.class);
        // Request code 1 is not checked when the result comes back.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.txt_spiner)
    public void selectVin() {
        // Tapping the text label opens the hidden spinner's dropdown.
        mySpnier.performClick();
    }

    @OnCheckedChanged(R.id.rb_real_place)
    public void realChecked(boolean isCheck) {
        if (isCheck) {
            // Draws from the stored position before the panel becomes visible, since showRealPlace
            // itself does not check visibility.
            showRealPlace(latitude, longitude);
            layoutPlace.setVisibility(View.VISIBLE);
            layoutHistory.setVisibility(View.INVISIBLE);
        }
    }

    private void showRealPlace(double latitude, double longitude) {
        // Clears any track from the map; the address text shows the previous place until the new
        // reverse geocode returns.
        mMapTrack.clear();
        addTargetOverlay(latitude, longitude);
        txtDistance.setText(distanceText);
        txtDate.setText(timeSpot);
        txtPlace.setText(place);
        // Set before the request so the asynchronous result is routed to the current-position
        // address.
        placeType = 1;
        LatLng latLng = new LatLng(latitude, longitude);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    @OnCheckedChanged(R.id.rb_record_history)
    public void hidtoryChecked(boolean isCheck) {
        if (isCheck) {
            // When no track is stored, showTrack calls getTrack; its response arrives after the
            // visibility change below, so the panel check passes then.
            showTrack();
            layoutPlace.setVisibility(View.INVISIBLE);
            layoutHistory.setVisibility(View.VISIBLE);
        }
    }

    private void showTrack() {
        // One point has no polyline (see getTrack), so it is fetched again like none.
        if (trackPoints != null && 1 < trackPoints.size()) {
            mMapTrack.clear();
            txtTimeSelect.setText(timeZone);
            txtStartPoisition.setText(startPlace);
            txtEndPoisition.setText(endPlace);
            mMapTrack.addOverlay(ooPolyline);
            addTrackOverlay();
            placeType = 2;
            // Starts the two-step chain with the first point; onGetReverseGeoCodeResult then
            // requests the last point.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(trackPoints.get(0)));
        } else {
            getTrack(timeS, timeE);
        }
    }

    /**
     * Only reverse lookups are ever issued, so forward results have nothing to handle.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A failed or null result ends any pending chain and leaves the address fields as they
        // were.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //详情检索失败
            // result.error返回查询错误信息
            return;
        } else {
            //获取地址详情检索结果
            switch (placeType) {
                case 1:
                    place = reverseGeoCodeResult.getAddress();
                    txtPlace.setText(reverseGeoCodeResult.getAddress());
                    break;
                case 2:
                    // A newer range or VIN may have left no track since this lookup was made.
                    if (2 > trackPoints.size()) {
                        break;
                    }
                    // The first point's address goes to the end-position text, and the last
                    // point's address, requested next with state 3, goes to the start-position
                    // text.
                    endPlace = reverseGeoCodeResult.getAddress();
                    txtEndPoisition.setText(endPlace);
                    placeType = 3;
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(trackPoints.get(trackPoints.size() - 1)));
                    break;
                case 3:
                    startPlace = reverseGeoCodeResult.getAddress();
                    txtStartPoisition.setText(startPlace);
                    break;
            }
            return;
        }

    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed together with the activity; mMapTrack is then nulled.
        mapView.onDestroy();
        mMapTrack = null;
        super.onDestroy();
    }
}

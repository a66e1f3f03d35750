/*
 * Shows one road-rescue task to the rescuer. It lists the task's details, draws the rescuer's live
 * position and a driving route to the car on a Baidu map, and offers the actions that move the
 * task through start, delay, cancel, arrival and finish. Location fixes from LocationService move
 * the my-location dot, and a fix more than 20 m from the last posted point is uploaded through the
 * presenter and becomes the start of later route searches. Each driving result redraws the route
 * and fills in arrival time, remaining time and distance. A one-minute timer started in onStart
 * asks the presenter for the task's location, and getLastedLocation reverse-geocodes the car and
 * replans. The task type and footer flag from the intent decide which buttons appear, and
 * presenter callbacks swap the bar button or close the screen.
 */
package com.quarero.fawvw_after_sale.business.home.roadhelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.gardevo.androidutil.base.BaseViewActivity;
import com.gardevo.androidutil.device.DeviceUtil;
import com.gardevo.androidutil.log.LogUtil;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.gardevo.androidutil.ui.custom.MultiLineRadioGroup;
import com.gardevo.androidutil.ui.diolog.BaseDialog;
import com.gardevo.androidutil.ui.widget.TextViewUtil;
import com.gardevo.androidutil.ui.widget.ToastUtil;
import com.gardevo.base_util.DateUtil;
import com.gardevo.base_util.ObjectUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.app.StatisticesUtil;
import com.quarero.fawvw_after_sale.app.StringUtil;
import com.quarero.fawvw_after_sale.base.BaseKVBean;
import com.quarero.fawvw_after_sale.business.api.ApiBusiness;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;
import com.quarero.fawvw_after_sale.business.home.HomeFragment;
import com.quarero.fawvw_after_sale.exception.RequestExceptionUtil;
import com.elranex.audisuper.behavioral.analysis.sdk.TimaAnalysis;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;

/**
 * 道路救援-救援员
 */
public class RoadHelperActivity extends BaseViewActivity<RoadHelperPresenter> implements IRoadHelperContract.IView,
        View.OnClickListener,OnGetGeoCoderResultListener{
    /**
     * Read from the intent, with false as the default. When true, the distance and time panel
     * starts invisible, a new task gets the start, delay and cancel footer, and the task is never
     * started automatically.
     */
    private boolean isShowFooter;

    @BindView(R.id.appbar)
    AppBar mAppbar;

    @BindView(R.id.iv_change)
    ImageView mIvChange;

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    @BindView(R.id.tv_position)
    TextView mTvPosition;


    /**
     * Key/value rows shown in mRvContent. adaptData refills this same list in place and then hands
     * it to the adapter.
     */
    private ArrayList<BaseKVBean> mAdaptedRescuerInfoList;

    private RoadHelperAdapter mAdapter;

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.layout_skip_map)
    LinearLayout layoutMap;// 导航目的地
    @BindView(R.id.iv_skip_map)
    ImageView imgSkipMap;

    /**
     * One of the HomeFragment task-type constants from the intent, or an empty string when the
     * extra is absent. It picks the actions in initAfterViewInflated and decides whether adaptData
     * adds the delay-reason row. An empty value matches no switch case.
     */
    private String mTaskType;

    /**
     * The task being handled, read from the intent in initData. It supplies the car's coordinates
     * for the markers, routing and geocoding, and its id for every task request.
     */
    private TasksOfRescueResponse.GroupedTasksBean.NewTasksBean mTasksBean;

    private BaiduMap mMap;
    /**
     * This starts at 0 (LOCATE), so the first tap moves to TARGET.
     */
    private int mChangeStatus = 0;
    /**
     * The switch in onChangeClick uses the literal values 0, 1 and 2, so these constants have to
     * keep matching those case labels.
     */
    private final int TARGET = 1, OWN = 2, LOCATE = 0;

    private BitmapDescriptor mRescuerOverlay;
    private BitmapDescriptor mTargetOverlay;

    /**
     * Created on the first call to routPlan and destroyed in onDestroy, so it can still be null
     * before the first route request.
     */
    private RoutePlanSearch mSearch;
    /**
     * Created in location(). It is started in onStart, stopped in onStop only after the task has
     * started, and stopped in onDestroy.
     */
    private LocationService mLocationService;
    /**
     * The latest raw fix from the listener, whatever its distance from the last posted point. It
     * stays null until the first fix arrives, and while it is null the map-centre toggle cannot
     * use a rescuer position.
     */
    private BDLocation mLastRescueLocation;

    /**
     * Each dialog and its builder are created on the first show and kept for later shows, so each
     * dialog is built at most once per screen.
     */
    private BaseDialog mDelayDialog;
    private BaseDialog.Builder mDelayDialogBuilder;
    private BaseDialog mCancelDialog;
    private BaseDialog.Builder mCancelDialogBuilder;
    private BaseDialog mFinishDialog;
    private BaseDialog.Builder mFinishDialogBuilder;
    /**
     * Inflated only for delayed tasks and for new tasks that do not start themselves. It stays
     * null otherwise, and setFooterListener relies on it being set.
     */
    private View mFooterView;
    @BindView(R.id.cl_position)
    ConstraintLayout mCLPosition;

    /**
     * Arrival time formatted from the route duration. It stays empty until the first successful
     * driving route, which is why both the start button and the auto-start check in
     * initAfterViewInflated test it.
     */
    private String needTime;
    /**
     * Route distance in metres as a plain integer string. It is sent together with needTime
     * whenever the task is started.
     */
    private String remainDistance;
    /**
     * Set for a new task without a footer. The first successful route then starts the task and
     * clears the flag, so the automatic start request goes out only once.
     */
    private boolean isDoTask;
    @BindView(R.id.txt_time_daoda)
    TextView txtDaoda;
    @BindView(R.id.txt_remind_time)
    TextView txtNeedTime;
    @BindView(R.id.txt_distance)
    TextView txtDistance;
    @BindView(R.id.layout_info)
    RelativeLayout layoutInfo;//距离客户
    /**
     * Set by onStartTask. From then on, onStop stops location updates while the activity is not
     * visible.
     */
    private boolean isTaskStarted;
    /**
     * Upload request built once by addLocation and reused for every later upload.
     */
    private RoadHelperLocation mRoadHelperLocation;
    /**
     * One-element list holding the reused location entry. addLocation overwrites its fields before
     * each upload.
     */
    private ArrayList<RoadHelperLocation.LocationsBean> mLocations;

    private GeoCoder geoCoder = null;
    /**
     * True from initEvent until the first successful driving route. While it is true, each
     * location fix replans the route. The first success zooms the map to fit the whole route and
     * then clears the flag.
     */
    private boolean isLocationInit = false;
    /**
     * The last position posted to the server, and the start point of every driving search. Because
     * it starts at 0,0, any real first fix is more than 20 m away and is posted at once.
     */
    private LatLng mLastLatLng = new LatLng(0,0);


    /**
     * Receives each fix from LocationService. It moves the my-location dot, decides whether the
     * fix is worth posting, and asks for a route while the first one is still pending.
     */
    private BDAbstractLocationListener mLocationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            LogUtil.e("位置改变："+bdLocation.getLocTypeDescription());
            MyLocationData locData = new MyLocationData.Builder()
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            mMap.setMyLocationData(locData);
            mLastRescueLocation = bdLocation;
            LatLng latLng = new LatLng(mLastRescueLocation.getLatitude(), mLastRescueLocation.getLongitude());
            // 两个坐标点之间的距离超过20米才提交位置
            if(DistanceUtil.getDistance(latLng, mLastLatLng) > 20){
                // Example: a fix 15 m from the last posted point only moves the dot, while one 25
                // m away is posted and becomes the new route start. Since mLastLatLng moves only
                // here, the route can start from a point up to 20 m behind the rescuer.
                addLocation(bdLocation);
                mLastLatLng = latLng;
            }
            // Until the first route succeeds, every fix asks for a route, so the rescuer sees one
            // without waiting for the one-minute timer.
            if(isLocationInit){
                setInfo(mLastRescueLocation.getCity(),mLastRescueLocation.getAddrStr(),mTasksBean.getLocation());
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Removing first keeps a single polling chain. onStop leaves the timer running, so without
        // this every onStart after an onStop would add another one-minute loop.
        handler.removeCallbacks(runnable);
        handler.post(runnable);

        // A new GeoCoder is made on every start, and this activity receives its reverse-geocode
        // results.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        // Location stopped in onStop starts again here. A running one is left as it is.
        mLocationService.start();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Location updates are stopped on onStop only after the task has started, and onStart starts
        // them again. Before that they keep running in the background.
        if (isTaskStarted && mLocationService.isStart()) {
            showToast("onStop关闭定位");
            mLocationService.stop();
        }

    }

    @Override
    protected void onDestroy() {
        if (mSearch != null) {
            mSearch.destroy();
        }
        // Ends the one-minute polling, which otherwise keeps re-posting itself after the activity
        // is gone.
        handler.removeCallbacks(runnable);
        // Fixes would otherwise go on reaching the listener, which draws on the map nulled below.
        mLocationService.stop();
        // The map view is released with the activity. mMap is then nulled, and the route callback
        // checks it, so late route results draw nothing.
        mMapView.onDestroy();
        mMap = null;
        StatisticesUtil.getInstance().savePage(this,"道路救援",false);
        super.onDestroy();
    }

    /**
     * Entry point for route refreshes. It is called from the location listener while
     * isLocationInit is true, and from getLastedLocation once a fix exists.
     */
    private void setInfo(String city,String startPlace, String endPlace) {
        routPlan(city,startPlace, endPlace);
    }

    private OnGetRoutePlanResultListener listener;

    /**
     * Creates the route search and its listener once. Every call then starts an asynchronous
     * driving search from mLastLatLng to the car's coordinates, and the answer arrives in
     * onGetDrivingRouteResult.
     */
    private void routPlan(String city,String startPlace, String endPlace) {
        //与路线规划相关的数据
        if (mSearch == null) {
            mSearch = RoutePlanSearch.newInstance();
            listener =
                    new OnGetRoutePlanResultListener() {
                        @Override
                        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

                        }

                        @Override
                        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

                        }

                        @Override
                        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

                        }

                        @Override
                        public void onGetDrivingRouteResult(final DrivingRouteResult result) {
                            // The result is applied on the UI thread and only while mMap is set,
                            // so results that arrive after onDestroy are dropped.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mMap != null) {

                                        // A missing result stops here after the toast. An error
                                        // result falls through, so its toast is followed by one of
                                        // the marker-only redraws below.
                                        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                                            Toast.makeText(RoadHelperActivity.this, "抱歉，未找到结果", Toast
                                                    .LENGTH_SHORT).show();
                                            if (result == null) {
                                                return;
                                            }
                                        }

                                        // For an ambiguous address no route is drawn. The map
                                        // shows only the rescuer and car markers and is centred on
                                        // the car.
                                        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                                            //起终点或途经点地址有岐义

                                            mMap.clear();//清屏
                                            addMyOverlay();
                                            addTargetOverlay();
                                            return;
                                        }

                                        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                                            mMap.clear();//清屏

                                            // Only the first of the returned route lines is drawn
                                            // and measured.
                                            DrivingRouteLine route = result.getRouteLines().get(0);
                                            DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mMap);
                                            mMap.setOnMarkerClickListener(overlay);
                                            overlay.setData(route);
                                            overlay.addToMap();
                                            // Zooming to the whole route happens once, on the
                                            // first success. Later results redraw the line but
                                            // leave the user's zoom alone.
                                            if(isLocationInit){
                                                overlay.zoomToSpan();//把地图缩放展现整条行驶线路
                                                isLocationInit = false;
                                            }
                                            // Duration is in seconds. Example: 1800 s gives an
                                            // arrival time of now plus 1,800,000 ms, shown in
                                            // txtDaoda and also stored in a second format in
                                            // needTime.
                                            int second = route.getDuration();
                                            String date = StringUtil.getDate2(System.currentTimeMillis() + second * 1000);
                                            txtDaoda.setText(date);
                                            String time = OpenLocalMapUtil.secondToTime(second);
                                            txtNeedTime.setText(time);
                                            needTime = StringUtil.getDate4(System.currentTimeMillis() + second * 1000);

                                            int distance = route.getDistance();
                                            // Converts metres to kilometres with one decimal.
                                            // Example: 12345 m gives 123.45, which rounds to 123
                                            // and then shows as 12.3 km.
                                            double d = Math.round(distance / 100.0) / 10.0;
                                            txtDistance.setText(d + "公里");
                                            remainDistance = distance + "";

                                            // A new task without a footer is started here
                                            // automatically, once, with the distance and arrival
                                            // time just computed.
                                            if (mTaskType.equals(HomeFragment.NEW_TASK) && isDoTask && !isShowFooter) {
                                                //新任务，需要调开始接口
                                                isDoTask = false;
                                                mPresenter.doStartTask(String.valueOf(mTasksBean.getId()), (remainDistance), needTime);
                                            }
                                        }
                                        else{
                                            // Any other error clears the old route and shows only
                                            // the two markers, centred on the car.
                                            mMap.clear();//清屏
                                            addMyOverlay();
                                            addTargetOverlay();
                                        }

                                    }
                                }
                            });
                        }

                        @Override
                        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

                        }

                        @Override
                        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

                        }
                    };
            mSearch.setOnGetRoutePlanResultListener(listener);
        }
        // The start is the last posted position, which is not always the latest fix.
        PlanNode stNode = PlanNode.withLocation(mLastLatLng);
        PlanNode enNode = PlanNode.withLocation(new LatLng(mTasksBean.getLatitude(), mTasksBean.getLongitude()));
        mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));

    }

    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        //不用系统默认的起点终点图标
        @Override
        public BitmapDescriptor getStartMarker() {
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return null;
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Reverse geocoding of the car's coordinates. On an error or an empty address, the label
        // keeps the task's own location text set in initView.
        if(reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR){
            String place = reverseGeoCodeResult.getAddress();
            if(!TextUtils.isEmpty(place)){
                mTvPosition.setText("车主位置:"+place);
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.avt_road_helper;
    }

    @Override
    protected RoadHelperPresenter getPresenter() {
        return new RoadHelperPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        TimaAnalysis.getInstance().onPageStart(this);
        TimaAnalysis.getInstance().addEvent("ReasonableRescue");
        mAdaptedRescuerInfoList = new ArrayList<>();

        mAdapter = new RoadHelperAdapter(this, mAdaptedRescuerInfoList);

        Bundle bundle = getIntent().getExtras();

        // The task must arrive under the key "Bundle". Without it the screen cannot draw anything,
        // so it throws straight away.
        mTasksBean = bundle.getParcelable("Bundle");

        if (mTasksBean == null) {
            throw new IllegalArgumentException("非法参数，mTasksBean should not be null");
        }

        mTaskType = bundle.getString("rescueType", "");//新任务（newTask）、延迟任务（delayedTask）、已开始任务（startedTask）、已到达任务（arriveTasks）
        isShowFooter = bundle.getBoolean("isShowFooter", false);
        // mTaskType is read before adaptData runs, because adaptData checks it to decide on the
        // delay-reason row.
        adaptData(mTasksBean);
        StatisticesUtil.getInstance().savePage(this,"道路救援",true);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        mAppbar.setLeftBackAndVisible().setCenterText(R.string.road_rescue);
        // Starts with the task's own location text. onGetReverseGeoCodeResult replaces it with the
        // geocoded address when one comes back.
        mTvPosition.setText("车主位置:"+mTasksBean.getLocation());

        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(mAdapter);

        //地图部分
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mMap = mMapView.getMap();
        MapStatus mapStatus = new MapStatus.Builder()
                .zoom(16.0F)
                .build();
        mMap.animateMapStatus(MapStatusUpdateFactory
                .newMapStatus(mapStatus));
        // 设置比例尺的缩放等级可以达到3-20级
        mMap.setMaxAndMinZoomLevel(20, 3);

        // Tilt and rotation gestures are turned off, so the map stays flat and north-up.
        UiSettings mMapUiSettings = mMap.getUiSettings();

        mMapUiSettings.setOverlookingGesturesEnabled(false);// 禁止地图俯视
        mMapUiSettings.setRotateGesturesEnabled(false);// 禁止地图旋转
    }

    @Override
    protected void initEvent() {
        // Every child click in the list dials the rescuee's phone, and the clicked position is
        // ignored.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> DeviceUtil.call(this, mTasksBean
                .getRescueePhone()));
        // Set before location starts, so that the first fixes trigger route planning.
        isLocationInit = true;
        location();//开启地图定位图层

    }


    @Override
    protected void initAfterViewInflated(Bundle savedInstanceState) {
        // With the footer, the panel is made INVISIBLE, which keeps its space, until onStartTask
        // shows it.
        if (!isShowFooter) {
            layoutInfo.setVisibility(View.VISIBLE);
        } else {
            layoutInfo.setVisibility(View.INVISIBLE);
        }
        // The task type decides which actions appear. An empty or unknown type gets none of them.
        switch (mTaskType) {
            case HomeFragment.NEW_TASK:
                // A new task without a footer and with no arrival time yet only arms the
                // auto-start. Otherwise it falls through to the delayed-task case and gets the
                // start, delay and cancel footer.
                if (!isShowFooter && TextUtils.isEmpty(needTime)) {
                    isDoTask = true;
                    break;
                }

            case HomeFragment.DELAYED_TASK:
                mFooterView = LayoutInflater.from(this).inflate(R.layout.footer_road_helper, null);
                mAdapter.addFooterView(mFooterView);
                setFooterListener();    //设置Footer点击监听
                break;

            case HomeFragment.STARTED_TASK://已开始任务，显示已到达按钮
                // Reuses the start callback with an empty response, so a task already under way
                // shows the panel and the arrived button and also sets isTaskStarted.
                onStartTask(new StartTaskResponse());
                break;

            case HomeFragment.ARRIVE_TASK://已到达任务，显示结束按钮
                // An arrived task goes straight to the finish button, which opens the finish
                // dialog.
                mAppbar.setRightRescue("结束救援")
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showFinishDialog();
                            }
                        });
                break;
        }

    }


    @OnClick(R.id.iv_skip_map)
    public void skipToMap() {//打开地图
        // isShown is false when the panel or any ancestor is hidden, and in that case the toggle
        // makes the panel visible.
        if (layoutMap.isShown()) {
            layoutMap.setVisibility(View.INVISIBLE);
        } else {
            layoutMap.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.txt_baidu_map)
    public void goToBaiduMap() {//使用百度地图导航
        try {
            Intent intent;
            // Builds a navigation URI from the latest fix to the car's coordinates. Any exception,
            // including having no app that can open it, ends in the install toast.
            intent = Intent
                    .parseUri(
                            OpenLocalMapUtil.getBaiduMapUri(
                                    String.valueOf(mLastRescueLocation.getLatitude()),
                                    String.valueOf(mLastRescueLocation.getLongitude()),
                                    mLastRescueLocation.getAddrStr(),
                                    String.valueOf(mTasksBean.getLatitude()),
                                    String.valueOf(mTasksBean.getLongitude()),
                                    mTasksBean.getLocation(),
                                    mLastRescueLocation.getCity(),
                                    getResources().getString(R.string.app_name))
                            , 0);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(mContext, "请安装百度地图");
        }
    }

    @OnClick(R.id.txt_gaode_map)
    public void goToGaodeMap() {//使用高德地图导航
        try {
            // The task's coordinates go through bdToGaoDe, longitude first, before the URI is
            // built. The returned pair is passed on in index order.
            double[] poisition = OpenLocalMapUtil.bdToGaoDe(mTasksBean.getLongitude(),mTasksBean.getLatitude());
            String uri = OpenLocalMapUtil.getGdMapUri(getResources().getString(R.string.app_name),
                    mTasksBean.getLocation(),
                    String.valueOf(poisition[0]),
                    String.valueOf(poisition[1]));
            Intent intent = new Intent("android.intent.action.VIEW");
            // Setting the package limits the intent to that one app. If the app is not installed,
            // startActivity throws and the catch shows the install toast.
            intent.setPackage("com.autonavi.minimap");
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(mContext, "请安装高德地图");
        }
    }

    @OnClick(R.id.iv_change)
    public void onChangeClick(View view) {
        // This cycles 1, 2, 0, 1, and so on, matching TARGET, OWN and LOCATE. Starting from 0, the
        // first tap centres on the target, the next on the rescuer, then on the midpoint.
        mChangeStatus = ++mChangeStatus % 3;

        LatLng targetLatLng = new LatLng(mTasksBean.getLatitude(), mTasksBean.getLongitude());
        LatLng rescuerLatLng = null;
        // The rescuer point exists only after the first fix. Before that, the LOCATE and OWN steps
        // do not move the map.
        if (mLastRescueLocation != null) {
            rescuerLatLng = new LatLng(mLastRescueLocation.getLatitude(), mLastRescueLocation.getLongitude());
        }
        MapStatusUpdate statusUpdate = null;
        switch (mChangeStatus) {
            case 0:
                //移到救援员与救援目标的中点，定位标志
                if (rescuerLatLng != null) {
                    // With no fix, the icon is not changed either, so after the OWN step the
                    // button keeps the OWN icon.
                    mIvChange.setImageResource(R.drawable.locate);
                    // Takes the plain average of each coordinate. Example: latitudes 39.90 and
                    // 40.10 give a midpoint latitude of 40.00.
                    LatLng midpoint = new LatLng((rescuerLatLng.latitude + targetLatLng.latitude) / 2, (rescuerLatLng.longitude + targetLatLng.longitude) / 2);//计算两坐标点中点的坐标
                    statusUpdate = MapStatusUpdateFactory.newLatLng(midpoint);
                    mMap.animateMapStatus(statusUpdate);
                }
                break;
            case 1:
                //移到救援目标所在位置，目标标志
                mIvChange.setImageResource(R.drawable.target);
                statusUpdate = MapStatusUpdateFactory.newLatLng(targetLatLng);
                mMap.animateMapStatus(statusUpdate);
                break;
            case 2:
                //移到救援员自身位置，自身标志
                mIvChange.setImageResource(R.drawable.own);

                if (rescuerLatLng != null) {
                    statusUpdate = MapStatusUpdateFactory.newLatLng(rescuerLatLng);
                    mMap.animateMapStatus(statusUpdate);
                }
                break;
        }

    }

    @OnClick(R.id.iv_arrow)
    public void onArrowClicked(View view) {
        // Only VISIBLE and GONE are handled. A list in the INVISIBLE state is left unchanged.
        switch (mRvContent.getVisibility()) {
            case View.VISIBLE:
                mRvContent.setVisibility(View.GONE);
                mIvArrow.setImageResource(R.drawable.arrow_down_blue);
                break;
            case View.GONE:
                mRvContent.setVisibility(View.VISIBLE);
                mIvArrow.setImageResource(R.drawable.arrow_up_blue);
                break;
        }
    }


    @OnClick(R.id.txt_cancle)
    public void mapCancle() {
        layoutMap.setVisibility(View.INVISIBLE);
    }

    /**
     * Handles the three footer buttons registered in setFooterListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delay:
                showDelayDialog();
                break;
            case R.id.btn_cancle:
                showCancelDialog();
                break;
            case R.id.btn_rescue:
                // needTime is set only by a successful route, so a start request from this button
                // always carries a distance and an arrival time.
                if (TextUtils.isEmpty(needTime)) {
                    ToastUtil.showShortToast(mContext, "请等待定位成功后再点击");
                } else {
                    mPresenter.doStartTask(String.valueOf(mTasksBean.getId()), (remainDistance), needTime);
                    StatisticesUtil.getInstance().saveEvent(this,"RoadHelperActivity","接受救援");
                }
                break;
        }
    }

    /**
     * Footer中按钮的监听
     */
    private void setFooterListener() {
        // Needs mFooterView to be inflated. The activity itself handles these clicks in onClick.
        mFooterView.findViewById(R.id.btn_rescue).setOnClickListener(this);
        mFooterView.findViewById(R.id.btn_delay).setOnClickListener(this);
        mFooterView.findViewById(R.id.btn_cancle).setOnClickListener(this);
    }

    /**
     * 百度地图定位
     */
    private void location() {
        // Called from initEvent. onStart and onStop later restart and stop the service created
        // here.
        mMap.setMyLocationEnabled(true);// 开启定位图层
        mLocationService = new LocationService(getApplicationContext());
        mLocationService.setLocationOption(mLocationService.getDefaultLocationClientOption());
        mLocationService.registerListener(mLocationListener);
        mLocationService.start();
        showToast("开启定位");
    }

    /**
     * 开始救援完成回调
     */
    @Override
    public void onStartTask(StartTaskResponse response) {
        // Shows the panel even if the footer had hidden it, and removes the footer so the start,
        // delay and cancel buttons disappear.
        layoutInfo.setVisibility(View.VISIBLE);
        showToast("开始救援");
        isTaskStarted = true;
        mAdapter.removeAllFooterView();
        // The arrived button posts the task id to the arrive endpoint, using the road-assistance
        // login token.
        mAppbar.setRightRescue("已到达")
                .setRightClickListener(v -> {
                    ApiBusiness apiBusiness = RetrofitHelper.getBusinessApi();
                    RequestHelper helper = new RequestHelper.Builder().path("roadside-assistance/ra-rescuer/arrive")
                            .token(LoginInfoManager.getInstance().getRoadLoginRespBean().getToken())
                            .field("taskid", mTasksBean.getId())
                            .commonBuild();
                    StatisticesUtil.getInstance().saveEvent(this,"RoadHelperActivity","已到达");
                    apiBusiness.arrive(helper.getQueryMap(), helper.getFieldMap())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .subscribe(baseResponse -> {
                                // Only the status SUCCEED moves on to the finish button. Any other
                                // status shows the error text for its code and leaves the arrived
                                // button in place.
                                if (com.gardevo.base_util.StringUtil.equals("SUCCEED", baseResponse.getStatus())) {
                                    mAppbar.setRightRescue("结束救援")
                                            .setRightClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showFinishDialog();
                                                }
                                            });
                                } else {
                                    ToastUtil.showShortToast(mContext, RequestExceptionUtil.getExceptionStr
                                            (baseResponse.getErrorCode()));
                                }
                            }, throwable -> ToastUtil.showShortToast(mContext, "网络超时，请稍后再试"));
                });
    }


    @Override
    public void onDelayTask(DelayTaskResponse response) {
        showToast("延迟救援");
        // Delaying keeps the screen open, while cancel and finish below also close it.
        mDelayDialog.dismiss();
    }

    @Override
    public void onCancelTask(CancelTaskResponse response) {
        showToast("取消救援");
        mCancelDialog.dismiss();
        finish();
    }

    @Override
    public void onFinishTask(FinishTaskResponse response) {
        showToast("完成救援");
        mFinishDialog.dismiss();
        finish();
    }

    /**
     * 显示延迟救援dialog
     */
    private void showDelayDialog() {
        if (mDelayDialogBuilder == null) {
            mDelayDialogBuilder = new BaseDialog.Builder(this);//延迟对话框
            mDelayDialogBuilder
                    .widthDp(320)
                    .customView(R.layout.dialog_delay_task)
                    .setViewListener(R.id.tv_h_plus, v1 -> {
                        EditText etHour = mDelayDialogBuilder.getView(R.id.et_hour);
                        // The hour and minute fields are parsed as integers. An empty field counts
                        // as 0.
                        etHour.setText(String.valueOf(getNumber(etHour) + 1));
                    })
                    .setViewListener(R.id.tv_h_reduce, v1 -> {
                        EditText etHour = mDelayDialogBuilder.getView(R.id.et_hour);
                        // Minus never goes below 0: 0 - 1 = -1 is shown as 0. Plus has no upper
                        // limit.
                        int hour = getNumber(etHour) - 1;

                        etHour.setText(String.valueOf(Math.max(0, hour)));
                    })
                    .setViewListener(R.id.tv_m_plus, v1 -> {
                        EditText etMin = mDelayDialogBuilder.getView(R.id.et_minute);
                        etMin.setText(String.valueOf(getNumber(etMin) + 1));
                    })
                    .setViewListener(R.id.tv_m_reduce, v1 -> {
                        EditText etMin = mDelayDialogBuilder.getView(R.id.et_minute);
                        int min = getNumber(etMin) - 1;

                        etMin.setText(String.valueOf(Math.max(0, min)));
                    })
                    .setViewListener(R.id.btn_confirm, v1 -> {
                        EditText etHour = mDelayDialogBuilder.getView(R.id.et_hour);
                        EditText etMin = mDelayDialogBuilder.getView(R.id.et_minute);
                        // The delay is sent in minutes: 1 hour and 5 minutes gives 65. Totals of
                        // 10 or less, such as 0 h 10 m, are refused with a toast.
                        int time = getNumber(etHour) * 60 + getNumber(etMin);
                        if (time <= 10) {
                            this.showToast("延迟救援应大于10分钟，请重新设置延迟时间");
                        } else {
                            EditText etDelayReason = mDelayDialogBuilder.getView(R.id.et_delay_reason);
                            String reason = TextViewUtil.getTrimStr(etDelayReason);
                            if (TextUtils.isEmpty(reason)) {
                                this.showToast("请填写延迟救援原因");
                            } else {
                                // Sends minutes, reason and task id. The dialog stays open until
                                // onDelayTask dismisses it.
                                mPresenter.doDelayTask(String.valueOf(time), reason, String.valueOf(mTasksBean.getId()));
                            }
                        }
                    });
            mDelayDialog = mDelayDialogBuilder.build();
        }
        mDelayDialog.show();
    }

    /**
     * The whole number in a field of the delay dialog. A cleared field counts as 0.
     */
    private int getNumber(EditText editText) {
        String text = TextViewUtil.getTrimStr(editText);
        return TextUtils.isEmpty(text) ? 0 : Integer.valueOf(text);
    }

    /**
     * 显示取消救援dialog
     */
    private void showCancelDialog() {
        if (mCancelDialogBuilder == null) {
            mCancelDialogBuilder = new BaseDialog.Builder(this);
            mCancelDialogBuilder
                    .customView(R.layout.dialog_cancel_task)
                    .widthDp(300)
                    .setViewListener(R.id.btn_confirm, v -> {
                        EditText etCancelReason = mCancelDialogBuilder.getView(R.id.et_cancel_reason);
                        String reason = TextViewUtil.getTrimStr(etCancelReason);
                        // A reason is required. The dialog stays open until onCancelTask closes
                        // both it and the screen.
                        if (TextUtils.isEmpty(reason)) {
                            this.showToast("请填写取消救援原因");
                        } else {
                            StatisticesUtil.getInstance().saveEvent(this,"RoadHelperActivity","取消救援");
                            mPresenter.doCancelTask(reason, String.valueOf(mTasksBean.getId()));
                        }
                    });

            mCancelDialog = mCancelDialogBuilder.build();
        }
        mCancelDialog.show();
    }

    /**
     * 显示结束救援dialog
     */
    private void showFinishDialog() {
        if (mFinishDialogBuilder == null) {
            mFinishDialogBuilder = new BaseDialog.Builder(this);
            mFinishDialogBuilder
                    .customView(R.layout.dialog_finish_task2)
                    .style(R.style.CustomDialogStyle)
                    .widthDp(300)
                    .setViewListener(R.id.btn_confirm, v -> {
                        //若隐藏没有选中的选项，则此处的问题应该处理。
                        MultiLineRadioGroup rescurTypeRg = mFinishDialogBuilder.getView(R.id.rg_rescue_type);
                        // With nothing checked the id is -1, so findViewById returns null and
                        // indexOfChild of null returns -1, which is the not-selected case.
                        RadioButton checkedRB = rescurTypeRg.findViewById(rescurTypeRg.getCheckedRadioButtonId());
                        int checkedRbIndex = rescurTypeRg.indexOfChild(checkedRB);
                        if (checkedRbIndex < 0) {
                            showToast("请选择救援类型");
                        } else {
                            RadioGroup group = mFinishDialogBuilder.getView(R.id.rbg_charge);
                            RadioButton checkedRB2 = group.findViewById(group.getCheckedRadioButtonId());
                            int checkedRbIndex2 = group.indexOfChild(checkedRB2);
                            if (checkedRbIndex2 < 0) {
                                showToast("请选择是否收费");
                            } else {
                                EditText etDescription = mFinishDialogBuilder.getView(R.id.et_description);
                                String description = TextViewUtil.getTrimStr(etDescription);
                                // The chosen type's code comes from the button's tag and its label
                                // from the button's text, and both are sent.
                                String handleTypeCode = checkedRB.getTag().toString();
                                String handleType = String.valueOf(checkedRB.getText());
                                // Only the type tagged VWJY205 needs a description. For the other
                                // types it may be empty.
                                if (handleTypeCode.equals("VWJY205") && TextUtils.isEmpty(description)) {
                                    showToast("请填写车辆故障原因");
                                } else {
                                    StatisticesUtil.getInstance().saveEvent(this,"RoadHelperActivity","结束救援");
                                    // Charge is 1 only when the chosen button reads 是, and 0
                                    // otherwise.
                                    int charge = String.valueOf(checkedRB2.getText()).equals("是") ? 1 : 0;
                                    mPresenter.doFinishTask(handleType, handleTypeCode, charge, description,
                                            String.valueOf(mTasksBean.getId()));
                                }
                            }
                        }
                    })
                    .setViewListener(R.id.btn_cancle, v -> mFinishDialog.dismiss());

            mFinishDialog = mFinishDialogBuilder.build();
        }
        mFinishDialog.show();
    }


    private void adaptData(TasksOfRescueResponse.GroupedTasksBean.NewTasksBean rescueResponse) {
        // Cleared first, so a repeated call does not append a second set of rows.
        mAdaptedRescuerInfoList.clear();
        // createTime is used as epoch milliseconds and shown down to the minute.
        mAdaptedRescuerInfoList.add(new BaseKVBean("任务时间", DateUtil.format("yyyy年MM月dd日 HH:mm", new Date
                (rescueResponse.getCreateTime()))));
        mAdaptedRescuerInfoList.add(new BaseKVBean("车主姓名", rescueResponse.getRescueeName()));
        mAdaptedRescuerInfoList.add(new BaseKVBean("车主电话", rescueResponse.getRescueePhone()));
        mAdaptedRescuerInfoList.add(new BaseKVBean("车型", rescueResponse.getVehicleModel()));
        mAdaptedRescuerInfoList.add(new BaseKVBean("车辆颜色", rescueResponse.getVehicleColor()));
        mAdaptedRescuerInfoList.add(new BaseKVBean("车牌号", rescueResponse.getLicensePlate()));
        // The delay-reason row is added only for delayed tasks, so the list has six or seven rows.
        if (com.gardevo.base_util.StringUtil.equals(mTaskType, HomeFragment.DELAYED_TASK)) {
            mAdaptedRescuerInfoList.add(new BaseKVBean("延迟原因", rescueResponse.getDelayReason()));
        }
        mAdapter.setNewData(mAdaptedRescuerInfoList);

    }

    /**
     * Used only to schedule the polling runnable. Its messages are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Asks the presenter for the task's location every 60 s. The re-post keeps the loop
            // going until onDestroy removes it.
            mPresenter.getLocation(mTasksBean);//请求定位
            handler.postDelayed(runnable,60*1000);
        }
    };

    /**
     * Draws the car marker at the task's coordinates and moves the map there without animation.
     */
    private void addTargetOverlay(){
        // 添加救援目标图标
        mTargetOverlay = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_location_car);
        MarkerOptions targetMarker = new MarkerOptions().icon(mTargetOverlay)
                .position(new LatLng(mTasksBean.getLatitude(), mTasksBean.getLongitude()));
        mMap.addOverlay(targetMarker);
        mMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(mTasksBean.getLatitude(), mTasksBean.getLongitude())));

    }

    private void addMyOverlay(){
        // The rescuer marker sits at mLastLatLng, the last posted point, which is 0,0 until the
        // first fix.
        mRescuerOverlay = BitmapDescriptorFactory
                .fromResource(R.drawable.location_car);
        MarkerOptions rescuerMarker = new MarkerOptions().icon(mRescuerOverlay)
                .position(new LatLng(mLastLatLng.latitude,mLastLatLng.longitude));
        mMap.addOverlay(rescuerMarker);
    }

    /**
     * View callback. It reverse-geocodes the car's coordinates for the owner-position label and,
     * once a fix exists, replans the route.
     */
    @Override
    public void getLastedLocation() {
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(new LatLng(mTasksBean.getLatitude(), mTasksBean.getLongitude())));
        if(mLastRescueLocation != null){
            setInfo(mLastRescueLocation.getCity(),mLastRescueLocation.getAddrStr(),mTasksBean.getLocation());
        }
    }

    /**
     * 提交经纬度
     */
    private void addLocation(BDLocation bdLocation) {
        // On the first upload, the request object and its one-element list are built with the
        // login's aid and uid and the fixed app fields. Later uploads reuse them.
        if(ObjectUtil.checkNull(mRoadHelperLocation)){
            mRoadHelperLocation = new RoadHelperLocation();
            mRoadHelperLocation.setAid(String.valueOf(LoginInfoManager.getInstance().getRoadLoginRespBean().getAid()))
                    .setUid(String.valueOf(LoginInfoManager.getInstance().getRoadLoginRespBean().getUid()))
                    .setAppId("ROADSIDE_ASSISTANCE")
                    .setAppKey("YOUR_APP_KEY")
                    .setClientId("clientId")
                    .setClientType("MOBILE");
            mLocations = new ArrayList<>(1);
            mLocations.add(new RoadHelperLocation.LocationsBean());
        }
        // Fields are overwritten in place, so the list only ever carries the latest position. The
        // time is the device clock at upload, not the time of the fix.
        mLocations.get(0).setAddress(bdLocation.getAddrStr())
                .setAptitude(bdLocation.getAltitude())
                .setDirection(bdLocation.getDirection())
                .setLatitude(bdLocation.getLatitude())
                .setLongitude(bdLocation.getLongitude())
                .setSpeed(bdLocation.getSpeed())
                .setTime(System.currentTimeMillis());
        mRoadHelperLocation.setLocations(mLocations);
        // Called from the listener for every fix that moved more than 20 m, so uploads follow
        // movement rather than a timer.
        mPresenter.doAddLocation(mRoadHelperLocation);
    }

}

/*
 * Home screen of the app. It shows a message list, a horizontal row of shortcut tiles and, for
 * accounts of type ROAD_RESCUE, a rescue task card with status, countdown and accept, cancel and
 * finish dialogs. Requests go out through the presenter (doGetMessage, doGetTasksOfRescuer and
 * others), and results come back through the IHomeView callbacks, which fill the fields and views.
 * Which tiles show is kept in SPUtil as booleans keyed by each tile's display label. Taps are
 * routed by matching that label, and access is gated by the "sale" department, by whether qmData
 * is present and by account type. A broadcast receiver, registered from onAttach to onDetach,
 * re-fetches messages after a push broadcast.
 */
package com.quarero.fawvw_after_sale.business.home;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gardevo.androidutil.base.BaseViewFragment;
import com.gardevo.androidutil.base.RxUtil;
import com.gardevo.androidutil.resource.SPUtil;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.gardevo.androidutil.ui.custom.MultiLineRadioGroup;
import com.gardevo.androidutil.ui.diolog.BaseDialog;
import com.gardevo.androidutil.ui.popup.BasePopupWindow;
import com.gardevo.androidutil.ui.widget.TextViewUtil;
import com.gardevo.androidutil.ui.widget.ToastUtil;
import com.gardevo.androidutil.user.UserInfoShare;
import com.gardevo.base_util.CollectionUtil;
import com.gardevo.base_util.DateUtil;
import com.gardevo.base_util.ObjectUtil;
import com.gardevo.base_util.StringUtil;
import com.qm.qm_publiclib.QM_PL_AllPartsPr;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.AppConfigManager;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.app.StatisticesUtil;
import com.quarero.fawvw_after_sale.business.help_manager.HelpManagerActivity;
import com.quarero.fawvw_after_sale.business.help_record.HelpRecordListActivity;
import com.quarero.fawvw_after_sale.business.home.float_func.rebate_query.RebateQueryActivity;
import com.quarero.fawvw_after_sale.business.home.header_func.doc_share.DocShareActivity;
import com.quarero.fawvw_after_sale.business.home.header_func.faq.FaqListActivity;
import com.quarero.fawvw_after_sale.business.home.header_func.questionaire.QuestionaireListActivity;
import com.quarero.fawvw_after_sale.business.home.roadhelper.CancelTaskResponse;
import com.quarero.fawvw_after_sale.business.home.roadhelper.FinishTaskResponse;
import com.quarero.fawvw_after_sale.business.home.roadhelper.RoadHelperActivity;
import com.quarero.fawvw_after_sale.business.home.roadhelper.TasksOfRescueResponse;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;
import com.quarero.fawvw_after_sale.push.MessageBean;
import com.elranex.audisuper.behavioral.analysis.sdk.TimaAnalysis;
import com.elranex.liveservice.modulex.ui.salestracking.view.RL_SalesTrackingActivity;
import com.elranex.liveservice.modulex.ui.track.view.RL_TrackActivity;

import io.dcloud.PandoraEntryActivity;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class HomeFragment extends BaseViewFragment<HomePresenter> implements
    IHomeContract.IHomeView {

  /**
   * Task-type keys. onGetTasksOfRescuer stores one of them in mTaskType, switches on it to fill
   * the task card, and passes it to RoadHelperActivity as the "rescueType" extra.
   */
  public static final String STARTED_TASK = "startedTask";
  public static final String DELAYED_TASK = "delayedTask";
  public static final String ARRIVE_TASK = "arriveTasks";
  public static final String NEW_TASK = "newTask";
  /**
   * Rescuer status codes. They are compared with the status the server returns and sent back
   * through doUpdateUserAccountByAid; mStatusMap turns each one into its display label.
   */
  public static final String BUSY = "BUSY";
  public static final String FREE = "FREE";
  public static final String REST = "REST";
  /**
   * Keys of every map in mFloatFuncList: CONTENT_STR holds the tile label and RES_ID holds its
   * drawable resource id.
   */
  public static final String CONTENT_STR = "content";
  public static final String RES_ID = "resId";
  @BindView(R.id.msg_rv)
  RecyclerView mMsgRv;
  /**
   * Replaced, not refilled, in onGetMessage. The click listener reads it by adapter position, so
   * it must always be the same list the adapter shows.
   */
  private List<MessageResponse.MsgReceiverVosBean> mMsgList;
  /**
   * A LinkedList so setFuncChange can insert at the front. getFloatFunc appends the "add function"
   * tile last.
   */
  private LinkedList<Map<String, Object>> mFloatFuncList;
  private Map<String, Boolean> AllFloatFuncs;
  private HomeMsgAdapter mMsgAdapter;
  private FloatFuncAdapter mFuncAdapter;
  private BasePopupWindow.Builder mPopupWindowBuilder;
  private BasePopupWindow mPopupWindow;
  /**
   * Tile labels loaded in initData. Each one is the text shown on its tile, the SPUtil key for
   * whether the tile is visible, and the string the click handler matches.
   */
  private String mStrSpareInfo;
  private String mStrRebateQuery;
  private String strHelpManager;
  private String strHelpRecord;
  private String strDtss;
  private String mStrAddFunc;
  /**
   * Emits a value when the "add function" tile is tapped. Outside code gets it through
   * getAddSubscribe.
   */
  private Subject<Object> mSubject;
  private QBadgeView mQuestionnaireBadge;
  private QBadgeView mDocShareBadge;
  @BindView(R.id.ll_beifujian)
  LinearLayout layoutBeifujian;
  @BindView(R.id.tv_owner_name)
  TextView mOwnerNameTv;
  @BindView(R.id.tv_rescuer_status)
  TextView mRescueStatusTv;
  @BindView(R.id.rescue_status_content_tv)
  TextView mRescueStatusContentTv;
  @BindView(R.id.rescue_time_tv)
  TextView mRescueTimeTv;
  @BindView(R.id.ll_doc_share_wrap)
  LinearLayout mLlDocShareWrap;
  @BindView(R.id.ll_questionnaire_wrap)
  LinearLayout mLlQuestionnaireWrap;
  @BindView(R.id.rv_float_func)
  RecyclerView mFloatFuncRv;
  @BindView(R.id.ll_road_helper)
  LinearLayout mRoadHelperLl;
  Unbinder unbinder;
  @BindView(R.id.ll_doc_share)
  LinearLayout mDocShareLl;
  @BindView(R.id.ll_faq)
  LinearLayout mFaqLl;
  @BindView(R.id.ll_questionnaire)
  LinearLayout mQuestionnaireLl;
  @BindView(R.id.cl_road_help_status)
  ConstraintLayout mClRoadHelpStatus;
  @BindView(R.id.layout_road_help)
  RelativeLayout layoutHelp;
  /**
   * First task of the highest-priority non-empty group from the last onGetTasksOfRescuer, or null
   * when the rescuer has none.
   */
  private TasksOfRescueResponse.GroupedTasksBean.NewTasksBean mCurrTask;
  private String mTaskType;
  /**
   * Current countdown subscription. It is disposed before a new one starts, so only one countdown
   * writes to mRescueTimeTv at a time.
   */
  private Disposable mCountDownDisposable;
  /**
   * Maps each status code to its label, in insertion order REST, FREE, BUSY.
   */
  private LinkedHashMap<String, String> mStatusMap;
  /**
   * BUSY while a task is held. Otherwise it holds the raw status from the server, and the status
   * popup and confirm dialog decide from it.
   */
  private String mCurrStatus;
  private BaseDialog mCancelDialog, mFinishDialog;
  private BaseDialog.Builder mCancelDialogBuilder, mFinishDialogBuilder;
  /**
   * Task id that the shared finish dialog submits. Each call to showFinishDialog overwrites it.
   */
  private long mFinishTaskId;
  @BindView(R.id.txt_cancle)
  TextView txtCancle;

  @BindView(R.id.txt_accept)
  TextView txtAccept;

  private boolean showDelayNotification = true;

  @Override
  protected int getContentViewId() {
    return R.layout.frag_home;
  }

  @Override
  protected HomePresenter getPresenter() {
    return new HomePresenter<>();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // The labels must be loaded before initItems and getFloatFunc, because both use them as SPUtil
    // keys. initItems writes true for spare parts, rebate query and DTSS on every initData call,
    // so those three are switched back on each time the fragment initialises.
    super.initData(savedInstanceState);
    mStrSpareInfo = getResources().getString(R.string.spare_part_info);
    mStrRebateQuery = getResources().getString(R.string.rebate_query);
    strHelpManager = getString(R.string.road_help_info_manager);
    strHelpRecord = getString(R.string.road_help_record);
    strDtss = getString(R.string.tec_sevice_dtss);
    mStrAddFunc = getResources().getString(R.string.add_func);

    mStatusMap = new LinkedHashMap<>();
    mStatusMap.put(REST, "休息");
    mStatusMap.put(FREE, "空闲");
    mStatusMap.put(BUSY, "繁忙");

    mSubject = PublishSubject.create();
    mMsgList = new ArrayList<>();
    mFloatFuncList = new LinkedList<>();
    AllFloatFuncs = new HashMap<>();
    AllFloatFuncs.put(mStrSpareInfo, true);
    AllFloatFuncs.put(mStrRebateQuery, true);
    initItems();
    getFloatFunc();

    // The result arrives in onGetMessage.
    mPresenter.doGetMessage();
  }

  @Override
  protected void initView() {
    super.initSetting();

    mMsgRv.setLayoutManager(new LinearLayoutManager(getContext()));
    // The adapter starts with the empty list. Later data is handed over through setNewData.
    mMsgAdapter = new HomeMsgAdapter(mMsgList);
    mMsgRv.setAdapter(mMsgAdapter);
    mMsgRv.addItemDecoration(new CommonItemDecoration());

    mFloatFuncRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,
        false));
    mFuncAdapter = new FloatFuncAdapter(mFloatFuncList);
    mFloatFuncRv.setAdapter(mFuncAdapter);
    // Binding lets getViewByPosition in the tile click handler find the tile's TextView.
    mFuncAdapter.bindToRecyclerView(mFloatFuncRv);
  }

  @Override
  protected void initEvent() {
    // Users in the "sale" department get the permission-denied toast. Everyone else opens the
    // message detail with the tapped item as a parcelable.
    mMsgAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (!TextUtils.isEmpty(UserInfoShare.getUserInfoShare().getDepartment()) && UserInfoShare
          .getUserInfoShare().getDepartment().equals("sale")) {
        ToastUtil.showShortToast(getActivity(), "您没有权限查看该内容");
      } else {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Bundle", mMsgList.get(position));
        NavigatorUtil.jumpWithBundle(getContext(), MsgDetailActivity.class, bundle);
      }
    });

    mFuncAdapter.setOnItemClickListener((adapter, view, position) -> {
      UserInfoShare mInfoShare = UserInfoShare.getUserInfoShare();
      String qmData = mInfoShare.getQmData();
      // Each tile is identified by the text on it, so the labels must stay distinct, and a tile
      // whose text matches none of the cached labels does nothing.
      TextView textView = (TextView) mFuncAdapter.getViewByPosition(position, R.id.tv_float_func);
      String tv = textView.getText().toString();
      if (mStrSpareInfo.equals(tv)) {
        // Spare-parts info is refused for the "sale" department, for any user with non-empty
        // qmData, and for ROAD_RESCUE accounts. Any one of these is enough.
        if ((!TextUtils.isEmpty(UserInfoShare.getUserInfoShare().getDepartment()) && UserInfoShare
            .getUserInfoShare().getDepartment().equals("sale")) || !TextUtils
            .isEmpty(qmData) || LoginInfoManager.getInstance().getUserAccountype()
            .equals("ROAD_RESCUE")) {
          ToastUtil.showShortToast(getActivity(), "您没有权限查看该内容");
        } else {
          // Records an analytics page start and event, then opens the parts screen with the
          // configured environment host as the "env" extra.
          TimaAnalysis.getInstance().onPageStart(getActivity());
          TimaAnalysis.getInstance().addEvent("SparePartsInformation");
          NavigatorUtil.jumpWithExtra(mContext, QM_PL_AllPartsPr.class, "env",
              AppConfigManager.getInstance().getEnv().getQmHost());

        }
      } else if (mStrRebateQuery.equals(tv)) {
        if ((!TextUtils.isEmpty(UserInfoShare.getUserInfoShare().getDepartment()) && UserInfoShare
            .getUserInfoShare().getDepartment().equals("sale")) || !TextUtils
            .isEmpty(qmData)) {
          ToastUtil.showShortToast(getActivity(), "您没有权限查看该内容");
        } else {
          NavigatorUtil.simpleJump(mContext, RebateQueryActivity.class);
        }
      } else if (mStrAddFunc.equals(tv)) {
        if (!TextUtils.isEmpty(UserInfoShare.getUserInfoShare().getDepartment()) && UserInfoShare
            .getUserInfoShare().getDepartment().equals("sale")) {
          ToastUtil.showShortToast(getActivity(), "您没有权限查看该内容");
        } else {
          // Pushes "mouse" to mSubject for whoever subscribed through getAddSubscribe, then
          // switches MainActivity to its item 1.
          mSubject.onNext("mouse");
          ((MainActivity) getActivity()).setSelectedFragmentItem(1);
        }
      } else if (strHelpManager.equals(tv)) {
        if (!TextUtils.isEmpty(UserInfoShare.getUserInfoShare().getDepartment()) && UserInfoShare
            .getUserInfoShare().getDepartment().equals("sale")) {
          ToastUtil.showShortToast(getActivity(), "您没有权限查看该内容");
        } else {
          Intent intent = new Intent(getActivity(), HelpManagerActivity.class);
          startActivity(intent);
        }
      } else if (strHelpRecord.equals(tv)) {
        if (!TextUtils.isEmpty(UserInfoShare.getUserInfoShare().getDepartment()) && UserInfoShare
            .getUserInfoShare().getDepartment().equals("sale")) {
          ToastUtil.showShortToast(getActivity(), "您没有权限查看该内容");
        } else {
          Intent intent = new Intent(getActivity(), HelpRecordListActivity.class);
          startActivity(intent);
        }
      } else if (strDtss.equals(tv)) {
        // This gate needs both conditions: it refuses only "sale" users with empty qmData.
        // Otherwise qmData is parsed as JSON. When userCode758 is "VW" the entry activity opens
        // with type 2, and any other value opens it with type 1. Example: {"userCode758":"VW"}
        // gives type 2. If the field is missing nothing opens; a JSONException is caught and only
        // printed.
        if ((!TextUtils.isEmpty(UserInfoShare.getUserInfoShare().getDepartment()) && UserInfoShare
            .getUserInfoShare().getDepartment().equals("sale") && TextUtils
            .isEmpty(mInfoShare.getQmData()))) {
          ToastUtil.showShortToast(getActivity(), "您没有权限查看该内容");
        } else {
          try {
            JSONObject jsonData = new JSONObject(qmData);
            if (jsonData.has("userCode758")) {
              if (jsonData.getString("userCode758").equals("VW")) {
                StatisticesUtil.getInstance().saveEvent(getActivity(), "Mainactivity", "DTSS");
                Intent intent = new Intent(getActivity(), PandoraEntryActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
              } else {
                StatisticesUtil.getInstance().saveEvent(getActivity(), "Mainactivity", "DTSS");
                Intent intent = new Intent(getActivity(), PandoraEntryActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    });
  }

  @Override
  public void onAttach(Context context) {
    // Registration here pairs with unregistration in onDetach. Both are skipped when getContext()
    // returns null.
    super.onAttach(context);
    registerMessageReceiver();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    unRegisterMessageReceiver();
  }

  private void registerMessageReceiver() {
    IntentFilter filter = new IntentFilter();
    // The same action string is matched in mMessageReceiver.
    filter.addAction("com.quarero.fawvw_after_sale.action.PUSH_MESSAGE_ARRIVED");
    Context context = getContext();
    if (context != null) {
      context.registerReceiver(mMessageReceiver, filter);
    }
  }

  private void unRegisterMessageReceiver() {
    Context context = getContext();
    if (context != null) {
      context.unregisterReceiver(mMessageReceiver);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Both rescue views start hidden on each resume. For rescue accounts, onGetTasksOfRescuer
    // shows them again if a task exists, and onGetTaskInfoByRescuerId may open the finish dialog.
    // Every account refreshes its unread badges.
    mClRoadHelpStatus.setVisibility(View.GONE);
    mRoadHelperLl.setVisibility(View.GONE);
    if ("ROAD_RESCUE".equals(LoginInfoManager.getInstance().getUserAccountype())) {
      mPresenter.doGetTasksOfRescuer();
      mPresenter.doGetTaskInfoByRescuerId();
    } else {
      layoutHelp.setVisibility(View.GONE);
      mRoadHelperLl.setVisibility(View.GONE);
    }
    mPresenter.doGetNotReadCount();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // This can be called before the presenter exists, hence the null check. On becoming visible it
    // refreshes badges and, for rescue accounts, the task list, but not the finish-pending task
    // info.
    if (isVisibleToUser && ObjectUtil.checkNotNull(mPresenter)) {
      mPresenter.doGetNotReadCount();
      if ("ROAD_RESCUE".equals(LoginInfoManager.getInstance().getUserAccountype())) {
        mPresenter.doGetTasksOfRescuer();
      }
    }
  }

  @OnClick({R.id.ll_doc_share, R.id.ll_faq, R.id.ll_questionnaire, R.id.ll_road_helper, R.id
      .tv_rescuer_status, R.id.ll_beifujian, R.id.txt_cancle, R.id.txt_accept})
  public void onClick(View view) {
    switch (view.getId()) {

      // Permission level 0 is refused. Level 4 opens the track screen with the dealer name and
      // code as extras, and every other level opens the sales-tracking screen.
      case R.id.ll_beifujian:
        UserInfoShare userInfoShare = UserInfoShare.getUserInfoShare();
        int permissionLevel = userInfoShare.getPermissionLevel();
        if (permissionLevel == 0) {
          Toast.makeText(getActivity(), "您没有权限查看该内容", Toast.LENGTH_SHORT).show();
          return;
        }
        Intent intent;
        if (permissionLevel == 4) {
          //经销商
          intent = new Intent(getActivity(), RL_TrackActivity.class);
          intent.putExtra("visibleGradeName", userInfoShare.getDealerName());
          intent.putExtra("gradeName", userInfoShare.getDealerCode());
          getActivity().startActivity(intent);
        } else {
          intent = new Intent(getActivity(), RL_SalesTrackingActivity.class);
          getActivity().startActivity(intent);
        }
        break;
      //文档与分享
      case R.id.ll_doc_share:
        UserInfoShare userInfoShare2 = UserInfoShare.getUserInfoShare();
        String data1 = userInfoShare2.getQmData();
        // Refused when the user is in "sale" or has non-empty qmData, unless the user's department
        // code is "93030000"; that code always gets through.
        if (((!TextUtils.isEmpty(UserInfoShare.getUserInfoShare().getDepartment()) && UserInfoShare
            .getUserInfoShare().getDepartment().equals("sale")) || !TextUtils.isEmpty(data1))
            && !"93030000".equals(
            LoginInfoManager.getInstance().getUserInfoBean().getData().getExtInfo()
                .getDepartmentCode())) {
          ToastUtil.showShortToast(getActivity(), "您没有权限查看该内容");
        } else {
          NavigatorUtil.simpleJump(mContext, DocShareActivity.class);
        }
        break;
      //常见问题
      case R.id.ll_faq:
        UserInfoShare userInfoShare3 = UserInfoShare.getUserInfoShare();
        String data3 = userInfoShare3.getQmData();
        if ((!TextUtils.isEmpty(UserInfoShare.getUserInfoShare().getDepartment()) && UserInfoShare
            .getUserInfoShare().getDepartment().equals("sale")) || !TextUtils
            .isEmpty(data3)) {
          ToastUtil.showShortToast(getActivity(), "您没有权限查看该内容");
        } else {
          NavigatorUtil.simpleJump(mContext, FaqListActivity.class);
        }
        break;
      //调研问卷
      case R.id.ll_questionnaire:
        UserInfoShare userInfoShare1 = UserInfoShare.getUserInfoShare();
        String data2 = userInfoShare1.getQmData();
        if ((!TextUtils.isEmpty(UserInfoShare.getUserInfoShare().getDepartment()) && UserInfoShare
            .getUserInfoShare().getDepartment().equals("sale")) || !TextUtils.isEmpty(data2)) {
          ToastUtil.showShortToast(getActivity(), "您没有权限查看该内容");
        } else {
          NavigatorUtil.simpleJump(mContext, QuestionaireListActivity.class);
        }
        break;
      //救援信息
      case R.id.ll_road_helper:
        // Hides the pending-task bar and opens the rescue screen with the current task and its
        // type. The footer flag is added only for NEW_TASK.
        layoutHelp.setVisibility(View.GONE);
        mRoadHelperLl.setVisibility(View.VISIBLE);
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("Bundle", mCurrTask);
        bundle2.putString("rescueType", mTaskType);
        if (mTaskType.equals(NEW_TASK)) {
          bundle2.putBoolean("isShowFooter", true);
        }
        NavigatorUtil.jumpWithBundle(mContext, RoadHelperActivity.class, bundle2);
        break;
      //救援员状态
      case R.id.tv_rescuer_status:
        // The popup opens only when not BUSY and offers the opposite of the current status: REST
        // offers FREE, and anything else offers REST. Example: mCurrStatus FREE shows the rest
        // label, and confirming sends REST. The stored status changes only later, in
        // onUpdateUserAccountByAid.
        if (!StringUtil.equals(mCurrStatus, BUSY)) {
          mPopupWindowBuilder = new BasePopupWindow.Builder(mContext)
              .contentView(R.layout.pop_rescue_status)
              .setViewText(R.id.tv_status,
                  StringUtil.equals(mCurrStatus, REST) ? mStatusMap.get(FREE) : mStatusMap.get
                      (REST))
              .setOnClickListener(R.id.tv_status, new View.OnClickListener() {
                // Kept as a field of the listener so the cancel and confirm lambdas can dismiss
                // the dialog that build() creates after they are registered.
                private BaseDialog mDialog;

                @Override
                public void onClick(View v) {
                  // The popup is dismissed first, so only the confirmation dialog stays on screen.
                  mPopupWindow.dismiss();
                  BaseDialog.Builder builder = new BaseDialog.Builder(mContext);
                  builder.customView(R.layout.dialog_common)
                      .widthDp(300)
                      .setText(R.id.tv_head, "确认将状态更新为" + mStatusMap.get(StringUtil.equals(mCurrStatus,
                          REST) ? FREE : REST))
                      .setText(R.id.tv_msg,
                          StringUtil.equals(mCurrStatus, REST) ? "空闲状态时，呼叫中心可向" +
                              "您派发救援任务。" : "休息状态时，呼叫中心将不会向您派发救援任务")
                      .setViewListener(R.id.tv_cancel, v1 -> mDialog.dismiss())
                      .setViewListener(R.id.tv_confirm, v2 -> {
                        mDialog.dismiss();
                        mPresenter.doUpdateUserAccountByAid(StringUtil.equals(mCurrStatus, REST) ?
                            FREE : REST);
                      });
                  mDialog = builder.build();
                  mDialog.show();
                }
              })
              .setOnClickListener(R.id.tv_cancel, v -> mPopupWindow.dismiss());
          mPopupWindow = mPopupWindowBuilder.build();
          // Anchored to the message list view and shown full screen.
          mPopupWindow.showFullScreen(mMsgRv);
        }

        break;
      case R.id.txt_cancle:
        showCancelDialog();
        break;
      case R.id.txt_accept:

        // Same navigation as the road-helper row, without the footer flag, plus an analytics event
        // for accepting.
        layoutHelp.setVisibility(View.GONE);
        mRoadHelperLl.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putParcelable("Bundle", mCurrTask);
        bundle.putString("rescueType", mTaskType);
        NavigatorUtil.jumpWithBundle(mContext, RoadHelperActivity.class, bundle);
        StatisticesUtil.getInstance().saveEvent(getActivity(), "Mainactivity", "接受救援");

        break;
      default:
        break;
    }

  }

  /**
   * Each key is written with its own apply(), so the writes are asynchronous. getFloatFunc reads
   * them right after through the same SPUtil instance.
   */
  private void initItems() {
    SPUtil.getInstance().edit().putBoolean(getResources().getString(R.string.spare_part_info),
        true).apply();
    SPUtil.getInstance().edit().putBoolean(getResources().getString(R.string.rebate_query), true)
        .apply();
    SPUtil.getInstance().edit().putBoolean(getResources().getString(R.string.tec_sevice_dtss),
        true).apply();
  }

  private void getFloatFunc() {
    // Tiles are added in a fixed order: spare parts, rebate query, help manager and help record
    // (rescue accounts only), DTSS (only when qmData is non-empty), then the add tile. A missing
    // key counts as off because both contains and getBoolean must pass.
    if (SPUtil.getInstance().contains(mStrSpareInfo) && SPUtil.getInstance().getBoolean(mStrSpareInfo,
        false)) {
      HashMap<String, Object> funcSpareMap = new HashMap<>();
      funcSpareMap.put(CONTENT_STR, mStrSpareInfo);
      funcSpareMap.put(RES_ID, R.drawable.spare_part_info);
      mFloatFuncList.add(funcSpareMap);
    }
    if (SPUtil.getInstance().contains(mStrRebateQuery) && SPUtil.getInstance().getBoolean
        (mStrRebateQuery,
            false)) {
      HashMap<String, Object> funcSpareMap = new HashMap<>();
      funcSpareMap.put(CONTENT_STR, mStrRebateQuery);
      funcSpareMap.put(RES_ID, R.drawable.rebate_query);
      mFloatFuncList.add(funcSpareMap);
    }
    if (SPUtil.getInstance().contains(strHelpManager) && SPUtil.getInstance().getBoolean
        (strHelpManager,
            false) && LoginInfoManager.getInstance().getUserAccountype().equals("ROAD_RESCUE")) {
      HashMap<String, Object> funcSpareMap = new HashMap<>();
      funcSpareMap.put(CONTENT_STR, strHelpManager);
      funcSpareMap.put(RES_ID, R.drawable.icon_car);
      mFloatFuncList.add(funcSpareMap);
    }
    if (SPUtil.getInstance().contains(strHelpRecord) && SPUtil.getInstance().getBoolean
        (strHelpRecord,
            false) && LoginInfoManager.getInstance().getUserAccountype().equals("ROAD_RESCUE")) {
      HashMap<String, Object> funcSpareMap = new HashMap<>();
      funcSpareMap.put(CONTENT_STR, strHelpRecord);
      funcSpareMap.put(RES_ID, R.drawable.icon_record);
      mFloatFuncList.add(funcSpareMap);
    }
    if (SPUtil.getInstance().contains(strDtss) && SPUtil.getInstance().getBoolean
        (strDtss,
            false) && !TextUtils.isEmpty(UserInfoShare.getUserInfoShare().getQmData())) {
      HashMap<String, Object> funcSpareMap = new HashMap<>();
      funcSpareMap.put(CONTENT_STR, strDtss);
      funcSpareMap.put(RES_ID, R.drawable.icon_dtss);
      mFloatFuncList.add(funcSpareMap);
    }

    //添加按钮
    HashMap<String, Object> addFuncMap = new HashMap<>();
    addFuncMap.put(CONTENT_STR, mStrAddFunc);
    addFuncMap.put(RES_ID, R.drawable.add_func);
    mFloatFuncList.add(addFuncMap);
  }

  @Override
  public void onGetMessage(MessageResponse msgResponse) {
    // The new list reference is kept so that click positions index the same data the adapter now
    // shows.
    mMsgList = msgResponse.getMsgReceiverVos();
    mMsgAdapter.setNewData(mMsgList);
  }

  @Override
  public void onGetTasksOfRescuer(TasksOfRescueResponse rescueResponse) {
    // Reset first, so a response with no tasks leaves no stale task. Priority is new, then
    // delayed, then started, then arrived, and the first element of the chosen group is used.
    mCurrTask = null;
    mTaskType = "";
    if (CollectionUtil.checkNotEmpty(rescueResponse.getGroupedTasks().getNewTasks())) {
      mTaskType = NEW_TASK;
      mCurrTask = rescueResponse.getGroupedTasks().getNewTasks().get(0);
    } else if (CollectionUtil.checkNotEmpty(rescueResponse.getGroupedTasks().getDelayedTasks())) {
      mTaskType = DELAYED_TASK;
      mCurrTask = rescueResponse.getGroupedTasks().getDelayedTasks().get(0);
    } else if (CollectionUtil.checkNotEmpty(rescueResponse.getGroupedTasks().getStartedTasks())) {
      mTaskType = STARTED_TASK;
      mCurrTask = rescueResponse.getGroupedTasks().getStartedTasks().get(0);
    } else if (CollectionUtil.checkNotEmpty(rescueResponse.getGroupedTasks().getArriveTasks())) {
      mTaskType = ARRIVE_TASK;
      mCurrTask = rescueResponse.getGroupedTasks().getArriveTasks().get(0);
    }

    if (mCurrTask != null) {
      // Any running countdown is stopped before the card is refilled. For a delayed task a new one
      // starts below.
      stopCountDown();
      mCurrStatus = BUSY;
      mRoadHelperLl.setVisibility(View.VISIBLE);
      mRescueStatusTv.setTextColor(getResources().getColor(R.color.text_color_red_2));
      mOwnerNameTv.setText(mCurrTask.getRescueeName());
      mRescueStatusTv.setText(mStatusMap.get(BUSY));
      // createTime is treated as epoch milliseconds and shown as hours:minutes.
      mRescueTimeTv.setText(DateUtil.format("HH:mm", new Date(mCurrTask.getCreateTime())));
      switch (mTaskType) {
        case NEW_TASK:
          mRescueStatusContentTv.setText("待处理");
          layoutHelp.setVisibility(View.VISIBLE);
          break;
        case DELAYED_TASK:
          mRescueStatusContentTv.setText("");
          // Integer division truncates: 359 remaining seconds give 5 minutes.
          startCountDown(mCurrTask.getDelayRemainTimeInSeconds() / 60);
          break;
        case STARTED_TASK:
          mRescueStatusContentTv.setText("进行中");
          break;
        case ARRIVE_TASK:
          mRescueStatusContentTv.setText("已到达");
          break;
        default:
          break;
      }
    } else {
      // FREE is only provisional. doGetUserDetailExtByAid fetches the real status, which
      // onGetUserDetailExtByAid stores.
      mCurrStatus = FREE;
      mRescueStatusTv.setText(mStatusMap.get(mCurrStatus));
      mRoadHelperLl.setVisibility(View.GONE);
      layoutHelp.setVisibility(View.GONE);
      mRescueStatusTv.setTextColor(getResources().getColor(R.color.text_color_green));
      mPresenter.doGetUserDetailExtByAid();
    }
  }

  @Override
  public void onGetTaskInfoByRescuerId(TaskInfoByRescuerIdResponse rescuerIdResponse) {
    // A positive task id means a task is waiting to be finished, so the finish dialog opens for
    // it.
    if (rescuerIdResponse.getTaskId() > 0) {
      showFinishDialog(rescuerIdResponse.getTaskId());
    }
  }

  @Override
  public void onGetUserDetailExtByAid(RoadRescueUerDetailResponse userDetailResponse) {
    // The raw value is kept, but anything other than REST is shown with the free label.
    mCurrStatus = userDetailResponse.getUserInfo().getRescueStatus();
    mRescueStatusTv.setText(StringUtil.equals(mCurrStatus, REST) ? mStatusMap.get(REST) :
        mStatusMap.get
            (FREE));
  }

  @Override
  public void onUpdateUserAccountByAid(UpdateUserAccountTypeResponse basicResponse) {
    // The local status is flipped instead of being read from the response. This matches the
    // confirm lambda, which always sends the opposite of mCurrStatus.
    mCurrStatus = StringUtil.equals(mCurrStatus, REST) ? FREE : REST;
    mRescueStatusTv.setText(StringUtil.equals(mCurrStatus, REST) ? mStatusMap.get(REST) :
        mStatusMap.get
            (FREE));
    showToast("修改状态成功");
  }

  private void startCountDown(int initMinute) {
    if (ObjectUtil.checkNotNull(mCountDownDisposable)) {
      mCountDownDisposable.dispose();
    }
    // startWith(0) makes the first tick immediate, showing the full initMinute, and every later
    // minute subtracts one. Example with initMinute 7: 7 and 6 show normally; 5 to 1 turn red and
    // post the delay notification once; 0 shows overtime of 0 minutes; at -75, 75 is over 60, so
    // integer division shows 1 hour.
    mCountDownDisposable = Observable.interval(1, TimeUnit.MINUTES)
        .compose(RxUtil.ioSchedulers())
        .startWith(0L)
        .subscribe((aLong) -> {
          int minute = (int) (initMinute - aLong);
          if (minute > 5) {
            mRescueTimeTv.setText("剩" + minute + "分钟");
          } else if (minute > 0) {
            // showDelayNotification starts true and is only ever set false, so this fragment instance posts
            // the delayed-task notification at most once, even if countdowns are restarted.
            if (showDelayNotification) {
              MessageBean message = new MessageBean(-1, "救援任务", "您有一个延迟的救援任务");
              showNotification(message);
              showDelayNotification = false;
            }
            mRescueTimeTv.setTextColor(getResources().getColor(R.color.text_color_red_1));
            mRescueTimeTv.setText("剩" + minute + "分钟");
          } else {
            mRescueTimeTv.setTextColor(getResources().getColor(R.color.text_color_red_1));
            minute = Math.abs(minute);
            if (minute > 60) {
              mRescueTimeTv.setText("已超时" + (minute / 60) + "小时");
            } else {
              mRescueTimeTv.setText("已超时" + minute + "分钟");
            }
          }
        });
    // Added to the base fragment's composite, so it is disposed along with the fragment's other
    // subscriptions as well as by stopCountDown.
    mCompositeDisposable.add(mCountDownDisposable);
  }

  private void stopCountDown() {
    // Disposes the subscription but keeps the reference. A later startCountDown disposes it again
    // before replacing it.
    if (ObjectUtil.checkNotNull(mCountDownDisposable)) {
      mCountDownDisposable.dispose();
    }
  }

  @Override
  public void onGetNotRead(NotReadResponse notReadResponse) {
    NotReadResponse.CountMapBean countMap = notReadResponse.getCountMap();
    // Each badge is created and bound to its wrapper on the first non-zero count, then reused. A
    // zero count hides an existing badge and creates nothing.
    if (countMap.getQuestionnaireNumber() != 0) {
      if (mQuestionnaireBadge == null) {
        mQuestionnaireBadge = new QBadgeView(mContext);
        mQuestionnaireBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
        mQuestionnaireBadge.bindTarget(mLlQuestionnaireWrap);
      }
      mQuestionnaireBadge.setVisibility(View.VISIBLE);
      mQuestionnaireBadge.setBadgeText(String.valueOf(countMap.getQuestionnaireNumber()));
    } else {
      if (ObjectUtil.checkNotNull(mQuestionnaireBadge)) {
        mQuestionnaireBadge.setVisibility(View.GONE);
      }
    }
    if (countMap.getDocumentNumber() != 0) {
      if (mDocShareBadge == null) {
        mDocShareBadge = new QBadgeView(mContext);
        mDocShareBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
        mDocShareBadge.bindTarget(mLlDocShareWrap);
      }
      mDocShareBadge.setVisibility(View.VISIBLE);
      mDocShareBadge.setBadgeText(String.valueOf(countMap.getDocumentNumber()));
    } else {
      if (ObjectUtil.checkNotNull(mDocShareBadge)) {
        mDocShareBadge.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onCancelTask(CancelTaskResponse cancelTaskResponse) {
    // After a successful cancel the dialog closes, both rescue views hide, and tasks are
    // re-fetched so the card shows the next task, if any.
    showToast("取消救援");
    mCancelDialog.dismiss();
    mRoadHelperLl.setVisibility(View.GONE);
    layoutHelp.setVisibility(View.GONE);
    mPresenter.doGetTasksOfRescuer();
  }

  @Override
  public void onFinishTask(FinishTaskResponse finishTaskResponse) {
    // Only closes the dialog; the task card is refreshed by the next onResume or visibility
    // change.
    showToast("完成救援");
    mFinishDialog.dismiss();
  }

  /**
   * 显示通知栏
   */
  private void showNotification(MessageBean msg) {
    Intent resultIntent = new Intent(mContext, MainActivity.class);
    // Request code 1 with FLAG_UPDATE_CURRENT means every notification shares one PendingIntent to
    // MainActivity. The notification id comes from the message, so the delay notice always uses
    // -1.
    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 1, resultIntent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    NotificationCompat.Builder mBuilder =
        new NotificationCompat.Builder(mContext);
    mBuilder.setContentTitle(msg.getTitle())
        .setContentText(msg.getContent())
        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
        .setSmallIcon(R.mipmap.ic_launcher_round)
        .setDefaults(Notification.DEFAULT_SOUND)
        .setContentIntent(resultPendingIntent);
    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
    notificationManagerCompat.notify(msg.getId(), mBuilder.build());
  }

  /**
   * Returns the same subject on every call. It emits when the add tile is tapped.
   */
  public Subject<Object> getAddSubscribe() {
    return mSubject;
  }

  /**
   * Persists the flag, then edits the list in place. Disabling removes the first map that has
   * funcName among its values. Enabling adds the matching tile at the front, so it appears before
   * older tiles. Enabling an unknown name only persists the flag. The adapter is then given the
   * list again.
   */
  public void setFuncChange(String funcName, boolean isUse) {
    SPUtil.getInstance().edit().putBoolean(funcName, isUse).apply();
    if (!isUse) {
      Iterator<Map<String, Object>> it = mFloatFuncList.iterator();
      while (it.hasNext()) {
        Map<String, Object> map = it.next();
        if (map.containsValue(funcName)) {
          it.remove();
          break;
        }
      }
    } else {
      if (TextUtils.equals(funcName, mStrSpareInfo)) {
        HashMap<String, Object> funcSpareMap = new HashMap<>();
        funcSpareMap.put(CONTENT_STR, mStrSpareInfo);
        funcSpareMap.put(RES_ID, R.drawable.spare_part_info);
        mFloatFuncList.addFirst(funcSpareMap);
      } else if (TextUtils.equals(funcName, mStrRebateQuery)) {
        HashMap<String, Object> funcSpareMap = new HashMap<>();
        funcSpareMap.put(CONTENT_STR, mStrRebateQuery);
        funcSpareMap.put(RES_ID, R.drawable.rebate_query);
        mFloatFuncList.addFirst(funcSpareMap);
      } else if (TextUtils.equals(funcName, strHelpManager)) {
        HashMap<String, Object> funcSpareMap = new HashMap<>();
        funcSpareMap.put(CONTENT_STR, strHelpManager);
        funcSpareMap.put(RES_ID, R.drawable.icon_car);
        mFloatFuncList.addFirst(funcSpareMap);
      } else if (TextUtils.equals(funcName, strHelpRecord)) {
        HashMap<String, Object> funcSpareMap = new HashMap<>();
        funcSpareMap.put(CONTENT_STR, strHelpRecord);
        funcSpareMap.put(RES_ID, R.drawable.icon_record);
        mFloatFuncList.addFirst(funcSpareMap);
      } else if (TextUtils.equals(funcName, strDtss)) {
        HashMap<String, Object> funcSpareMap = new HashMap<>();
        funcSpareMap.put(CONTENT_STR, strDtss);
        funcSpareMap.put(RES_ID, R.drawable.icon_dtss);
        mFloatFuncList.addFirst(funcSpareMap);
      }
    }

    mFuncAdapter.setNewData(mFloatFuncList);
  }

  private void showCancelDialog() {
    // Built on first use and reused. Confirm requires a non-empty trimmed reason and cancels the
    // current task's id. The dialog stays open until onCancelTask dismisses it.
    if (mCancelDialogBuilder == null) {
      mCancelDialogBuilder = new BaseDialog.Builder(getActivity());
      mCancelDialogBuilder.customView(R.layout.dialog_cancel_task).widthDp(300)
          .setViewListener(R.id.btn_confirm, v -> {
            EditText etCancelReason = mCancelDialogBuilder.getView(R.id.et_cancel_reason);
            String reason = TextViewUtil.getTrimStr(etCancelReason);
            if (TextUtils.isEmpty(reason)) {
              showToast("请填写取消救援原因");
            } else {
              StatisticesUtil.getInstance().saveEvent(getActivity(), "Mainactivity", "取消救援");
              mPresenter.doCancelTask(reason, String.valueOf(mCurrTask.getId()));
            }
          });
      mCancelDialog = mCancelDialogBuilder.build();
    }
    mCancelDialog.show();
  }

  /**
   * The builder and dialog are created on the first call and reused on every later call; confirm
   * finishes the task of the latest call.
   */
  private void showFinishDialog(long taskId) {
    mFinishTaskId = taskId;
    if (mFinishDialogBuilder == null) {
      mFinishDialogBuilder = new BaseDialog.Builder(getActivity());
      mFinishDialogBuilder.customView(R.layout.dialog_finish_task2).style(R.style
          .CustomDialogStyle).widthDp(300)
          .setViewListener(R.id.btn_confirm, v -> {
            // Checks run in order: rescue type, then charge choice, then description. When nothing
            // is checked, the lookup yields no button and indexOfChild returns -1, which triggers
            // the prompt.
            MultiLineRadioGroup rescurTypeRg = mFinishDialogBuilder.getView(R.id.rg_rescue_type);
            RadioButton checkedRB = rescurTypeRg.findViewById(rescurTypeRg
                .getCheckedRadioButtonId());
            int checkedRbIndex = rescurTypeRg.indexOfChild(checkedRB);
            if (checkedRbIndex < 0) {
              showToast("请选择救援类型");
            } else {
              RadioGroup group = mFinishDialogBuilder.getView(R.id.rbg_charge);
              RadioButton checkedRB2 = group.findViewById(group
                  .getCheckedRadioButtonId());
              int checkedRbIndex2 = group.indexOfChild(checkedRB2);
              if (checkedRbIndex2 < 0) {
                showToast("请选择是否收费");
              } else {
                EditText etDescription = mFinishDialogBuilder
                    .getView(R.id.et_description);
                String description = TextViewUtil.getTrimStr(etDescription);

                // Each rescue-type button carries its code in its tag and its type name in its
                // text. The "VWJY205" code additionally requires a description.
                String handleTypeCode = checkedRB.getTag().toString();
                String handleType = String.valueOf(checkedRB.getText());

                if (handleTypeCode.equals("VWJY205") && TextUtils.isEmpty(description)) {
                  showToast("请填写车辆故障原因");
                } else {
                  StatisticesUtil.getInstance().saveEvent(getActivity(), "RoadHelperActivity",
                      "结束救援");
                  // Charge is 1 only when the checked button's text is "是", and 0 otherwise.
                  boolean charge = String.valueOf(checkedRB2.getText()).equals("是");
                  mPresenter.doFinishTask(handleType, handleTypeCode, charge ? 1 : 0, description,
                      String.valueOf(mFinishTaskId));
                }
              }
            }
          })
          .setViewListener(R.id.btn_cancle, v -> mFinishDialog.dismiss());
      // mFinishDialog is assigned only here. The cancel lambda reads it when tapped, after this
      // assignment.
      mFinishDialog = mFinishDialogBuilder.build();
    }

    mFinishDialog.show();
  }

  private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // A null intent is ignored. The action is matched case-insensitively against the string
      // registered in registerMessageReceiver.
      if (intent == null) {
        return;
      }
      String action = intent.getAction();
      if ("com.quarero.fawvw_after_sale.action.PUSH_MESSAGE_ARRIVED".equalsIgnoreCase(action)) {
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
          @Override
          public void run() {
            mPresenter.doGetMessage();
            timer.cancel();
          }
        };
        // Each matching broadcast creates a new Timer. Its thread calls doGetMessage after 5000
        // ms, off the main thread, and then ends.
        timer.schedule(task, 5000);
      }
    }
  };

}

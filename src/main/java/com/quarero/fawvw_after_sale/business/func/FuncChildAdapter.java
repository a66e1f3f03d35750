/*
 * Binds each function map to a grid cell that shows its icon and title. A click on the cell opens
 * a screen chosen by matching the title against string resources. A plus or minus badge on the
 * cell toggles, through HomeFragment.setFuncChange, whether that function is added. The title
 * string is the key for both routing and the badge's starting state, which is read from SPUtil
 * under the same title. Each badge created is kept in a list that getFuncChangeSubscribe later
 * walks.
 */
package com.quarero.fawvw_after_sale.business.func;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardevo.androidutil.resource.SPUtil;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.gardevo.androidutil.ui.widget.ToastUtil;
import com.gardevo.androidutil.user.UserInfoShare;
import com.gardevo.base_util.StringUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.qm.qm_publiclib.QM_PL_AllPartsPr;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.AppConfigManager;
import com.quarero.fawvw_after_sale.app.FawvwApplication;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.app.StatisticesUtil;
import com.quarero.fawvw_after_sale.business.help_manager.HelpManagerActivity;
import com.quarero.fawvw_after_sale.business.help_record.HelpRecordListActivity;
import com.quarero.fawvw_after_sale.business.home.HomeFragment;
import com.quarero.fawvw_after_sale.business.home.float_func.rebate_query.RebateQueryActivity;
import com.elranex.audisuper.behavioral.analysis.sdk.TimaAnalysis;

import io.dcloud.PandoraEntryActivity;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class FuncChildAdapter extends BaseQuickAdapter<HashMap<String,Object>,BaseViewHolder> {
    private final HomeFragment mHomeFragment;
    private ObservableOnSubscribe<String> mSource;
    /**
     * Receives one new badge on every convert call.
     */
    private ArrayList<QBadgeView> mQBadgeViews;
    /**
     * The badge's current text is compared with these two signs to decide what a click means, so
     * the badge text itself is the add or remove state.
     */
    private String mStrPlus = "＋";
    private String mStrReduce = "－";

    public FuncChildAdapter(@Nullable List<HashMap<String,Object>> data, HomeFragment homeFragment) {
        super(R.layout.item_func_child, data);
        this.mHomeFragment = homeFragment;

        mQBadgeViews = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String,Object> item) {
        // A map without RES_ID gives null here, and unboxing it to int throws
        // NullPointerException.
        helper.setImageResource(R.id.func_child_iv, (Integer) item.get(FuncChildFragment.RES_ID));
        // String.valueOf turns a missing title into the text "null" instead of throwing.
        String funcTitle = String.valueOf(item.get(FuncChildFragment.CONTENT_STR));
        helper.setText(R.id.func_child_tv,funcTitle);

        UserInfoShare userInfoShare = UserInfoShare.getUserInfoShare();
        // Read once per bind, and the click handlers use this captured value; empty or null means
        // there is no qm data.
        String shared = userInfoShare.getQmData();
        //region 点击 item
        RxView.clicks(helper.getView(R.id.ll_func_wrap)).subscribe(aVoid -> {
            if(StringUtil.equals(funcTitle,mContext.getResources().getString
                    (R.string.spare_part_info))){
                // Denied when the department is exactly "sale", when any qm data exists, or when
                // the account type is ROAD_RESCUE; a null account type would throw at equals.
                if((!TextUtils.isEmpty(UserInfoShare.getUserInfoShare().getDepartment())&&
                        UserInfoShare.getUserInfoShare().getDepartment().equals("sale"))||
                        !TextUtils.isEmpty(shared)||
                        LoginInfoManager.getInstance().getUserAccountype().equals("ROAD_RESCUE")){
                    ToastUtil.showShortToast(FawvwApplication.applicationContext,"您没有权限查看该内容");
                }else {
                    TimaAnalysis.getInstance().onPageStart(FawvwApplication.getCurrentActivity());
                    TimaAnalysis.getInstance().addEvent("SparePartsInformation");
                    NavigatorUtil.jumpWithExtra(mContext,QM_PL_AllPartsPr.class,"env", AppConfigManager.getInstance().getEnv().getQmHost());
                }

            } else if(StringUtil.equals(funcTitle,mContext.getResources().getString
                    (R.string.rebate_query))){
                // This is the reverse of the qm-data check: the rebate query opens only when there
                // is no qm data.
                if(TextUtils.isEmpty(shared)){
                    NavigatorUtil.simpleJump(mContext,RebateQueryActivity.class);
                }else {
                    ToastUtil.showShortToast(FawvwApplication.applicationContext,"您没有权限查看该内容");
                }

            }else if(StringUtil.equals(funcTitle,mContext.getResources().getString
                    (R.string.road_help_info_manager))){
                NavigatorUtil.simpleJump(mContext,HelpManagerActivity.class);
            }else if(StringUtil.equals(funcTitle,mContext.getResources().getString
                    (R.string.road_help_record))){
                NavigatorUtil.simpleJump(mContext,HelpRecordListActivity.class);
            }else if(StringUtil.equals(funcTitle,mContext.getResources().getString
                    (R.string.tec_sevice_dtss))){
                // FuncChildFragment adds the DTSS entry only when qm data is non-empty; if that
                // data fails to parse as JSON, the exception is logged and nothing opens.
                try {
                    JSONObject jsonObject = new JSONObject(shared);
                    // With no userCode758 key nothing happens. "VW" opens the entry with type 2
                    // and any other value opens it with type 1; both record the same DTSS event
                    // first.
                    if(jsonObject.has("userCode758")){
                        if(jsonObject.getString("userCode758").equals("VW")){
                            StatisticesUtil.getInstance().saveEvent(FawvwApplication.getContext()
                                    .getApplicationContext(),"Mainactivity","DTSS");
                            NavigatorUtil.jumpWithExtra(mContext, PandoraEntryActivity.class,"type",2);
                        }else {
                            StatisticesUtil.getInstance().saveEvent(FawvwApplication.getContext()
                                    .getApplicationContext(),"Mainactivity","DTSS");
                            NavigatorUtil.jumpWithExtra(mContext,PandoraEntryActivity.class,"type",1);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //endregion

        //region 角标：添加/删除
        QBadgeView qBadgeView = new QBadgeView(mContext);
        qBadgeView.bindTarget(helper.getView(R.id.ll_parent));
        qBadgeView.setBadgeText(SPUtil.getInstance().contains(funcTitle)&&SPUtil.getInstance().getBoolean
                (funcTitle,false)?mStrReduce:mStrPlus);
        qBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        qBadgeView.setOnClickListener(v -> {
            TextView textView = helper.getView(R.id.func_child_tv);
            // The title is read from the TextView at click time, not captured from funcTitle.
            String strChildTitle = textView.getText().toString();

            // Plus asks HomeFragment to add the title and flips to minus, minus asks it to remove
            // and flips to plus, and any other text is ignored; SPUtil is not written here.
            if(mStrPlus.equals(qBadgeView.getBadgeText())){//添加
                mHomeFragment.setFuncChange(strChildTitle,true);
                qBadgeView.setBadgeText(mStrReduce);
            }else if(mStrReduce.equals(qBadgeView.getBadgeText())){//删除
                mHomeFragment.setFuncChange(strChildTitle,false);
                qBadgeView.setBadgeText(mStrPlus);
            }
        });
        //endregion

        mQBadgeViews.add(qBadgeView);
    }

    private void initSource() {
    }

    /**
     * Nothing happens until something subscribes. On subscription, the click listener of every
     * badge collected so far is replaced by one that emits that badge's current text, so those
     * badges stop calling setFuncChange and no longer flip. Badges created by later binds keep
     * their toggle listener, and the emitter never completes.
     */
    public Observable<String> getFuncChangeSubscribe(){
        return Observable.create(e -> {
            for(QBadgeView qBadgeView : mQBadgeViews) {
                qBadgeView.setOnClickListener(v -> e.onNext(qBadgeView.getBadgeText()));
            }
        });
    }


}

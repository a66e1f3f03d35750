/*
 * Builds one list of sub-functions per main category in initData and shows the spare-part list
 * first in a two-column grid. When FuncMainFragment reports a new category through setChildFunc,
 * the adapter's data is swapped for that category's list. Each entry is a map with an icon
 * resource under RES_ID and a title under CONTENT_STR, which FuncChildAdapter reads. The DTSS
 * entry exists only when UserInfoShare holds qm data. The training, service-operation and
 * quality-guarantee lists stay empty, so choosing one of them shows the empty view.
 */
package com.quarero.fawvw_after_sale.business.func;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gardevo.androidutil.base.BaseFragment;
import com.gardevo.androidutil.user.UserInfoShare;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.home.HomeFragment;
import com.quarero.fawvw_after_sale.business.home.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class FuncChildFragment extends BaseFragment {
    /**
     * Map keys that FuncChildAdapter also reads; renaming one means changing both classes.
     */
    public static final String RES_ID = "resId";
    public static final String CONTENT_STR = "str";
    @BindView(R.id.rv_content)
    RecyclerView mFuncChildRv;
    /**
     * Null until initView runs.
     */
    public FuncChildAdapter mAdapter;
    /**
     * setChildFunc passes one of these lists to the adapter as the chosen category.
     */
    private ArrayList<HashMap<String,Object>> mFuncSpareInfoManage;
    private ArrayList<HashMap<String,Object>> mFuncRoadHelp;
    private ArrayList<HashMap<String,Object>> mFuncTechService;
    private ArrayList<HashMap<String,Object>> mFuncTechTraing;
    private ArrayList<HashMap<String,Object>> mFuncServiceOperate;
    private ArrayList<HashMap<String,Object>> mFuncQualityGuarantee;
    @BindView(R.id.ll_content)
    LinearLayout mLinearLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.content_rv_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // initView hands mFuncSpareInfoManage to the adapter, so this list must be built first; it
        // holds the spare-part info entry and the rebate query entry.
        mFuncSpareInfoManage = new ArrayList<>();
        HashMap<String,Object> sparePartInfoList = new HashMap<>();
        sparePartInfoList.put(RES_ID,R.drawable.spare_part_info);
        sparePartInfoList.put(CONTENT_STR,mContext.getResources().getString
                (R.string.spare_part_info));
        mFuncSpareInfoManage.add(sparePartInfoList);

        HashMap<String,Object> rebateQueryList = new HashMap<>();
        rebateQueryList.put(RES_ID,R.drawable.rebate_query);
        rebateQueryList.put(CONTENT_STR,mContext.getResources().getString(R.string.rebate_query));
        mFuncSpareInfoManage.add(rebateQueryList);

        mFuncRoadHelp=new ArrayList<>();
        HashMap<String,Object> helpInfoManagerList = new HashMap<>();
        helpInfoManagerList.put(RES_ID,R.drawable.icon_car);
        helpInfoManagerList.put(CONTENT_STR,mContext.getResources().getString(R.string.road_help_info_manager));
        mFuncRoadHelp.add(helpInfoManagerList);

        HashMap<String,Object> helpRecordList = new HashMap<>();
        helpRecordList.put(RES_ID,R.drawable.icon_record);
        helpRecordList.put(CONTENT_STR,mContext.getResources().getString(R.string.road_help_record));
        mFuncRoadHelp.add(helpRecordList);

        mFuncTechService = new ArrayList<>();
        UserInfoShare userInfoShare = UserInfoShare.getUserInfoShare();
        // Read only when the lists are built, so qm data that appears later adds no DTSS entry
        // until initData runs again.
        String shared = userInfoShare.getQmData();

        if(!TextUtils.isEmpty(shared)){
            HashMap<String,Object> dtssList = new HashMap<>();
            dtssList.put(RES_ID,R.drawable.icon_dtss);
            dtssList.put(CONTENT_STR,mContext.getResources().getString(R.string.tec_sevice_dtss));
            mFuncTechService.add(dtssList);
        }

        // These lists are left empty, so selecting their category shows the adapter's empty view.
        mFuncTechTraing = new ArrayList<>();

        mFuncServiceOperate = new ArrayList<>();

        mFuncQualityGuarantee = new ArrayList<>();

    }


    @Override
    protected void initView() {
        // Assumes the host is MainActivity and that item 0 of its adapter is a HomeFragment;
        // anything else throws ClassCastException.
        HomeFragment homeFragment = (HomeFragment) ((MainActivity) mActivity).mAdapter.getItem(0);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mFuncChildRv.setLayoutManager(gridLayoutManager);
        mAdapter = new FuncChildAdapter(mFuncSpareInfoManage,homeFragment);
        mAdapter.bindToRecyclerView(mFuncChildRv);
        mAdapter.setEmptyView(R.layout.content_empty_view);
        mFuncChildRv.setAdapter(mAdapter);
        mLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
    }

    /**
     * 主功能选中改变时，重新设置该功能下的子功能
     * @param funcMainName 选中的主功能名称
     */
    public void setChildFunc(String funcMainName){
        // Matches against the same string resources FuncMainFragment uses for its rows, and a name
        // that matches none leaves the current data in place. Example: choosing the second row
        // passes the tec_sevice string and shows mFuncTechService, which is empty when there is no
        // qm data.
        if(TextUtils.equals(funcMainName,getResources().getString(R.string.spare_part_manage))){
            mAdapter.setNewData(mFuncSpareInfoManage);
        }else if(TextUtils.equals(funcMainName,getResources().getString(R.string.tec_sevice))){
            mAdapter.setNewData(mFuncTechService);
        }else if(TextUtils.equals(funcMainName,getResources().getString(R.string.tec_training))){
            mAdapter.setNewData(mFuncTechTraing);
        }else if(TextUtils.equals(funcMainName,getResources().getString(R.string.service_operate))){
            mAdapter.setNewData(mFuncServiceOperate);
        }else if(TextUtils.equals(funcMainName,getResources().getString(R.string.quality_guarantee))){
            mAdapter.setNewData(mFuncQualityGuarantee);
        }else if(TextUtils.equals(funcMainName,getResources().getString(R.string.road_help))){
            mAdapter.setNewData(mFuncRoadHelp);
        }
    }
}

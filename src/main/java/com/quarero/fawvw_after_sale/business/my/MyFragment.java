/*
 * Shows the signed-in user's profile screen. initData reads the cached user data from
 * LoginInfoManager and builds key/value rows by account type, initView fills the header text views
 * and hands those rows to MyFragmentAdapter, and initEvent wires the password link. Tapping the
 * contact line packs the editable fields into a Bundle for ModifyDataActivity; onActivityResult
 * redraws the same text views from the returned ModifyDataBean and writes the new values back into
 * the shared cached user object. The quit button deletes the stored login files and opens
 * LoginActivity. initView reads mUserAccountType and mList, which only initData sets, so initData
 * must run first.
 */
package com.quarero.fawvw_after_sale.business.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardevo.androidutil.base.BaseFragment;
import com.gardevo.androidutil.base.RxUtil;
import com.gardevo.androidutil.other.PackageUtil;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.gardevo.androidutil.user.UserInfoShare;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.AnalysisUtil;
import com.quarero.fawvw_after_sale.app.FawvwApplication;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.base.BaseKVBean;
import com.quarero.fawvw_after_sale.business.login.LoginActivity;
import com.quarero.fawvw_after_sale.business.login.LoginResponse;
import com.quarero.fawvw_after_sale.business.login.UserInfoResponse;
import com.quarero.fawvw_after_sale.business.my.modifydata.ModifyDataActivity;
import com.quarero.fawvw_after_sale.business.my.modifydata.ModifyDataBean;
import com.quarero.fawvw_after_sale.business.my.modifypwd.ModifyPwdActivity;

import java.io.File;
import java.util.ArrayList;

public class MyFragment extends BaseFragment {

    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_contract)
    TextView mTvContract;
    @BindView(R.id.tv_mobile_no)
    TextView mTvMobileNo;
    @BindView(R.id.tv_duty)
    TextView mTvDuty;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.tv_modify_pwd)
    TextView mTvModify;

    /**
     * Within this class only STR_COLON is read; it is the separator argument passed into each
     * formatted contact, mobile and duty string.
     */
    public static final String STR_NAME = "姓名";
    public static final String STR_CONTRACT = "联系电话";
    public static final String STR_LANDLINE = "座机号";
    public static final String STR_DUTY = "职责";
    public static final String STR_MOBILE = "手机号";
    public static final String STR_COLON = "：";
    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;
    @BindView(R.id.btn_quit)
    Button mBtnQuit;

    /**
     * Starts as the cached user data and is re-read from the cache after an edit returns, so later
     * taps on the contact line open the editor with the edited values.
     */
    private UserInfoResponse.DataBean mData;
    /**
     * Chooses the branch in every switch below; a type matching none of the cases leaves mList
     * empty and the header lines unset, and a contact tap then sends an empty list.
     */
    private String mUserAccountType;
    private ArrayList<BaseKVBean> mList;
    /**
     * Marks the edit-screen request; onActivityResult ignores results carrying any other code or a
     * result other than RESULT_OK.
     */
    private int mRequestCode = 0xf001;

    @Override
    protected int getContentViewId() {
        return R.layout.frag_my;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Rows for the RecyclerView; built once here and handed to the adapter in initView.
        mList = new ArrayList<>();
        mData = LoginInfoManager.getInstance().getUserInfoBean().getData();
        mUserAccountType = mData.getUserAccountType();
        // FAWVW_STAFF and SUPPLIER get the same two rows, from getPost and getDepartmentName;
        // DEALER_STAFF and ROAD_RESCUE share one branch that adds the dealer name from
        // getDealerName.
        switch (mUserAccountType) {
            case "FAWVW_STAFF"://厂家人员
                mList.add(new BaseKVBean("岗位", mData.getExtInfo().getPost()));
                mList.add(new BaseKVBean("部门", mData.getExtInfo().getDepartmentName()));
                break;
            case "DEALER_STAFF":
            case "ROAD_RESCUE":
                // Inside the shared branch the type picks the extra rows: ROAD_RESCUE gets a
                // leading row from getUserName and a fixed post text instead of getPost, ending
                // with three rows, while DEALER_STAFF ends with two.
                if (mUserAccountType.endsWith("ROAD_RESCUE")) {
                    mList.add(new BaseKVBean("登录账号", mData.getUserName()));
                }
                mList.add(new BaseKVBean("岗位", mUserAccountType.endsWith("ROAD_RESCUE") ? "救援人员" : mData.getExtInfo().getPost()));
                mList.add(new BaseKVBean("经销商名称", mData.getExtInfo().getDealerName()));
                break;
            case "SUPPLIER"://供应商人员
                mList.add(new BaseKVBean("岗位", mData.getExtInfo().getPost()));
                mList.add(new BaseKVBean("部门", mData.getExtInfo().getDepartmentName()));
                break;
        }

    }

    @Override
    protected void initView() {
        // First pass sets the name line and the password link: FAWVW_STAFF leaves the link as the
        // layout has it, DEALER_STAFF shows it only when UserInfoShare holds non-empty QmData,
        // ROAD_RESCUE and SUPPLIER always show it; ROAD_RESCUE shows the nickname, the others the
        // full name.
        switch (mUserAccountType) {
            case "FAWVW_STAFF"://厂家人员
                mTvName.setText(LoginInfoManager.getInstance().getUserInfoBean().getData().getFullName());
                break;
            case "DEALER_STAFF":
                UserInfoShare userInfoShare = UserInfoShare.getUserInfoShare();
                if (!TextUtils.isEmpty(userInfoShare.getQmData())) {
                    mTvModify.setVisibility(View.VISIBLE);
                }
                mTvName.setText(LoginInfoManager.getInstance().getUserInfoBean().getData().getFullName());
                break;
            case "ROAD_RESCUE":
                mTvModify.setVisibility(View.VISIBLE);
                mTvName.setText(LoginInfoManager.getInstance().getUserInfoBean().getData().getNickName());
                break;
            case "SUPPLIER"://供应商人员
                mTvModify.setVisibility(View.VISIBLE);
                mTvName.setText(LoginInfoManager.getInstance().getUserInfoBean().getData().getFullName());
                break;

        }
        // Second pass fills the contact lines: FAWVW_STAFF and SUPPLIER show landline, mobile and
        // duty, each null or empty value turned into an empty string; DEALER_STAFF and ROAD_RESCUE
        // show only the contact line, with the mobile passed as it is.
        switch (mUserAccountType) {
            case "FAWVW_STAFF"://一汽人员
                mTvContract.setVisibility(View.VISIBLE);
                mTvMobileNo.setVisibility(View.VISIBLE);
                mTvDuty.setVisibility(View.VISIBLE);
                mTvContract.setText(mContext.getResources().getString(R.string.my_landline, STR_COLON, TextUtils.isEmpty(mData.getExtInfo().getTelephone()) ? "" : mData.getExtInfo().getTelephone()));
                mTvMobileNo.setText(mContext.getResources().getString(R.string.my_mobile, STR_COLON, TextUtils.isEmpty(mData.getMobile()) ? "" : mData.getMobile()));
                mTvDuty.setText(mContext.getResources().getString(R.string.my_job_duty, STR_COLON, TextUtils.isEmpty(mData.getExtInfo().getJobDuty()) ? "" : mData.getExtInfo().getJobDuty()));
                break;
            case "DEALER_STAFF"://经销商人员
            case "ROAD_RESCUE"://救援人员
                mTvContract.setVisibility(View.VISIBLE);
                mTvContract.setText(mContext.getResources().getString(R.string.my_contact, STR_COLON, mData.getMobile()));
                break;
            case "SUPPLIER"://供应商人员
                mTvContract.setVisibility(View.VISIBLE);
                mTvMobileNo.setVisibility(View.VISIBLE);
                mTvDuty.setVisibility(View.VISIBLE);
                mTvContract.setText(mContext.getResources().getString(R.string.my_landline, STR_COLON, TextUtils.isEmpty(mData.getExtInfo().getTelephone()) ? "" : mData.getExtInfo().getTelephone()));
                mTvMobileNo.setText(mContext.getResources().getString(R.string.my_mobile, STR_COLON, TextUtils.isEmpty(mData.getMobile()) ? "" : mData.getMobile()));
                mTvDuty.setText(mContext.getResources().getString(R.string.my_job_duty, STR_COLON, TextUtils.isEmpty(mData.getExtInfo().getJobDuty()) ? "" : mData.getExtInfo().getJobDuty()));
                break;
        }

        // The first format argument is empty here, while the contact lines pass STR_COLON in that
        // position; the second is the installed package version name.
        mTvVersionName.setText(mContext.getResources().getString(R.string.my_version, "", PackageUtil.getPackageVersionName(mContext)));

        mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given mList itself, so the rows built in initData are what it lists.
        mRvContent.setAdapter(new MyFragmentAdapter(mList));
    }

    @Override
    protected void initEvent() {
        // The password link is wired through RxUtil.click instead of @OnClick; each emitted click
        // opens ModifyPwdActivity.
        RxUtil.click(mTvModify).subscribe(o -> NavigatorUtil.simpleJump(mContext, ModifyPwdActivity.class));
    }

    /**
     * Handles the two views bound in MyFragment_ViewBinding; a new list is built on every tap so
     * the editor receives the current mData values.
     */
    @OnClick({R.id.tv_contract, R.id.btn_quit})
    public void onClick(View view) {
        ArrayList<BaseKVBean> lists = new ArrayList<>();
        switch (view.getId()) {

            case R.id.tv_contract:
                // Labels come from the same string resources as the on-screen lines, with both
                // format arguments empty. ROAD_RESCUE has no break, so it sends a name row from
                // getFullName and then the contact row, while DEALER_STAFF sends only the contact
                // row.
                switch (mUserAccountType) {
                    case "FAWVW_STAFF"://一汽人员
                        lists.add(new BaseKVBean(mContext.getResources().getString(R.string.my_landline, "", ""), TextUtils.isEmpty(mData.getExtInfo().getTelephone()) ? "" : mData.getExtInfo().getTelephone()));
                        lists.add(new BaseKVBean(mContext.getResources().getString(R.string.my_mobile, "", ""), TextUtils.isEmpty(mData.getMobile()) ? "" : mData.getMobile()));
                        lists.add(new BaseKVBean(mContext.getResources().getString(R.string.my_job_duty, "", ""), TextUtils.isEmpty(mData.getExtInfo().getJobDuty()) ? "" : mData.getExtInfo().getJobDuty()));
                        break;
                    case "ROAD_RESCUE"://救援人员
                        lists.add(new BaseKVBean(mContext.getResources().getString(R.string.name), mData.getFullName()));
                    case "DEALER_STAFF"://经销商人员
                        lists.add(new BaseKVBean(mContext.getResources().getString(R.string.my_contact,"","") , mData.getMobile()));
                        break;
                    case "SUPPLIER"://供应商人员
                        lists.add(new BaseKVBean(mContext.getResources().getString(R.string.my_landline, "", ""), TextUtils.isEmpty(mData.getExtInfo().getTelephone()) ? "" : mData.getExtInfo().getTelephone()));
                        lists.add(new BaseKVBean(mContext.getResources().getString(R.string.my_mobile, "", ""), TextUtils.isEmpty(mData.getMobile()) ? "" : mData.getMobile()));
                        lists.add(new BaseKVBean(mContext.getResources().getString(R.string.my_job_duty, "", ""), TextUtils.isEmpty(mData.getExtInfo().getJobDuty()) ? "" : mData.getExtInfo().getJobDuty()));
                        break;
                }
                // The rows travel under the key "Bundle"; the editor's reply comes back to
                // onActivityResult under mRequestCode.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("Bundle", lists);
                NavigatorUtil.jumpWithBundleForResult(this, ModifyDataActivity.class, bundle, mRequestCode);
                break;
            case R.id.btn_quit:
                // The stored login and user-info files are named after the simple names of the two
                // response classes inside the app files directory; they are deleted only when both
                // exist, otherwise both are left in place.
                String filesDir = mContext.getFilesDir().getAbsolutePath();
                File login = new File(filesDir + File.separator + LoginResponse.class.getSimpleName());
                File userinfo = new File(filesDir + File.separator + UserInfoResponse.class.getSimpleName());
                if (login.exists() && userinfo.exists()) {
                    login.delete();
                    userinfo.delete();
                }
                // Analytics are uploaded and the open activities finished before LoginActivity
                // starts; the quit bundle passes this class's name to it under the key "Bundle".
                AnalysisUtil.uploadAnalysis();
                Bundle quitBundle = new Bundle();
                quitBundle.putString("Bundle", MyFragment.class.getName());
                FawvwApplication.finishAllActivities();
                NavigatorUtil.jumpWithBundle(mContext, LoginActivity.class, quitBundle);
                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //修改个人信息后响应
        if (requestCode == mRequestCode && resultCode == Activity.RESULT_OK) {
            // The result extras hold a ModifyDataBean under the same key used for the outgoing
            // list.
            ModifyDataBean extras = data.getExtras().getParcelable("Bundle");
            // Mirrors the second switch in initView so edited values land in the same lines;
            // ROAD_RESCUE has no break, so it sets the name text and then runs the DEALER_STAFF
            // contact update.
            switch (mUserAccountType) {
                case "FAWVW_STAFF"://一汽人员
                    mTvContract.setText(mContext.getResources().getString(R.string.my_landline,STR_COLON, TextUtils.isEmpty(extras.getPhone()) ? "" : extras.getPhone()));
                    mTvMobileNo.setText(mContext.getResources().getString(R.string.my_mobile, STR_COLON,TextUtils.isEmpty(extras.getMobile()) ? "" : extras.getMobile()));
                    mTvDuty.setText(mContext.getResources().getString(R.string.my_job_duty, STR_COLON,TextUtils.isEmpty(extras.getJobDuty()) ? "" : extras.getJobDuty()));
                    break;
                case "ROAD_RESCUE"://救援人员
                    mTvName.setText(extras.getFullName());
                case "DEALER_STAFF"://经销商人员
                    mTvContract.setText(mContext.getResources().getString(R.string.my_contact, STR_COLON,extras.getMobile()));
                    break;
                case "SUPPLIER"://供应商人员
                    mTvContract.setText(mContext.getResources().getString(R.string.my_landline,STR_COLON, TextUtils.isEmpty(extras.getPhone()) ? "" : extras.getPhone()));
                    mTvMobileNo.setText(mContext.getResources().getString(R.string.my_mobile, STR_COLON,TextUtils.isEmpty(extras.getMobile()) ? "" : extras.getMobile()));
                    mTvDuty.setText(mContext.getResources().getString(R.string.my_job_duty, STR_COLON,TextUtils.isEmpty(extras.getJobDuty()) ? "" : extras.getJobDuty()));
                    break;
            }
            //将最新的数据放到缓存中
            LoginInfoManager.getInstance().getUserInfoBean().getData().setFullName(extras.getFullName()).setMobile(extras.getMobile());
            // Together with the line above, full name, mobile, job duty and telephone are written
            // into the shared cached object for every account type, whatever the switch showed.
            LoginInfoManager.getInstance().getUserInfoBean().getData().getExtInfo().setJobDuty(extras.getJobDuty()).setTelephone(extras.getPhone());
            // Pointing mData back at the cached object makes the next contact tap build its list
            // from the edited values.
            mData = LoginInfoManager.getInstance().getUserInfoBean().getData();
        }
    }
}

/*
 * Screen where the user edits profile fields shown as label/value rows and then submits them. The
 * rows arrive as a parcelable list in the launching intent, and the adapter shows each old value
 * as a hint. Tapping the right app bar text reads the rows back, checks them, merges them into a
 * ModifyDataBean built from the stored login info, and hands that bean to the presenter. On
 * success the presenter calls onModifyData, which returns the bean to the caller and closes the
 * screen.
 */
package com.quarero.fawvw_after_sale.business.my.modifydata;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gardevo.androidutil.base.BaseViewActivity;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.gardevo.androidutil.ui.widget.TextViewUtil;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.base.BaseKVBean;
import com.quarero.fawvw_after_sale.business.login.UserInfoResponse;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;

import java.util.ArrayList;

/**
 * 编辑资料界面
 */
public class ModifyDataActivity extends BaseViewActivity<ModifyDataPresenter> implements IModifyDataContract.IView {
    //appbar
    @BindView(R.id.appbar)
    AppBar mAppbar;
    //recyclerview
    @BindView(R.id.rv_content)
    RecyclerView mContentRv;

    //adatper
    private ModifyDataAdapter mEditDataAdapter;
    //传递过来的数据
    private ArrayList<BaseKVBean> mLists;
    //修改完的数据
    private ArrayList<BaseKVBean> mUpdateList;
    //内容集合
    private ArrayList<String> mContentList;
    /**
     * Request body built by combineModifyDataBean. It is also the result returned in onModifyData,
     * so it must be set before the presenter reports success.
     */
    private ModifyDataBean mModifyDataBean;

    @Override
    protected int getContentViewId() {
        return R.layout.content_rv_layout_with_appbar;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The caller must put the rows under the extras key "Bundle". The two lists created below
        // start empty and are refilled on each submit.
        super.initData(savedInstanceState);
        //获取传递过来的数据
        mLists = getIntent().getExtras().getParcelableArrayList("Bundle");
        //初始化修改完的数据集合
        mUpdateList = new ArrayList<>();
        //初始化内容集合
        mContentList = new ArrayList<>();
    }

    @Override
    protected ModifyDataPresenter getPresenter() {
        return new ModifyDataPresenter();
    }

    @Override
    protected void initView() {
        //appbar设置
        mAppbar.setLeftBackAndVisible()
                .setCenterText("编辑资料")//中间文字
                .setRightText("完成")//右侧文字
                .setRightClickListener(v -> {//右侧点击事件
                    // checkContent must run before combineModifyDataBean, because it fills
                    // mUpdateList, which the merge reads.
                    if (!checkContent()) showToast("请填写完整信息");
                    else {
                        combineModifyDataBean();
                        mPresenter.doModifyData(mModifyDataBean);
                    }
                });
        //recyclerview初始化
        mContentRv.setLayoutManager(new LinearLayoutManager(this));
        mEditDataAdapter = new ModifyDataAdapter(mLists);
        mContentRv.setAdapter(mEditDataAdapter);
        mContentRv.addItemDecoration(new CommonItemDecoration());
        // Binding the adapter to the RecyclerView lets getViewByPosition find the row views, which
        // checkContent uses to read the label and the typed text.
        mEditDataAdapter.bindToRecyclerView(mContentRv);
    }

    /**
     * 检查内容是否填写完整
     * 同时收集修改后的键值和内容
     */
    private boolean checkContent() {
        // Both lists are cleared on each tap, so a second submit does not append to the rows
        // gathered by the previous tap.
        mUpdateList.clear();
        mContentList.clear();
        for (int i = 0; i < mLists.size(); i++) {
            // Values are read from the row views. A row the user never typed in reads as empty,
            // because the old value is only a hint, so it keeps its value from mLists.
            EditText et = (EditText) mEditDataAdapter.getViewByPosition(i, R.id.et_value);
            TextView tv = (TextView) mEditDataAdapter.getViewByPosition(i, R.id.tv_key);
            String value = TextViewUtil.getTrimStr(et);
            // Example: a row ("姓名", "Li") left blank adds ("姓名", "Li") to mUpdateList and an empty
            // string to mContentList. If "Wang" was typed, both lists get "Wang".
            mUpdateList.add(new BaseKVBean(TextViewUtil.getTrimStr(tv), StringUtil.checkNotEmpty(value) ? value : mLists.get(i).getValue()));
            mContentList.add(value);
        }
        //非员工账号必须填写完整
        if (!StringUtil.equals(LoginInfoManager.getInstance().getUserInfoBean().getData().getUserAccountType(),
                "FAWVW_STAFF")
                && !StringUtil.checkNotEmpty(mContentList)) {
            // Staff accounts (type "FAWVW_STAFF") always pass. Other accounts fail when
            // StringUtil.checkNotEmpty rejects the list of raw typed values, which holds an empty
            // string for each untouched row.
            return false;
        } else return true;
    }

    private void combineModifyDataBean() {
        // The bean starts from the stored login info, so fields without a row keep their current
        // values. A blank row (allowed for staff) keeps the value its row was given.
        mModifyDataBean = new ModifyDataBean();
        UserInfoResponse.DataBean bean = LoginInfoManager.getInstance().getUserInfoBean().getData();
        mModifyDataBean.setAid(LoginInfoManager.getInstance().getAid())
                .setJobDuty(bean.getExtInfo().getJobDuty())
                .setMobile(bean.getMobile())
                .setFullName(bean.getFullName())
                .setPhone(bean.getExtInfo().getTelephone());
        // Rows are matched by their label text, and unknown labels are ignored. Both 联系电话 and 手机号
        // set mobile, so if both rows are present the later one wins.
        for (int i = 0; i < mUpdateList.size(); i++) {
            switch (mUpdateList.get(i).getKey()) {
                case "姓名": {
                    mModifyDataBean.setFullName(mUpdateList.get(i).getValue());

                }
                break;
                case "联系电话": {
                    mModifyDataBean.setMobile(mUpdateList.get(i).getValue());
                }
                break;
                case "座机号": {
                    mModifyDataBean.setPhone(mUpdateList.get(i).getValue());
                }
                break;
                case "手机号": {
                    mModifyDataBean.setMobile(mUpdateList.get(i).getValue());
                }
                break;
                case "职责": {
                    mModifyDataBean.setJobDuty(mUpdateList.get(i).getValue());
                }
                break;
                default:break;
            }
        }
    }

    @Override
    public void onModifyData() {
        showToast("修改信息成功");
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the saved bean back from the result extras under the key "Bundle".
        bundle.putParcelable("Bundle", mModifyDataBean);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onException(Object o) {
        showToast("修改信息失败，请重试 " + o.toString());
    }
}

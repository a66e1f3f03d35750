/*
 * Shows the questionnaires still waiting to be submitted and opens one for answering. initData
 * asks the presenter for the list, and initView builds the RecyclerView with an empty-state
 * message. The presenter's response then replaces the adapter's data. Tapping a row remembers that
 * questionnaire and starts the detail screen for a result. When the detail screen returns
 * RESULT_OK, the remembered questionnaire is dropped from the list. Page statistics are started in
 * initData and closed in onDestroy.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.questionaire;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gardevo.androidutil.base.BaseViewActivity;
import com.gardevo.androidutil.ui.NavigatorUtil;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.StatisticesUtil;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;
import com.quarero.fawvw_after_sale.custom.EmptyView;
import com.elranex.audisuper.behavioral.analysis.sdk.TimaAnalysis;

import java.util.ArrayList;

public class QuestionaireListActivity extends BaseViewActivity<QuestionnaireListPresenter> implements IQuestionaireListContract.IQuestionaireListView {
    
    
    @BindView(R.id.rv_content)
    RecyclerView mContentRv;
    @BindView(R.id.appbar)
    AppBar mAppbar;

    /**
     * The request code that onActivityResult matches to recognise the return from the detail
     * screen.
     */
    private int mRequestCode = 1;
    
    private ArrayList<QuestionnaireListResponse.QuestionnairesBean> mQuestionarieList;
    private QuestionaireListAdapter mAdapter;
    /**
     * The questionnaire opened last, kept so it can be removed from the list once its submission
     * succeeds.
     */
    private QuestionnaireListResponse.QuestionnairesBean mCurrQuestionnairesBean;
    
    @Override
    protected int getContentViewId() {
        return R.layout.content_rv_layout_with_appbar;
    }
    
    @Override
    protected QuestionnaireListPresenter getPresenter() {
        return new QuestionnaireListPresenter();
    }
    
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        TimaAnalysis.getInstance().onPageStart(this);
        TimaAnalysis.getInstance().addEvent("SurveyQuestionnaire");
        mQuestionarieList = new ArrayList<>();


        mPresenter.doGetQuestionnaireList();

        StatisticesUtil.getInstance().savePage(this, "调查问卷", true);

    }
    
    @Override
    protected void initView() {

        mAppbar.setLeftBackAndVisible().setCenterText(R.string.questionnaire);
        mContentRv.setLayoutManager(new LinearLayoutManager(this));
        mContentRv.addItemDecoration(new CommonItemDecoration());
        mAdapter = new QuestionaireListAdapter(mQuestionarieList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The row is looked up in mQuestionarieList, which onGetQuestionaireList sets to the
            // same list it hands to the adapter, so the position indexes the row that was tapped.
            mCurrQuestionnairesBean = mQuestionarieList.get(position);
            // The detail screen reads the questionnaire back from its extras under this same
            // "Bundle" key.
            bundle.putSerializable("Bundle", mCurrQuestionnairesBean);
            NavigatorUtil.jumpWithBundleForResult(this, QuestionnaireDetailActivity.class, bundle, mRequestCode);
        });

        mContentRv.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mContentRv);
        mAdapter.setEmptyView(new EmptyView(this).setEmptyText("暂无待提交问卷"));

    }


    @Override
    public void onGetQuestionaireList(QuestionnaireListResponse response) {
        // The response list becomes the field, so the removals in onActivityResult act on the list
        // the adapter is showing.
        mQuestionarieList = (ArrayList<QuestionnaireListResponse.QuestionnairesBean>) response.getQuestionnaires();
        mAdapter.setNewData(mQuestionarieList);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 提交问卷后 删除当前问卷
        if (requestCode == mRequestCode && resultCode == RESULT_OK) {
            // Removes the questionnaire tapped last. replaceData then redraws the list, which
            // falls back to the empty view once no questionnaire remains.
            mQuestionarieList.remove(mCurrQuestionnairesBean);
            mAdapter.replaceData(mQuestionarieList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StatisticesUtil.getInstance().savePage(this, "调查问卷", false);
    }
}

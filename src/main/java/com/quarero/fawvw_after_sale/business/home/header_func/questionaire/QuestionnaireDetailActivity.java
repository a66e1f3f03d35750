package com.quarero.fawvw_after_sale.business.home.header_func.questionaire;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardevo.androidutil.base.BaseViewActivity;
import com.gardevo.androidutil.log.LogUtil;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.gardevo.androidutil.ui.custom.MultiLineRadioGroup;
import com.gardevo.androidutil.ui.widget.TextViewUtil;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;

import java.util.ArrayList;

/**
 * Shows one questionnaire's problems as choice or input rows, and submits all answers once every
 * one is filled in.
 */
public class QuestionnaireDetailActivity extends BaseViewActivity<QuestionnaireDetailPresenter> implements IQuestionaireDetailContract.IQuestionaireDetailView {

    @BindView(R.id.appbar)
    AppBar mAppBar;
    @BindView(R.id.questionarie_detail_rv)
    RecyclerView mQuestionnaireDetailRv;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    private QuestionnaireListResponse.QuestionnairesBean mQuestionnairesBean;

    private QuestionnaireDetailAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.avt_questionarie_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Expects the questionnaire under the "Bundle" extra. Without extras this throws.
        mQuestionnairesBean = (QuestionnaireListResponse.QuestionnairesBean) getIntent().getExtras().getSerializable("Bundle");

    }

    @Override
    protected QuestionnaireDetailPresenter getPresenter() {
        return new QuestionnaireDetailPresenter();
    }

    @Override
    protected void initView() {

        mAppBar.setLeftBackAndVisible().setCenterText(mQuestionnairesBean.getTitle());
        mQuestionnaireDetailRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuestionnaireDetailAdapter(mQuestionnairesBean.getProblemList());
        mQuestionnaireDetailRv.setAdapter(mAdapter);
        // getViewByPosition finds row views through the bound RecyclerView, so the answer check
        // and the submission both need this binding.
        mAdapter.bindToRecyclerView(mQuestionnaireDetailRv);
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
            //提交前都先检查答案是否填写完整
            if (!checkAnswer()) {
                showToast("请填写完整答案再提交");
            } else {
                //提交答案
                QuestionnaireSubmitBean questionnaireSubmitBean = new QuestionnaireSubmitBean();
                ArrayList<QuestionnaireSubmitBean.AnswerListBean> answerListBeans = new ArrayList<>();

                // Problems are grouped by type, but everything runs synchronously in list order.
                // So answers keep the problem order, mI stays equal to each problem's row
                // position, and the list is complete before setAnswerList below.
                Observable.fromIterable(mQuestionnairesBean.getProblemList()).groupBy(new Function<QuestionnaireListResponse.QuestionnairesBean.ProblemListBean,
                        Integer>() {
                    @Override
                    public Integer apply(QuestionnaireListResponse.QuestionnairesBean.ProblemListBean problemListBean) throws Exception {
                        return Integer.valueOf(problemListBean.getType());
                    }
                }).subscribe(new Consumer<GroupedObservable<Integer, QuestionnaireListResponse.QuestionnairesBean.ProblemListBean>>() {
                    @Override
                    public void accept(GroupedObservable<Integer, QuestionnaireListResponse.QuestionnairesBean.ProblemListBean> integerProblemListBeanGroupedObservable) throws Exception {
                        integerProblemListBeanGroupedObservable.subscribe(new Consumer<QuestionnaireListResponse.QuestionnairesBean.ProblemListBean>(){

                            @Override
                            public void accept(QuestionnaireListResponse.QuestionnairesBean.ProblemListBean problemListBean) throws Exception {
                                QuestionnaireSubmitBean.AnswerListBean answerListBean = new QuestionnaireSubmitBean.AnswerListBean();
                                switch (integerProblemListBeanGroupedObservable.getKey()) {


                                    case 1:
                                        MultiLineRadioGroup rg_anwser = (MultiLineRadioGroup) mAdapter.getViewByPosition(mI,R.id.rg_anwser);
                                        // This is the child index of the checked button, not its
                                        // id. It matches dividedItems because setAnswers adds one
                                        // button per item, in order.
                                        int checkedRadioButtonId = rg_anwser.indexOfChild(findViewById(rg_anwser.getCheckedRadioButtonId()));
                                        String[] dividedItems = QuestionnaireDetailAdapter.getDividedItems(problemListBean.getSubItems());
                                        //获取选中的那个RadioButton对应的文字
                                        String item = dividedItems[checkedRadioButtonId];
                                        LogUtil.e("dividedItems: "+dividedItems.toString()+" item:"+item+ " checkedRadioButtonId:" + checkedRadioButtonId);

                                        answerListBean.setProblemId(problemListBean.getId())
                                                .setProblemName(problemListBean.getName())
                                                .setResult(item)
                                                .setSerialNumber(problemListBean.getSerialNumber())
                                                .setType(problemListBean.getType());
                                        break;
                                    case 2:
                                        EditText et_anwser = (EditText) mAdapter.getViewByPosition(mI,R.id.et_anwser);
                                        answerListBean.setProblemId(problemListBean.getId())
                                                .setProblemName(problemListBean.getName())
                                                .setResult(TextViewUtil.getTrimStr(et_anwser))
                                                .setSerialNumber(problemListBean.getSerialNumber())
                                                .setType(problemListBean.getType());
                                        LogUtil.e("text: " + TextViewUtil.getTrimStr(et_anwser));
                                        break;

                                    // Other types still add an empty answer and advance mI.
                                    default:
                                        break;
                                }
                                mI++;
                                answerListBeans.add(answerListBean);
                                LogUtil.e("key: " + integerProblemListBeanGroupedObservable.getKey() + "problemListBean: " +problemListBean.toString());
                            }
                        });
                    }
                });

                questionnaireSubmitBean.setAid(LoginInfoManager.getInstance().getAid())
                        .setDealer(LoginInfoManager.getInstance().getUserInfoBean().getData().getExtInfo().getDealerName())
                        .setQuestionnaireId(mQuestionnairesBean.getId())
                        .setUserName(LoginInfoManager.getInstance().getUserInfoBean().getData().getFullName())
                        .setAnswerList(answerListBeans);
                LogUtil.e("questionnaireSubmitBean: "+questionnaireSubmitBean.toString());
                // mI is shared with checkAnswer, so it must be back at 0 before the next walk.
                mI = 0;
                mPresenter.doSubmit(questionnaireSubmitBean);
            }
    }

    @Override
    public void onSubmit() {
        showToast("提交问卷成功");
        // RESULT_OK makes the list screen drop this questionnaire.
        setResult(RESULT_OK);
        finish();
    }
    /**
     * Row position of the problem being read. Both checkAnswer and onClick walk it from 0 in
     * problem order.
     */
    private int mI = 0;
    /**
     * Returns true only if every choice row has a checked button and every input row has non-blank
     * text. Stops at the first incomplete row.
     */
    private boolean checkAnswer(){
        boolean canSubmit;
        // Any exception while reading the row views, such as a failed cast or a row view that is
        // not found, counts as incomplete.
        try {
            canSubmit = true;

                for (QuestionnaireListResponse.QuestionnairesBean.ProblemListBean problemListBean : mQuestionnairesBean.getProblemList()) {
                    if (problemListBean.getItemType() == 1){
                        MultiLineRadioGroup rg_anwser1 = (MultiLineRadioGroup) mAdapter.getViewByPosition(mI,R.id.rg_anwser);
                        // A negative id means no button is checked.
                        if (rg_anwser1.getCheckedRadioButtonId() < 0){
                            canSubmit = false;
                            break;
                        }
                    } else if (problemListBean.getItemType() == 2) {
                        EditText et_anwser1 = (EditText) mAdapter.getViewByPosition(mI,R.id.et_anwser);
                        if (StringUtil.checkEmpty(TextViewUtil.getTrimStr(et_anwser1))) {
                            canSubmit = false;
                            break;
                        }
                    }
                    mI++;
                }
        }catch (Exception e){
            canSubmit = false;
            e.printStackTrace();
        }

        // Reset on every path, including the early break and the exception.
        mI = 0;

        return canSubmit;
    }
    @Override
    public void onException(@NonNull Object obj) {
        showToast(obj.toString());
    }
}

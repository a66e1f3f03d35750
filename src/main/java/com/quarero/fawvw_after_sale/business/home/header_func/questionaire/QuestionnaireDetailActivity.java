/*
 * Lets the user answer one questionnaire and submit it. initData reads the questionnaire passed in
 * by the list screen, and initView shows its problems through QuestionnaireDetailAdapter, which
 * records each answer on its problem. The submit button first checks that the choice and input
 * problems are answered. It then builds a QuestionnaireSubmitBean from those answers plus the
 * logged-in user's account id, dealer name and full name, and hands it to the presenter. On
 * onSubmit the screen reports success, sets RESULT_OK so the list screen removes this
 * questionnaire, and closes. Errors from the presenter are shown as toasts.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.questionaire;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardevo.androidutil.base.BaseViewActivity;
import com.gardevo.androidutil.log.LogUtil;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;

import java.util.ArrayList;

public class QuestionnaireDetailActivity extends BaseViewActivity<QuestionnaireDetailPresenter> implements IQuestionaireDetailContract.IQuestionaireDetailView {

    @BindView(R.id.appbar)
    AppBar mAppBar;
    @BindView(R.id.questionarie_detail_rv)
    RecyclerView mQuestionnaireDetailRv;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Set in initData, and initView reads its title and problem list, so it must be filled before
     * the view is built.
     */
    private QuestionnaireListResponse.QuestionnairesBean mQuestionnairesBean;

    private QuestionnaireDetailAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.avt_questionarie_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // "Bundle" is the key that QuestionaireListActivity uses with putSerializable.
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
        // The answer check and the submission read the answers the adapter keeps on the problems,
        // not the row views, which exist only for the rows on screen.
        mAdapter.bindToRecyclerView(mQuestionnaireDetailRv);
    }

    /**
     * Reached through the view binding's debouncing listener, so a quick double tap does not start
     * two submissions.
     */
    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
            //提交前都先检查答案是否填写完整
            if (!checkAnswer()) {
                // Nothing is built or sent while any checked answer is missing.
                showToast("请填写完整答案再提交");
            } else {
                //提交答案
                QuestionnaireSubmitBean questionnaireSubmitBean = new QuestionnaireSubmitBean();
                ArrayList<QuestionnaireSubmitBean.AnswerListBean> answerListBeans = new ArrayList<>();

                // Problems are grouped by type, but everything runs synchronously in list order.
                // So answers keep the problem order, and the list is complete before setAnswerList
                // below.
                Observable.fromIterable(mQuestionnairesBean.getProblemList()).groupBy(new Function<QuestionnaireListResponse.QuestionnairesBean.ProblemListBean,
                        Integer>() {
                    @Override
                    public Integer apply(QuestionnaireListResponse.QuestionnairesBean.ProblemListBean problemListBean) throws Exception {
                        // The problem's type becomes the group key, which the switch below
                        // compares with the adapter's type constants. For example, a type-1
                        // problem lands in group 1 and is handled by the TYPE_CHOICE case.
                        return Integer.valueOf(problemListBean.getType());
                    }
                }).subscribe(new Consumer<GroupedObservable<Integer, QuestionnaireListResponse.QuestionnairesBean.ProblemListBean>>() {
                    @Override
                    public void accept(GroupedObservable<Integer, QuestionnaireListResponse.QuestionnairesBean.ProblemListBean> integerProblemListBeanGroupedObservable) throws Exception {
                        // Each group is subscribed to as soon as it is emitted, so the group's
                        // first problem and its later ones reach this consumer as fromIterable
                        // emits them.
                        integerProblemListBeanGroupedObservable.subscribe(new Consumer<QuestionnaireListResponse.QuestionnairesBean.ProblemListBean>(){

                            @Override
                            public void accept(QuestionnaireListResponse.QuestionnairesBean.ProblemListBean problemListBean) throws Exception {
                                QuestionnaireSubmitBean.AnswerListBean answerListBean = new QuestionnaireSubmitBean.AnswerListBean();
                                // The key is unboxed for the switch. A type such as 3 matches no
                                // case and falls to default.
                                switch (integerProblemListBeanGroupedObservable.getKey()) {


                                    case QuestionnaireDetailAdapter.TYPE_CHOICE:
                                        //获取选中的那个RadioButton对应的文字，由adapter记在问题上
                                        String item = problemListBean.getAnswer();
                                        LogUtil.e("item:" + item);

                                        answerListBean.setProblemId(problemListBean.getId())
                                                .setProblemName(problemListBean.getName())
                                                .setResult(item)
                                                .setSerialNumber(problemListBean.getSerialNumber())
                                                .setType(problemListBean.getType());
                                        break;
                                    case QuestionnaireDetailAdapter.TYPE_INPUT:
                                        // Fills the same five fields as the choice case; the
                                        // result here is the trimmed text that the adapter's
                                        // watcher stored.
                                        answerListBean.setProblemId(problemListBean.getId())
                                                .setProblemName(problemListBean.getName())
                                                .setResult(problemListBean.getAnswer())
                                                .setSerialNumber(problemListBean.getSerialNumber())
                                                .setType(problemListBean.getType());
                                        LogUtil.e("text: " + problemListBean.getAnswer());
                                        break;

                                    // Other types still add an empty answer.
                                    default:
                                        break;
                                }
                                // One entry is added per problem whatever its type, so the answer
                                // list matches the problem list in length.
                                answerListBeans.add(answerListBean);
                                LogUtil.e("key: " + integerProblemListBeanGroupedObservable.getKey() + "problemListBean: " +problemListBean.toString());
                            }
                        });
                    }
                });

                // The dealer and full name are read from the stored login user info, which must be
                // present by this point; this runs outside checkAnswer's try block.
                questionnaireSubmitBean.setAid(LoginInfoManager.getInstance().getAid())
                        .setDealer(LoginInfoManager.getInstance().getUserInfoBean().getData().getExtInfo().getDealerName())
                        .setQuestionnaireId(mQuestionnairesBean.getId())
                        .setUserName(LoginInfoManager.getInstance().getUserInfoBean().getData().getFullName())
                        .setAnswerList(answerListBeans);
                LogUtil.e("questionnaireSubmitBean: "+questionnaireSubmitBean.toString());
                // The outcome comes back through the view callbacks below.
                mPresenter.doSubmit(questionnaireSubmitBean);
            }
    }

    @Override
    public void onSubmit() {
        showToast("提交问卷成功");
        // RESULT_OK is what QuestionaireListActivity checks before dropping this questionnaire
        // from its list.
        setResult(RESULT_OK);
        finish();
    }
    /**
     * Returns true only if every choice problem has a checked option and every input problem has
     * non-blank text, as the adapter keeps them on the problems. Stops at the first incomplete one.
     */
    private boolean checkAnswer(){
        boolean canSubmit;
        // Any exception while reading the answers counts as incomplete.
        try {
            canSubmit = true;

                for (QuestionnaireListResponse.QuestionnairesBean.ProblemListBean problemListBean : mQuestionnairesBean.getProblemList()) {
                    // Only choice and input problems are checked; a problem of any other type
                    // never blocks submission.
                    if (problemListBean.getItemType() == QuestionnaireDetailAdapter.TYPE_CHOICE){
                        // Null means no option is checked.
                        if (problemListBean.getAnswer() == null){
                            canSubmit = false;
                            break;
                        }
                    } else if (problemListBean.getItemType() == QuestionnaireDetailAdapter.TYPE_INPUT) {
                        // Input answers are stored trimmed, so text typed as only spaces is kept
                        // as an empty string and fails here.
                        if (StringUtil.checkEmpty(problemListBean.getAnswer())) {
                            canSubmit = false;
                            break;
                        }
                    }
                }
        }catch (Exception e){
            canSubmit = false;
            e.printStackTrace();
        }

        return canSubmit;
    }
    @Override
    public void onException(@NonNull Object obj) {
        // Shows the string form of whatever the presenter reports.
        showToast(obj.toString());
    }
}

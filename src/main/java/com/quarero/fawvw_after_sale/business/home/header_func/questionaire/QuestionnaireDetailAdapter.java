package com.quarero.fawvw_after_sale.business.home.header_func.questionaire;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardevo.androidutil.ui.DensityUtil;
import com.gardevo.androidutil.ui.custom.MultiLineRadioGroup;
import com.gardevo.base_util.ObjectUtil;
import com.quarero.fawvw_after_sale.R;

import java.util.List;

/**
 * One row per problem: type 1 shows radio buttons built from the problem's options, type 2 an
 * input box. Each row keeps its answer on the problem and shows it again when bound anew.
 */
class QuestionnaireDetailAdapter extends BaseMultiItemQuickAdapter<QuestionnaireListResponse.QuestionnairesBean.ProblemListBean, BaseViewHolder> {

    public static final int TYPE_CHOICE = 1;
    public static final int TYPE_INPUT = 2;

    public QuestionnaireDetailAdapter(List<QuestionnaireListResponse.QuestionnairesBean.ProblemListBean> data) {
        super(data);
        addItemType(TYPE_CHOICE, R.layout.item_questionarie_type_choice);
        addItemType(TYPE_INPUT, R.layout.item_questionarie_type_input);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireListResponse.QuestionnairesBean.ProblemListBean item) {
        // The view type comes from each problem's getItemType. Only types 1 and 2 have layouts.
        switch (helper.getItemViewType()) {
            case TYPE_CHOICE:
                helper.setText(R.id.tv_title, item.getName());
                setAnswers(QuestionnaireDetailAdapter.getDividedItems(item.getSubItems()),
                        helper.getView(R.id.rg_anwser), item);
                break;
            case TYPE_INPUT:
                helper.setText(R.id.tv_title, item.getName());
                EditText input = helper.getView(R.id.et_anwser);
                // A recycled row still carries the watcher of the problem it showed before.
                input.removeTextChangedListener((TextWatcher) input.getTag());
                input.setText(item.getAnswer());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setAnswer(s.toString().trim());
                    }
                };
                input.addTextChangedListener(watcher);
                input.setTag(watcher);
                break;
            
            default:
                break;
        }
    }

    /**
     * 把:  "a","b","c" 这样的 String
     * 分隔成一个 String[] {a,b,c}
     * 方便显示问题选择的答案(RadioButton.setText)
     *
     * @return 返回一个已经处理好的 数组
     */
    public static String[] getDividedItems(String subItems) {
        // Example: "a","b","c" splits at the commas outside quotes into three quoted pieces, and
        // each keeps the text between its first and last double quote, giving a, b, c. A piece
        // without a pair of quotes is kept as it is.
        String[] items;
        if (ObjectUtil.checkNotNull(subItems)) {
            items = subItems.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)");
            for (int i = 0; i < items.length; i++) {
                int start = items[i].indexOf("\"") + 1;
                int end = items[i].lastIndexOf("\"");
                items[i] = end >= start ? items[i].substring(start, end) : items[i];
            }
        } else {
            // Without sub items, a single empty option is produced.
            items = new String[]{""};
        }
        return items;
    }

    private void setAnswers(String[] subItems, MultiLineRadioGroup radioGroup,
                            QuestionnaireListResponse.QuestionnairesBean.ProblemListBean problem) {
        // Recycled rows still hold buttons, a check and a listener from an earlier problem.
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.removeAllViews();
        radioGroup.clearCheck();
        RadioButton child;
        // Children are added in item order. The listener below maps the checked child index back
        // into this array.
        for (String item : subItems) {
            child = new RadioButton(mContext);
            child.setText(item);
            // The default button is swapped for a start drawable so the text sits beside it.
            child.setButtonDrawable(null);
            child.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getDrawable(R.drawable.bg_radiobutton), null, null, null);
            child.setCompoundDrawablePadding(DensityUtil.getDpValue(mContext,8.0F));
            // Long options wrap onto several lines instead of being cut off.
            child.setMaxLines(100);
            child.setSingleLine(false);
            child.setTextSize(16);
            child.setTextColor(mContext.getResources().getColor(R.color.text_color_regular));
            radioGroup.addView(child);
            // The group gave the button an id; the problem's answer is checked again.
            if (item.equals(problem.getAnswer())) {
                radioGroup.check(child.getId());
            }
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) ->
                problem.setAnswer(subItems[group.indexOfChild(group.findViewById(checkedId))]));
    }
}

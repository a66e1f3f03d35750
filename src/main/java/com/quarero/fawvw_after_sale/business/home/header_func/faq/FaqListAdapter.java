/*
 * Renders an expandable FAQ list in which question rows open and close their answer rows. The
 * constructor registers a layout for question rows and one for answer rows, and convert chooses
 * the binding by the row's item type. A question row shows its text on a white background, with an
 * arrow that reflects whether it is expanded. A click on it toggles the row through the base
 * adapter's expand and collapse. An answer row only shows its text. Question rows are
 * FaqQuestionBean items whose sub items are the answers, so expanding a question inserts those
 * answers below it.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.faq;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quarero.fawvw_after_sale.R;

import java.util.List;

class FaqListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    
    
    public static final int TYPE_DEPARTMENT = 0;//部门（声明多个type）
    public static final int TYPE_QUESTION = 1;//问题
    public static final int TYPE_ANWSER = 2;//答案
    
    public FaqListAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_QUESTION, R.layout.item_common_header);
        addItemType(TYPE_ANWSER, R.layout.item_faq_anwser);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            
            case TYPE_QUESTION:
                // The cast holds because FaqQuestionBean reports TYPE_QUESTION from getItemType.
                FaqQuestionBean faqQuestionBean = (FaqQuestionBean) item;
                helper.setText(R.id.tv_name, faqQuestionBean.getQuestion());
                TextView tv = helper.getView(R.id.tv_name);
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                // The arrow is drawn at the end side: it points down while the question is
                // expanded and right while it is collapsed.
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        mContext.getDrawable(((FaqQuestionBean) item).isExpanded() ?
                                R.drawable.arrow_bottom :
                                R.drawable.arrow_right),
                        null);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than captured during the bind,
                        // so it still matches the row after answer rows above it have been
                        // inserted or removed.
                        if (((FaqQuestionBean) item).isExpanded()) {
                            collapse(helper.getAdapterPosition());
                        } else {
                            expand(helper.getAdapterPosition());
                        }
                    }
                });
                break;
            case TYPE_ANWSER:
                FaqAnwserBean faqAnwserBean = (FaqAnwserBean) item;
                helper.setText(R.id.tv_anwser, faqAnwserBean.getAnwser());
                break;
            default:
                break;
        }
    }
}

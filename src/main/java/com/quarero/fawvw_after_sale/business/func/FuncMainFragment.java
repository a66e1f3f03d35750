/*
 * Lists the main categories vertically and keeps one row highlighted. The first row is highlighted
 * after layout. A click on a different row tells FuncChildFragment to show that category's
 * sub-functions, highlights the new row and resets the old one. mCurrItem records which row is
 * highlighted. The road-help category is added only for ROAD_RESCUE accounts.
 */
package com.quarero.fawvw_after_sale.business.func;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.gardevo.androidutil.base.BaseFragment;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.custom.CommonItemDecoration;

import java.util.ArrayList;

public class FuncMainFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    RecyclerView mFuncMaintRv;
    private FuncMainAdapter mAdapter;
    private ArrayList<String> mFuncList;
    /**
     * Starts at 0 to match the highlight that initView posts for row 0.
     */
    private int mCurrItem = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.content_rv_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFuncList = new ArrayList<>();
        mFuncList.add(getResources().getString(R.string.spare_part_manage));
        mFuncList.add(getResources().getString(R.string.tec_sevice));
        mFuncList.add(getResources().getString(R.string.tec_training));
        mFuncList.add(getResources().getString(R.string.service_operate));
        mFuncList.add(getResources().getString(R.string.quality_guarantee));
        // The order of adds fixes the row positions, and setChildFunc matches rows by name, so
        // both classes must use the same string resources; a null account type would throw at
        // equals.
        if(LoginInfoManager.getInstance().getUserAccountype().equals("ROAD_RESCUE")){
            mFuncList.add(getResources().getString(R.string.road_help));
        }

    }

    @Override
    protected void initView() {
        mFuncMaintRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FuncMainAdapter(mFuncList);
        CommonItemDecoration decor = new CommonItemDecoration();
        decor.setColor(getResources().getColor(R.color.white));
        mFuncMaintRv.addItemDecoration(decor);
        mFuncMaintRv.setAdapter(mAdapter);
        mFuncMaintRv.setBackgroundColor(getResources().getColor(R.color.gray_bg));
        mAdapter.bindToRecyclerView(mFuncMaintRv);
        // Posted to run after the list lays out its rows, since setItemBackSelected needs a bound
        // view at position 0.
        mFuncMaintRv.post(()-> setItemBackSelected(0));
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicking the row that is already highlighted does nothing. The child pane is found
            // by the tag FuncFragment gave it; if the tag is not found, the null result makes
            // setChildFunc throw.
            if(mCurrItem != position) {
                FuncChildFragment funcChildFragment = (FuncChildFragment)
                        mFragmentManager.findFragmentByTag(FuncChildFragment.class.getName());
                funcChildFragment.setChildFunc(mFuncList.get(position));
                setItemBackSelected(position);
                // The old row is reset before mCurrItem takes the new position, because mCurrItem
                // still holds the old index here.
                setItemBackUnSelected(mCurrItem);
                mCurrItem = position;
            }
        });
    }

    /**
     * 选中时的背景、字体颜色
     * @param position
     */
    private void setItemBackSelected(int position) {
        // Works on bound row views only; a row with no bound view makes getViewByPosition return
        // null, and these calls then throw.
        mAdapter.getViewByPosition(position,R.id.rv_func_main)
                .setBackground(getResources().getDrawable(R.drawable.bg_func_main));
        TextView textView = (TextView) mAdapter.getViewByPosition(position,R.id.tv_func_main);
        textView.setTextColor(getResources().getColor(R.color.text_color_blue_one));
    }

    /**
     * 非选中时的背景、字体颜色
     * @param position
     */
    private void setItemBackUnSelected(int position) {
        // Undoes setItemBackSelected by giving the row a transparent background and the regular
        // text colour.
        mAdapter.getViewByPosition(position,R.id.rv_func_main)
                .setBackgroundColor(getResources().getColor(R.color.transparent));
        TextView textView = (TextView) mAdapter.getViewByPosition(position,R.id.tv_func_main);
        textView.setTextColor(getResources().getColor(R.color.text_color_regular));
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }
}

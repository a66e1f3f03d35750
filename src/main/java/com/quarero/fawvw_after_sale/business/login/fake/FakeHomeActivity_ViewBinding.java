/*
 * Connects FakeHomeActivity's annotated view fields to the views in its layout and later clears
 * them. The one-argument constructor searches the activity window's decor view, so it needs
 * setContentView to have run first. unbind nulls every field and can succeed only once per
 * binding.
 */
package com.quarero.fawvw_after_sale.business.login.fake;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.thridwrapper.BottomNavigationBarWrapper;

public class FakeHomeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which uses null here to detect a repeated call.
     */
    private FakeHomeActivity target;

    @UiThread
    public FakeHomeActivity_ViewBinding(FakeHomeActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public FakeHomeActivity_ViewBinding(FakeHomeActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has a
        // different type, so the layout must contain all nine views.
        target.mLlQuestionnaireWrap = Utils.findRequiredViewAsType(source, R.id.ll_questionnaire_wrap, "field " + "'mLlQuestionnaireWrap'", LinearLayout.class);
        target.mLlQuestionnaire = Utils.findRequiredViewAsType(source, R.id.ll_questionnaire, "field " + "'mLlQuestionnaire'", LinearLayout.class);
        target.mLlDocShareWrap = Utils.findRequiredViewAsType(source, R.id.ll_doc_share_wrap, "field " + "'mLlDocShareWrap'", LinearLayout.class);
        target.mLlDocShare = Utils.findRequiredViewAsType(source, R.id.ll_doc_share, "field " + "'mLlDocShare'", LinearLayout.class);
        target.mLlFaqWrap = Utils.findRequiredViewAsType(source, R.id.ll_faq_wrap, "field " + "'mLlFaqWrap'", LinearLayout.class);
        target.mLlFaq = Utils.findRequiredViewAsType(source, R.id.ll_faq, "field 'mLlFaq'", LinearLayout.class);
        target.mRvFloatFunc = Utils.findRequiredViewAsType(source, R.id.rv_float_func, "field " + "'mRvFloatFunc'", RecyclerView.class);
        target.mLlFloatFunc = Utils.findRequiredViewAsType(source, R.id.ll_float_func, "field " + "'mLlFloatFunc'", LinearLayout.class);
        target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'mBottomNavigationBar'", BottomNavigationBarWrapper.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FakeHomeActivity target = this.target;
        // A second unbind fails here, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is reset, so the activity keeps no references to
        // its views after unbinding.
        target.mLlQuestionnaireWrap = null;
        target.mLlQuestionnaire = null;
        target.mLlDocShareWrap = null;
        target.mLlDocShare = null;
        target.mLlFaqWrap = null;
        target.mLlFaq = null;
        target.mRvFloatFunc = null;
        target.mLlFloatFunc = null;
        target.mBottomNavigationBar = null;
    }
}

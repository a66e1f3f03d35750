/*
 * Screen for changing the password. It binds three password fields and a button, and on each click
 * checks that all three entries pass the length rule before handing them to ModifyPwdPresenter.
 * The presenter does the remaining checks and sends the request, then calls onModifyPassword,
 * which shows a success toast and closes the screen.
 */
package com.quarero.fawvw_after_sale.business.my.modifypwd;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.gardevo.androidutil.base.BaseViewActivity;
import com.gardevo.androidutil.base.RxUtil;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.gardevo.androidutil.ui.widget.ToastUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.forget_pwd.RegExpUtil;

public class ModifyPwdActivity extends BaseViewActivity<ModifyPwdPresenter>
        implements IModifyPasswordContract.IView {

    @BindView(R.id.appbar) AppBar mAppbar;
    @BindView(R.id.et_old_pwd) EditText mEtOldPwd;
    @BindView(R.id.et_new_pwd) EditText mEtNewPwd;
    @BindView(R.id.et_confirm_pwd) EditText mEtConfirmPwd;
    @BindView(R.id.btn_modify) Button mBtnModify;

    @Override
    protected ModifyPwdPresenter getPresenter() {
        return new ModifyPwdPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.avt_modify_pwd;
    }

    @Override
    protected void initView() {
        mAppbar.setCenterText("修改密码")
                .setLeftBackAndVisible();
    }

    @Override
    protected void initEvent() {
        RxUtil.click(mBtnModify)
                .subscribe(o -> {
                    String oldPwd = mEtOldPwd.getText().toString();
                    String newPwd = mEtNewPwd.getText().toString();
                    String confirmPwd = mEtConfirmPwd.getText().toString();
                    // All three fields must pass the length check. If any one fails, a single
                    // toast with the 6–12 format rule is shown and nothing is sent.
                    if (RegExpUtil.isValidPasswordByLength(oldPwd)
                            && RegExpUtil.isValidPasswordByLength(newPwd)
                            && RegExpUtil.isValidPasswordByLength(confirmPwd))
                        mPresenter.doModifyPassword(oldPwd, newPwd, confirmPwd);
                    else
                        ToastUtil.showShortToast(mContext, "密码的格式为6-12位");
                });
    }

    @Override
    public void onModifyPassword(boolean modifySuccess) {
        // The presenter calls this only after a successful response, so it always reports success
        // and finishes the activity.
        showToast("修改密码成功");
        finish();
    }
}

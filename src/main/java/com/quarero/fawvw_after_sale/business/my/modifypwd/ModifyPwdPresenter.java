/*
 * Checks the password form, sends the change request and reports the outcome to the view. On
 * success it notifies the view first and then stores the new password locally under PWD.
 * Validation failures and rejected responses both reach the view through onException, while
 * request failures go to timaOnError.
 */
package com.quarero.fawvw_after_sale.business.my.modifypwd;

import com.gardevo.androidutil.resource.SPUtil;
import com.gardevo.base_util.StringUtil;
import com.quarero.fawvw_after_sale.app.TimaPresenterWrapper;
import com.quarero.fawvw_after_sale.business.api.ApiChouLiang;
import com.quarero.fawvw_after_sale.business.api.ApiConstant;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;
import com.quarero.fawvw_after_sale.exception.RequestExceptionUtil;

public class ModifyPwdPresenter<V extends IModifyPasswordContract.IView>
        extends TimaPresenterWrapper<V>
        implements IModifyPasswordContract.IPresenter {

    public static final String PWD = "password";

    @Override
    public void doModifyPassword(String oldPwd, String newPwd, String confirmPwd) {

        // Empty fields are checked before the match, so a blank form gets the fill-in message
        // rather than the mismatch message. confirmPwd is only compared here and is never sent.
        if (StringUtil.checkEmpty(oldPwd, newPwd, confirmPwd))
            mView.onException("请填写完整信息");
        else if (!StringUtil.equals(newPwd, confirmPwd))
            mView.onException("两次输入的新密码不一致，请检查后重新输入");

        else {
            ApiChouLiang api = RetrofitHelper.getChouLiangApi();
            RequestHelper requestHelper = new RequestHelper.Builder()
                    .path(ApiConstant.modifyPasswordByToken)
                    .field("oldPass", oldPwd)
                    .field("newPass", newPwd)
                    .commonBuild();
            mView.showProgressDialog();
            api.modifyPasswordByToken(requestHelper.getQueryMap(), requestHelper.getFieldMap())
                    .compose(ioAndLife())
                    .subscribe(modifyPasswordResponse -> {
                        // A response that timaOnNext rejects is turned into a message looked up
                        // from its error code.
                        if (!timaOnNext(modifyPasswordResponse))
                            mView.onException(RequestExceptionUtil.getExceptionStr(modifyPasswordResponse.getErrorCode()));
                        else {
                            mView.onModifyPassword(true);
                            SPUtil.putAsString(PWD, newPwd);
                        }
                    }, this::timaOnError);
        }
    }
}

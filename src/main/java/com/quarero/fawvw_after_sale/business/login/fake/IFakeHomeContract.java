/*
 * Extends the login contract with a token-validation step: the presenter's doValidateToken reports
 * back through the view's onValidateToken.
 */
package com.quarero.fawvw_after_sale.business.login.fake;

import com.quarero.fawvw_after_sale.business.login.ILoginContract;

public interface IFakeHomeContract {
    interface IView extends ILoginContract.ILoginView {
        void onValidateToken();
    }

    interface IPresenter extends ILoginContract.ILoginPresenter {
        void doValidateToken();
    }
}

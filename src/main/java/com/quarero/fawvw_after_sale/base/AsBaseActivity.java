/*
 * Activity base that gives BaseActivity a content view id of 0.
 */
package com.quarero.fawvw_after_sale.base;

import com.gardevo.androidutil.base.BaseActivity;

public class AsBaseActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return 0;
    }
}

/*
 * Adds nothing to BaseResponse; it types the reply passed to the view's onDelayTask.
 */
package com.quarero.fawvw_after_sale.business.home.roadhelper;

import com.quarero.fawvw_after_sale.base.BaseResponse;

public class DelayTaskResponse extends BaseResponse {
}

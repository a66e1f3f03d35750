/*
 * Response type for the password-change request; it adds nothing to BaseResponse.
 */
package com.quarero.fawvw_after_sale.business.my.modifypwd;

import com.quarero.fawvw_after_sale.base.BaseResponse;

public class ModifyPasswordResponse extends BaseResponse {
}

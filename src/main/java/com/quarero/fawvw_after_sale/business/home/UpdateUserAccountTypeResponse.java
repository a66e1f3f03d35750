package com.quarero.fawvw_after_sale.business.home;

import com.quarero.fawvw_after_sale.base.BaseResponse;

/**
 * Description 修改服务人员上线/下线状态response
 */
public class UpdateUserAccountTypeResponse extends BaseResponse {

}

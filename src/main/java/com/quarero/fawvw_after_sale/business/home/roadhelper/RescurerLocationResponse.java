/*
 * Carries one LocationVO, the owner's last reported position, next to the status fields inherited
 * from BaseResponse.
 */
package com.quarero.fawvw_after_sale.business.home.roadhelper;

import com.elranex.common.location.pojo.vo.LocationVO;
import com.quarero.fawvw_after_sale.base.BaseResponse;

/**
 * Description 车主最后上报位置response
 */
public class RescurerLocationResponse extends BaseResponse {

    private LocationVO location;

    public LocationVO getLocation() {
        return location;
    }
}

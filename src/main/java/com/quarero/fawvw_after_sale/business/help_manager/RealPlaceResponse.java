package com.quarero.fawvw_after_sale.business.help_manager;

/**
 * 车辆最新状态：与历史轨迹同样的结构（status、errorMessage、状态项），只是单个 vehStatusInfo
 * 而不是列表，所以沿用 TrackResponse 的字段和状态项。
 */
public class RealPlaceResponse extends TrackResponse {

    private VehStatusInfoBean vehStatusInfo;

    public VehStatusInfoBean getVehStatusInfo() {
        return vehStatusInfo;
    }

    /**
     * reportTime and statusItems (with their StatusItemsBean) come from the track bean.
     */
    public static class VehStatusInfoBean extends TrackResponse.VehStatusInfosBean {
    }
}

// Stand-in for the Baidu map SDK's driving route request.
package com.baidu.mapapi.search.route;

/**
 * Where a driving route starts and ends.
 */
public class DrivingRoutePlanOption {
    PlanNode mFrom;
    PlanNode mTo;

    public DrivingRoutePlanOption from(PlanNode from) {
        mFrom = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        mTo = to;
        return this;
    }
}

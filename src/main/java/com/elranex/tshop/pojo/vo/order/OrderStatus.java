package com.elranex.tshop.pojo.vo.order;

/**
 * 
 * enum-订单状态
 *
 */
public enum OrderStatus {

    /**
     * 所有状态订单
     */
    ALL,
    
    /**
     * 已提交待付款订单
     */
    TO_BE_PAID,
    
    /**
     * 已付款订单
     */
    HAS_PAID,
    
    /**
     * 退单审核不通过
     */
    BACK_ORDER_REVIEW_DOES_NOT_PASS,
    
    /**
     * 已取消订单
     */
    CANCELLATION_OF_ORDER,
    
	
    /**
     * 已经审核订单
     */
    THROUGH_THE_AUDIT,
    
    /**
     * 审核不通过,已经退款
     */
    EXAMINATION_NOT_THROUGH_THE_MONEY_HAS_BEEN_RETURNED,
    
	/**
	 * 已发货订单
	 */
	HAS_BEEN_SHIPPED ;

    /**
     * get all ENUM value
     * @return comma-separated names of all order statuses
     */
    public static String getAllOrderStatus() {
        // Built by hand from name() in declaration order. A renamed constant changes the output,
        // and a new constant is missing until it is appended here. The output begins
        // "ALL,TO_BE_PAID,HAS_PAID,".
        return ALL.name() + "," + TO_BE_PAID.name() + "," + HAS_PAID.name() + "," + BACK_ORDER_REVIEW_DOES_NOT_PASS.name()
            + "," + CANCELLATION_OF_ORDER.name() + "," + THROUGH_THE_AUDIT.name() 
            + "," + EXAMINATION_NOT_THROUGH_THE_MONEY_HAS_BEEN_RETURNED.name() + "," + HAS_BEEN_SHIPPED.name();
    }

}

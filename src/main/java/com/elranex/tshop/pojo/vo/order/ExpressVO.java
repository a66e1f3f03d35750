/*
 * A serializable type with no fields beyond its serial version.
 */
package com.elranex.tshop.pojo.vo.order;

import java.io.Serializable;

/**
 * 物流信息的一条记录.
 */
public class ExpressVO implements Serializable {

    private static final long serialVersionUID = 1L;
}

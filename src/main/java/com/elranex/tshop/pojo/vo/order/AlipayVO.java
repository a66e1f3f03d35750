/*
 * An empty serializable type holding only a fixed serial version id.
 */
package com.elranex.tshop.pojo.vo.order;

import java.io.Serializable;

/**
 * 支付宝支付信息.
 */
public class AlipayVO implements Serializable {

    private static final long serialVersionUID = 1L;
}

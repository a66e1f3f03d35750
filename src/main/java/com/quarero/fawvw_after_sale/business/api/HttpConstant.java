/*
 * Holds the status string timaOnNext compares against to decide success.
 */
package com.quarero.fawvw_after_sale.business.api;

public class HttpConstant {
    public static final String SUCCEED = "SUCCEED";
}

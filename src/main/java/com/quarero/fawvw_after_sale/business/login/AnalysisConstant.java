package com.quarero.fawvw_after_sale.business.login;

/**
 * 日志上传
 */

public class AnalysisConstant {
    // 渠道
    public static final String INSTALL_CHANEL = "tima";
    // 校验
    public static final String SUBMIT_KEY = "FAW-VW-Communication";
    // 单次日志最大发送数  100
    public static int maxRecord = 100;
}

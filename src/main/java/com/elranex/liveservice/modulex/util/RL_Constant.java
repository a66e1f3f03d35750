/*
 * Shared string constants: the intent extra keys read by RL_TrackActivity, the spare part and
 * enclosure labels it compares its condition against, the class name of the home screen it opens,
 * and other short codes.
 */
package com.elranex.liveservice.modulex.util;

public class RL_Constant {

    public static final String M_TYPE = "YH";
    public static final String S_TYPE = "ZY";
    /**
     * GRADE_NAME, VISIBLE_GRADE_NAME and CONDITION are the extra keys RL_TrackActivity reads from
     * its launching intent.
     */
    public static final String GRADE_NAME = "gradeName";
    public static final String VISIBLE_GRADE_NAME = "visibleGradeName";
    public static final String CONDITION = "condition";
    public static final String LEVEL = "level";
    public static final String GRADE_CODE = "gradeCode";
    public static final String IS_CS = "is_cs";
    //备附件
    public static final String BJ = "备件";
    public static final String FJ = "附件";
    public static final String FJ_YHL = "养护类附件";
    public static final String FJ_ZYL = "专业类附件";
    public static final String EMPTY = "";
    //主页Activity的类名
    public static final String RL_ACTION = "com.quarero.fawvw_after_sale.business.home.MainActivity";

}

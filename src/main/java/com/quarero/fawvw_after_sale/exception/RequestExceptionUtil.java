/*
 * Turns the error code string from a backend request into a readable Chinese message. The codes
 * are kept as string constants, one prefixed APP and the rest prefixed user, and the single static
 * method checks an incoming code against them in one switch. TimaException passes every message
 * given to its constructor through this method, so each exception in the package carries the
 * translated text instead of the raw code. Codes with no case come back unchanged, and several
 * different codes share the same message.
 */
package com.quarero.fawvw_after_sale.exception;

public class RequestExceptionUtil {

    /**
     * token错误
     */
    private static final String A_0006 = "APP.0006";

    /**
     * These constants can serve as case labels because they are compile-time constants; their
     * values are the exact, case-sensitive codes being matched.
     */
    private static final String U_0004 = "user.0004";
    private static final String U_0005 = "user.0005";
    private static final String U_0006 = "user.0006";
    private static final String U_0007 = "user.0007";
    private static final String U_0011 = "user.0011";
    private static final String U_0012 = "user.0012";
    private static final String U_0017 = "user.0017";
    private static final String U_0018 = "user.0018";
    private static final String U_0020 = "user.0020";
    private static final String U_0024 = "user.0024";
    private static final String U_0025 = "user.0025";
    private static final String U_0026 = "user.0026";
    private static final String U_0031 = "user.0031";
    private static final String U_0032 = "user.0032";
    private static final String U_0033 = "user.0033";
    private static final String U_0034 = "user.0034";
    private static final String U_0035 = "user.0035";
    private static final String U_0036 = "user.0036";
    private static final String U_0037 = "user.0037";
    private static final String U_0039 = "user.0039";
    private static final String U_0045 = "user.0045";
    private static final String U_0050 = "user.0050";
    private static final String U_0066 = "user.0066";
    private static final String U_0067 = "user.0067";
    private static final String U_0068 = "user.0068";
    private static final String U_0075 = "user.0075";
    private static final String U_0082 = "user.0082";
    private static final String U_0083 = "user.0083";
    private static final String U_0098 = "user.0098";
    private static final String U_0099 = "user.0099";
    private static final String U_0100 = "user.0100";
    private static final String U_0101 = "user.0101";
    private static final String U_0104 = "user.0104";
    private static final String U_0105 = "user.0105";
    private static final String U_0106 = "user.0106";
    private static final String U_0107 = "user.0107";
    private static final String U_0108 = "user.0108";
    private static final String U_0109 = "user.0109";
    private static final String U_0110 = "user.0110";
    private static final String U_0111 = "user.0111";
    private static final String U_0112 = "user.0112";
    private static final String U_0113 = "user.0113";
    private static final String U_0117 = "user.0117";
    private static final String U_0118 = "user.0118";
    private static final String U_0119 = "user.0119";
    private static final String U_0128 = "user.0128";
    private static final String U_0129 = "user.0129";

    /**
     * Returns the message for a known code and the code itself otherwise; for example "user.0006"
     * gives "密码不正确" and "user.9999" gives "user.9999". The input must not be null, because a
     * switch on a null String throws NullPointerException before any case is tested.
     */
    public static String getExceptionStr(String apiCode) {
        // The empty starting value is never returned, since every branch, default included,
        // assigns a value before break.
        String exception = "";

        // String cases are compared with equals, so "User.0006" or a code with surrounding spaces
        // matches nothing and goes to default.
        switch (apiCode) {
            case A_0006:
                exception = "Token错误";
                break;
            case U_0004:
                exception = "需要密码";
                break;
            case U_0005:
                exception = "用户不存在";
                break;
            case U_0006:
                exception = "密码不正确";
                break;
            // U_0007 and A_0006 both describe token failures, as do U_0031 and U_0032 below;
            // callers see only the text, not which code produced it.
            case U_0007:
                exception = "Token过期或被刷新";
                break;
            case U_0011:
                exception = "用户未启用";
                break;
            case U_0012:
                exception = "用户状态异常";
                break;
            // U_0017 yields the same text as U_0005, so the message alone cannot tell these two
            // codes apart.
            case U_0017:
                exception = "用户不存在";
                break;
            case U_0018:
                exception = "账号与手机号不匹配";
                break;
            case U_0020:
                exception = "验证码不正确";
                break;
            case U_0024:
                exception = "电话号码错误";
                break;
            case U_0025:
                exception = "验证码已过期";
                break;
            case U_0026:
                exception = "用户密码长度为6-50位";
                break;
            case U_0031:
                exception = "需要Token";
                break;
            case U_0032:
                exception = "Token非法";
                break;
            case U_0033:
                exception = "aid为空";
                break;
            case U_0034:
                exception = "需要客户端";
                break;
            case U_0035:
                exception = "需要用户端账号";
                break;
            case U_0036:
                exception = "用户状态错误";
                break;
            case U_0037:
                exception = "用户被禁用";
                break;
            case U_0039:
                exception = "用户账户未激活";
                break;
            case U_0045:
                exception = "aid未遗失";
                break;
            case U_0050:
                exception = "电话号码为空";
                break;
            case U_0066:
                exception = "需要经销商代码";
                break;
            // U_0066 and U_0067 share one message.
            case U_0067:
                exception = "需要经销商代码";
                break;
            case U_0068:
                exception = "需要aid";
                break;
            // U_0075, U_0083 and U_0112 all reuse the U_0006 password message.
            case U_0075:
                exception = "密码不正确";
                break;
            case U_0082:
                exception = "aid为空";
                break;
            case U_0083:
                exception = "密码不正确";
                break;
            case U_0098:
                exception = "用户名为空";
                break;
            case U_0099:
                exception = "用户名错误";
                break;
            case U_0100:
                exception = "大众信息不存在";
                break;
            case U_0101:
                exception = "员工号为空";
                break;
            case U_0104:
                exception = "数据库名为空";
                break;
            case U_0105:
                exception = "用户类型错误";
                break;
            case U_0107:
                exception = "经销商部分名字为空";
                break;
            case U_0108:
                exception = "用户不能登录";
                break;
            case U_0109:
                exception = "部门号不存在";
                break;
            case U_0110:
                exception = "类型错误";
                break;
            case U_0111:
                exception = "区域号码为空";
                break;
            case U_0112:
                exception = "密码不正确";
                break;
            case U_0113:
                exception = "道路救援错误";
                break;
            case U_0117:
                exception = "账号类型不支持找回密码";
                break;
            // U_0118 and U_0129 repeat the U_0018 account-and-phone mismatch text.
            case U_0118:
                exception = "账号与手机号不匹配";
                break;
            case U_0119:
                exception = "手机号不存在";
                break;
            case U_0128:
                exception = "账号不存在";
                break;
            case U_0129:
                exception = "账号与手机号不匹配";
                break;


            // Codes that are not listed are returned as given, so the exception message shows the
            // raw code and callers can still recognise it.
            default:
                // Concatenating with an empty string gives the same text as apiCode, which cannot
                // be null at this point.
                exception = apiCode + "";
                break;
        }

        return exception;
    }

}

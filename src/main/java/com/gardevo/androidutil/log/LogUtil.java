package com.gardevo.androidutil.log;

import android.util.Log;

/**
 * Log日志打印工具类
 *
 */
public class LogUtil {

    /**
     * Counts setTag calls; only the first call changes the tag.
     */
    private static int initTagCount = 0;
    private static boolean isDebug = true;
    private static String tag = "Tima";
    private static boolean showMethodName = false;
    private static boolean showClassName = true;

    /**
     * set log info's tag, and only can invoke one time
     * 设置日志打印的标签
     * 该方法只能调用一次，多次调用只打印异常堆栈，不会修改标签
     *
     * @param tag
     */
    public static void setTag(String tag) {
        try {
            // The counter goes up before the check, so every call after the first is rejected. The
            // exception is caught here, so the caller never sees it.
            initTagCount++;
            if (initTagCount > 1) {
                throw new IllegalStateException("setTag method should only be invoked one time");
            }
            LogUtil.tag = tag;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * is show method's name in output log info, default is not show
     *
     * @param isShow
     */
    public static void setShowMethodName(boolean isShow) {
        LogUtil.showMethodName = isShow;
    }

    /**
     * is show class's name in output log info, default is show
     *
     * @param isShow
     */
    public static void setShowClassName(boolean isShow) {
        LogUtil.showClassName = isShow;
    }

    /**
     * Send a VERBOSE log message.
     *
     * @param msg The message you would like logged.
     */
    public static void v(Object msg) {
        // isDebug gates every log method. When it is false, wrapMsg is not run and nothing is
        // logged.
        if (isDebug)
            Log.v(tag, wrapMsg(msg));
    }

    /**
     * Send a VERBOSE log message.
     *
     * @param msg The message you would like logged.
     */
    public static void v(Object msg, String tag) {
        // The tag parameter shadows the static field, so this message uses the given tag and the
        // default tag stays unchanged.
        if (isDebug)
            Log.v(tag, wrapMsg(msg));
    }


    /**
     * Send an INFO log message.
     *
     * @param msg The message you would like logged.
     */
    public static void i(Object msg) {
        if (isDebug)
            Log.i(tag, wrapMsg(msg));
    }

    /**
     * Send an INFO log message.
     *
     * @param msg The message you would like logged.
     */
    public static void i(Object msg, String tag) {
        if (isDebug)
            Log.i(tag, wrapMsg(msg));
    }

    /**
     * Send an DEBUG log message.
     *
     * @param msg The message you would like logged.
     */
    public static void d(Object msg) {
        if (isDebug)
            Log.d(tag, wrapMsg(msg));
    }

    /**
     * Send an DEBUG log message.
     *
     * @param msg The message you would like logged.
     */
    public static void d(Object msg, String tag) {
        if (isDebug)
            Log.d(tag, wrapMsg(msg));
    }

    /**
     * Send an WARN log message.
     *
     * @param msg The message you would like logged.
     */
    public static void w(Object msg) {
        if (isDebug)
            Log.w(tag, wrapMsg(msg));
    }

    /**
     * Send an WARN log message.
     *
     * @param msg The message you would like logged.
     */
    public static void w(Object msg, String tag) {
        if (isDebug)
            Log.w(tag, wrapMsg(msg));
    }

    /**
     * Send an ERROR log message.
     *
     * @param msg The message you would like logged.
     */
    public static void e(Object msg) {
        if (isDebug)
            Log.e(tag, wrapMsg(msg));
    }

    /**
     * Send an ERROR log message.
     *
     * @param msg The message you would like logged.
     */
    public static void e(Object msg, String tag) {
        if (isDebug)
            Log.e(tag, wrapMsg(msg));
    }

    /**
     * Send an ASSERT log message.
     *
     * @param msg The message you would like logged.
     */
    public static void wtf(Object msg) {
        if (isDebug)
            Log.wtf(tag, wrapMsg(msg));
    }

    /**
     * Send an ASSERT log message.
     *
     * @param msg The message you would like logged.
     */
    public static void wtf(Object msg, String tag) {
        if (isDebug)
            Log.wtf(tag, wrapMsg(msg));
    }

    /**
     * wrap the message
     *
     * @param msg
     * @return
     */
    private static synchronized String wrapMsg(Object msg) {
        // stackTrace[0] is wrapMsg, [1] is the public log method and [2] is its caller. Index 2
        // only holds while wrapMsg is called directly from those methods.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StringBuffer stringBuffer = getStringBuffer();
        // A null message is logged as "null".
        stringBuffer.append(String.valueOf(msg));
        if (showMethodName) {
            stringBuffer.append("   ").append(stackTrace[2].getMethodName()).append("()");
        }
        if (showClassName) {
            String fileName = stackTrace[2].getClassName().substring(
                    stackTrace[2].getClassName().lastIndexOf(".") + 1);
            if (fileName.contains("$")) {
                //内部类的对象不提示内部类名字
                fileName = fileName.substring(0, fileName.indexOf("$"));
            }
            stringBuffer.append("    (").append(fileName)
                    .append(".java").append(":").append(stackTrace[2].getLineNumber()).append(")");
        }
        return stringBuffer.toString();
    }

    private static StringBuffer sStringBuffer = null;

    /**
     * Every message is built in this one shared buffer, one message at a time (wrapMsg is synchronized).
     */
    private static StringBuffer getStringBuffer() {
        if (sStringBuffer == null) {
            synchronized (StringBuffer.class) {
                if (sStringBuffer == null) {
                    sStringBuffer = new StringBuffer();
                }
            }
        }
        // The buffer is cleared on each call so no text carries over from the previous message.
        sStringBuffer.setLength(0);
        return sStringBuffer;
    }
}

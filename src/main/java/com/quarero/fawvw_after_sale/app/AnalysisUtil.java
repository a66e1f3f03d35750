/*
 * Tells the analytics SDK singleton to upload its locally recorded events immediately.
 */
package com.quarero.fawvw_after_sale.app;

import com.elranex.audisuper.behavioral.analysis.sdk.TimaAnalysis;

/**
 * 埋点日志
 */
public class AnalysisUtil {

    /**
     * 立即上传本地记录的埋点日志
     */
    public static void uploadAnalysis() {
        TimaAnalysis.getInstance().uploadNow();
    }
}

/*
 * Checked exception whose constructor replaces a known error code with its readable message.
 */
package com.quarero.fawvw_after_sale.exception;

public class TimaException extends Exception {

    public TimaException(String message) {
        super(RequestExceptionUtil.getExceptionStr(message));
    }
}

/*
 * Another TimaException subtype with no logic of its own; the parent translates its message code.
 */
package com.quarero.fawvw_after_sale.exception;

public class DoNotDUpdateException extends TimaException {
    public DoNotDUpdateException(String message) {
        super(message);
    }
}

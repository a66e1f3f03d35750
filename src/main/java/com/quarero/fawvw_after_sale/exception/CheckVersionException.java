/*
 * TimaException subtype with no added behaviour, so callers can tell it apart only by its type.
 */
package com.quarero.fawvw_after_sale.exception;

public class CheckVersionException extends TimaException {
    public CheckVersionException(String message) {
        super(message);
    }
}

/*
 * TimaException subtype whose message code is turned into readable text before being stored.
 */
package com.quarero.fawvw_after_sale.exception;

public class LoginException extends TimaException {
    public LoginException(String message) {
        super(message);
    }
}

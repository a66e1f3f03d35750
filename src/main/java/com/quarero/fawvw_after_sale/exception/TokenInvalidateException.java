/*
 * TimaException subtype with no added behaviour; callers can catch it separately by its type.
 */
package com.quarero.fawvw_after_sale.exception;

/**
 * token 无效
 */
public class TokenInvalidateException extends TimaException {

    public TokenInvalidateException(String message) {
        super(message);
    }
}

/*
 * An RxJava Consumer whose accept ignores each value, so anything subscribed with it discards what
 * it receives.
 */
package com.quarero.fawvw_after_sale.exception;

import io.reactivex.functions.Consumer;

public class RxjavaOnErrorHandler<T> implements Consumer<T> {
    @Override
    public void accept(T value) {
    }
}

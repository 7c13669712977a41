/*
 * An error handler that returns a replacement Observable for a Throwable. Four exception types,
 * including their subclasses through instanceof, end the stream quietly. For example, a
 * NoPdfAvailableException leads to completion with no items, while an IllegalStateException is
 * re-emitted unchanged.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.ticket.barcode.NoBarcodeAvailableException;
import com.galrotro.android.ticket.pdf.NoPdfAvailableException;

import rx.Observable;
import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$68 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$68 instance;

    private TicketsControllerImpl$$Lambda$68() {
    }

    static {
        instance = new TicketsControllerImpl$$Lambda$68();
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        Throwable throwable = (Throwable) obj;
        // Expected "nothing available" errors complete silently; anything else is propagated
        if ((throwable instanceof NoBarcodeAvailableException) || (throwable instanceof CacheMissException) || (throwable instanceof NoPdfAvailableException) || (throwable instanceof AuthController.NotAuthenticatedException)) {
            return Observable.empty();
        }
        // Wraps the same throwable instance, so downstream onError receives the original exception
        // and not a wrapper.
        return Observable.error(throwable);
    }
}

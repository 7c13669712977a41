/*
 * Ignores its input and returns the List it was built with, so each item maps to that same list.
 */
package com.galrotro.android.ticket;

import java.util.List;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$78 implements Func1 {
    private final List list;

    TicketsControllerImpl$$Lambda$78(List list) {
        this.list = list;
    }

    public Object call(Object obj) {
        return this.list;
    }
}

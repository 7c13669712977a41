/*
 * Inverts one child rule's result and forwards compile to it; child must be set before either
 * call.
 */
package com.galrotro.android.remotelogger.rule;

import androidx.annotation.Keep;

@Keep
public class NotRule<T> extends Rule<T> {
    public Rule<T> child;

    @Override
    public boolean check(T input) {
        return !child.check(input);
    }

    @Override
    public void compile() {
        child.compile();
    }
}

/*
 * Passes input only when every child rule passes, stopping at the first failure; compile is
 * forwarded to each child in list order.
 */
package com.galrotro.android.remotelogger.rule;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class AndRule<T> extends Rule<T> {

    private final List<Rule<T>> children;

    public AndRule(List<Rule<T>> children) {
        this.children = children;
    }


    @Override public boolean check(T input) {
        // A null or empty list yields false, not the vacuous true.
        if (children == null || children.isEmpty()) {
            return false;
        }

        for (Rule<T> child : children) {
            if (!child.check(input)) {
                return false;
            }
        }

        return true;
    }

    @Override public void compile() {
        // Null children leave nothing to compile, and check already returns false for that case.
        if (children == null) {
            return;
        }

        for (Rule<T> child : children) {
            child.compile();
        }
    }

    @Override public String toString() {
        return "AndRule{" +
                "children=" + children +
                '}';
    }
}

/*
 * Passes input when any child rule passes, stopping at the first success; compile is forwarded to
 * each child in list order.
 */
package com.galrotro.android.remotelogger.rule;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class OrRule<T> extends Rule<T> {

    private final List<Rule<T>> children;

    public OrRule(List<Rule<T>> children) {
        this.children = children;
    }

    @Override public boolean check(T input) {
        // A null or empty list yields false, the same result as no child passing.
        if (children == null || children.isEmpty()) {
            return false;
        }

        for (Rule<T> child : children) {
            if (child.check(input)) {
                return true;
            }
        }

        return false;
    }

    @Override public void compile() {
        // Null children leave nothing to compile, matching check's false result for that case.
        if (children == null) {
            return;
        }

        for (Rule<T> child : children) {
            child.compile();
        }
    }

    @Override public String toString() {
        return "OrRule{" +
                "children=" + children +
                '}';
    }
}

/*
 * Base for rule trees over one input type: compile prepares a rule, check evaluates input, type
 * names its kind.
 */
package com.galrotro.android.remotelogger.rule;

import androidx.annotation.Keep;

@Keep
public abstract class Rule<T> {
    public abstract boolean check(T input);

    public abstract void compile();

    public RuleType type;
}

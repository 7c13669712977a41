/*
 * Keeps two property references, both to properties named result: index 0 has signature <v#0> and
 * index 1 has <v#1>.
 */
package com.galrotro.kotlin;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.reflect.KProperty;

public abstract class DelegatesKt {
    // References to the local delegated "result" properties
    public static final KProperty[] $$delegatedProperties = {new PropertyReference0Impl(DelegatesKt.class, "result",
            "<v#0>", 1), new PropertyReference0Impl(DelegatesKt.class, "result", "<v#1>", 1)};
}

/*
 * A property reference to Pair.first whose get casts the receiver to Pair and returns its first
 * element.
 */
package com.galrotro.android.event.ui.hybrid

import kotlin.jvm.internal.PropertyReference1Impl

private object PairFirst : PropertyReference1Impl(Pair::class.java, "first", "getFirst()Ljava/lang/Object;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Pair<*,*>).first
    }
}

/*
 * Returns its input unchanged, so null in gives null out.
 */
package com.galrotro.android.rx.util

internal class SafeToV2Mapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = if (p1 == null) null else p1
}

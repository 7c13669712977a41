/*
 * Returns its argument unchanged and throws NullPointerException when it is null.
 */
package com.galrotro.android.rx.util

internal class NotNullCheck : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = p1!!
}

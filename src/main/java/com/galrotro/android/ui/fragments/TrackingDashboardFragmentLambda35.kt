/*
 * Returns a new pair of empty ArrayLists on every call, whatever the id.
 */
package com.galrotro.android.ui.fragments

import java.util.concurrent.Callable

class TrackingDashboardFragmentLambda35(@JvmField val id: Byte) : Callable<Any> {
    override fun call(): Any {
        return when (id.toInt()) {
            0 -> Pair(ArrayList<Any?>(), ArrayList<Any?>())
            1 -> Pair(ArrayList<Any?>(), ArrayList<Any?>())
            else -> Pair(ArrayList<Any?>(), ArrayList<Any?>())
        }
    }
}

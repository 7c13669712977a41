/*
 * Logs the result of deleting stored recent searches. With classId 0 the value is the pruned
 * count, which may be null and then prints as null; any other classId treats the value as the
 * failure Throwable.
 */
package com.galrotro.android

import com.galrotro.android.dagger.MainComponent
import kotlin.Unit

public class GalroTroApplicationLambda12(private val component: MainComponent, private val classId: Byte) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (classId) {
            0.toByte() -> {
                val prunedCount = p1 as Int?
                component.logger.i("GalroTroApplication", "Successfully pruned $prunedCount recent search results")
            }
            else -> {
                val throwable = p1 as Throwable
                component.logger.e("GalroTroApplication", "Failed to delete all search results", throwable)
            }
        }
    }

}

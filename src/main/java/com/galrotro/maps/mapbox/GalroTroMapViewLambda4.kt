/*
 * Serves as a predicate for Rx filter calls, with a captured Serializable value whose meaning
 * depends on classId. Id 0 keeps emitted Booleans equal to the captured Boolean, and any other id
 * keeps bucket metadata whose row presence fits the ZoomMode held in a captured Pair.
 */
package com.galrotro.maps.mapbox

import android.text.TextUtils
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import java.io.Serializable
import rx.functions.Func1

class GalroTroMapViewLambda4(val captured: Serializable, val classId: Int) : Func1<Any?, Boolean> {
    override fun call(t: Any?): Boolean {
        return when(classId) {
            0 -> {
                val expected = this.captured as Boolean
                val result: Boolean
                // equals is called on the captured Boolean, so a null emission yields false
                // instead of throwing.
                result = expected.equals(t as Boolean?)
                result
            }
            else -> {
                // For example, ROW with row "A" gives true != false, which keeps the bucket;
                // SECTION with an empty row gives false != true, which also keeps it; ROW with a
                // null row is dropped.
                val (_, zoomMode) = this.captured as Pair<*, ZoomMode?>
                val meta = t as LegacyListingBucketMeta
                val result: Boolean
                // Row zoom keeps buckets with a row, other zoom modes keep buckets without one
                result = (zoomMode == ZoomMode.ROW) != TextUtils.isEmpty(meta.row)
                result
            }
        }

    }
}

/*
 * Writes an int and then a polymorphic list holding a Point and a null into one parcel, rewinds,
 * and reads both back in the same order.
 */
package com.galrotro.api.model.helper

import android.app.Application
import android.graphics.Point
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParcelableHelperTest {

    /** A polymorphic list written after another field reads back from where the reader stands. */
    @Test
    fun polymorphicListAfterAnotherFieldReadsBack() {
        val parcel = Parcel.obtain()
        // The leading int keeps the list from starting at offset zero.
        parcel.writeInt(42)
        ParcelableHelper.writePolymorphicList(parcel, listOf(Point(1, 2), null))
        parcel.setDataPosition(0)

        assertEquals(42, parcel.readInt())
        // The null element must come back as null.
        assertEquals(listOf(Point(1, 2), null), ParcelableHelper.createPolymorphicList<Point>(parcel))
        parcel.recycle()
    }
}

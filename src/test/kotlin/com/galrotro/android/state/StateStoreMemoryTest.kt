package com.galrotro.android.state

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The in-memory state store keeps at most 20 states; beyond that the least recently used one is
 * dropped and reported through onEvicted (SgStateStore then falls back to the disk copy).
 */
class StateStoreMemoryTest {

    private class State(val n: Int) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }

    private val creator = object : Parcelable.Creator<State> {
        override fun createFromParcel(source: Parcel): State = State(source.readInt())
        override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
    }

    @Test
    fun twentyFirstStateEvictsTheLeastRecentlyUsedOne() {
        val evicted = mutableListOf<Pair<Int, Parcelable>>()
        val store = StateStoreMemory { id, state -> evicted += id to state }
        val states = (1..21).map { State(it) }

        states.take(20).forEach { store.set(it, it.n) }
        // Reading id 1 makes it recently used, so id 2 is now the eldest entry.
        assertSame(states[0], store.get(1, creator))
        store.set(states[20], 21)

        assertEquals(listOf(2 to states[1]), evicted.map { it.first to it.second })
        assertNull(store.get(2, creator))
        assertSame(states[0], store.get(1, creator))
        assertSame(states[20], store.get(21, creator))
    }

    @Test
    fun replacingAStateIsNotAnEviction() {
        val evicted = mutableListOf<Int>()
        val store = StateStoreMemory { id, _ -> evicted += id }
        store.set(State(1), 7)
        val newer = State(2)
        store.set(newer, 7)

        assertEquals(emptyList<Int>(), evicted)
        assertSame(newer, store.get(7, creator))
    }
}

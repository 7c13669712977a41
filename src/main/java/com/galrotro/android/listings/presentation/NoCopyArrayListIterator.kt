/*
 * Walks a NoCopyArrayList front to back by index. It checks the list's current size on every step
 * and reads its elements field directly after that check. next throws NoSuchElementException past
 * the end, and remove throws UnsupportedOperationException.
 */
package com.galrotro.android.listings.presentation

internal class NoCopyArrayListIterator<T>(private val list: NoCopyArrayList<T>) : MutableIterator<T> {
    private var i: Int = 0

    public override operator fun hasNext(): Boolean = i < list.size


    public override operator fun next(): T {
        val i = this.i
        if (i >= list.size) {
            throw NoSuchElementException()
        }
        val elements = list.elements
        this.i = i + 1
        @Suppress("UNCHECKED_CAST")
        return elements[i] as T
    }

    public override fun remove() {
        throw UnsupportedOperationException()
    }
}

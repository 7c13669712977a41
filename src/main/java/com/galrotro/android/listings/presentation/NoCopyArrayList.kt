/*
 * Keeps elements in a public backing array whose first count slots hold the list, and doubles that
 * array whenever an add needs more room. NoCopyArrayListIterator reads the elements field
 * directly, and get indexes into it without copying. Appending adds, set, clear and lookups work.
 * Positional inserts, removeAt (and so remove), removeAll, retainAll and containsAll throw
 * UnsupportedOperationException.
 */
package com.galrotro.android.listings.presentation

import java.util.AbstractList
import java.util.Arrays

/**
 * Array-backed list that grows in place; removal operations are unsupported.
 */
@Suppress("NullableToStringCall")
public open class NoCopyArrayList<T>(initialCapacity: Int) : AbstractList<T>() {
    /**
     * Public so the iterator can read slots directly; slots from size up to the array length hold
     * no live elements.
     */
    @JvmField
    public var elements: Array<Any?> = arrayOfNulls<Any>(initialCapacity)

    /**
     * Number of stored elements, reported as size and used as the next write index.
     */
    private var count: Int = 0

    /**
     * Doubles from the current length, starting at 1, until minCapacity fits, then copies the
     * first count slots over. Example: length 0 and minCapacity 5 goes 1, 2, 4, 8, giving length
     * 8.
     */
    private fun ensureCapacity(minCapacity: Int) {
        val oldCapacity = elements.size

        if (minCapacity > oldCapacity) {
            // Start from at least 1 so an empty backing array can still grow
            var newCapacity = maxOf(oldCapacity, 1)

            while (newCapacity < minCapacity) {
                newCapacity *= 2
            }

            val newElements = arrayOfNulls<Any>(newCapacity)
            System.arraycopy(elements, 0, newElements, 0, count)
            elements = newElements
        }
    }

    public override fun add(element: T): Boolean {
        ensureCapacity(count + 1)
        elements[count++] = element
        return true
    }

    /**
     * Grows once for the whole collection before copying, using elements.size as the number of
     * items that forEach will write.
     */
    public override fun addAll(elements: Collection<T>): Boolean {
        val newPartSize = elements.size
        ensureCapacity(count + newPartSize)
        elements.forEach {
            this.elements[count++] = it
        }

        return true
    }

    public override fun remove(element: T): Boolean = removeAt(indexOf(element)) != null

    public override fun removeAt(index: Int): T {
        throw UnsupportedOperationException()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun <A : Any?> toArray(a: Array<A>): Array<A> {
        @Suppress("UNCHECKED_CAST") val result =  if (a.size >= count) a
        else java.lang.reflect.Array.newInstance(a.javaClass.getComponentType()!!, count) as Array<A>

        System.arraycopy(elements, 0, result, 0, count)
        return result
    }

    public override fun add(index: Int, element: T) {
        throw UnsupportedOperationException()
    }

    public override fun addAll(index: Int, elements: Collection<T>): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * Nulls only the used slots so they drop their references, but keeps the array length for
     * later adds.
     */
    public override fun clear() {
        for (i in 0..count - 1) {
            elements[i] = null
        }

        count = 0
    }

    public override operator fun contains(element: T): Boolean = indexOf(element) >= 0

    public override fun containsAll(elements: Collection<T>): Boolean {
        throw UnsupportedOperationException()
    }

    @Suppress("UNCHECKED_CAST")
    public override operator fun get(index: Int): T = elements[index] as T

    /**
     * Splits on null so the non-null branch compares with ==, which calls equals. Returns -1 when
     * absent, which contains relies on.
     */
    public override fun indexOf(element: T): Int {
        if (element == null) {
            for (i in 0..count - 1) {
                if (elements[i] == null) {
                    return i
                }
            }
        } else {
            for (i in 0..count - 1) {
                if (elements[i] == element) {
                    return i
                }
            }
        }

        return -1
    }

    public override fun isEmpty(): Boolean = count == 0

    public override fun iterator(): MutableIterator<T> {
        return NoCopyArrayListIterator(this)
    }

    public override fun removeAll(elements: Collection<T>): Boolean {
        throw UnsupportedOperationException()
    }

    public override fun retainAll(elements: Collection<T>): Boolean {
        throw UnsupportedOperationException()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun set(index: Int, element: T): T {
        val oldValue = elements[index]

        if (index < 0 || index >= count) {
            throw ArrayIndexOutOfBoundsException()
        }

        elements[index] = element
        return oldValue as T
    }

    public override val size: Int
        get() = count

    public override fun toArray(): Array<Any?> {
        val result = arrayOfNulls<Any>(count)

        @Suppress("ALWAYS_NULL") System.arraycopy(elements, 0, result, 0, count)
        return result
    }

    /**
     * Prints the whole backing array, so unused slots show as null.
     */
    public override fun toString(): String = "NoCopyArrayList{size=$count, elements=${Arrays.toString(elements)}}"
}

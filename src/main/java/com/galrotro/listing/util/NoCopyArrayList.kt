/*
 * Provides a growable, array-backed list that supports appending, replacing, clearing, searching
 * and iterating, while inserting at an index and removing or retaining elements throw
 * UnsupportedOperationException. Elements sit in the first count slots of a backing array; add and
 * addAll grow that array by doubling and copy only the used prefix. clear empties the list but
 * keeps the capacity. EfficientCollectTransformer creates one per subscription and
 * EfficientCollectAdder appends to it.
 */
package com.galrotro.listing.util

import java.util.AbstractList
import java.util.Arrays

open class NoCopyArrayList<T>(initialCapacity: Int) : AbstractList<T>() {

    /**
     * Only indices below count are list elements; every slot from count onward stays null, since
     * growth, clear and set never write past count.
     */
    private var elements: Array<Any?>
    private var count = 0

    /**
     * A negative initialCapacity makes arrayOfNulls throw NegativeArraySizeException; zero is
     * allowed and grows to 1 on the first add.
     */
    init {
        this.elements = arrayOfNulls(initialCapacity)
    }

    override fun add(element: T): Boolean {
        var elements = this.elements
        val newCount = count + 1
        // Example: capacity 4 and count 4, so newCount 5 exceeds 4 and newSize doubles from 4 to
        // 8; with capacity 0, newSize starts at 1 and needs no doubling.
        if (newCount > elements.size) {
            // double the capacity until it is big enough
            var newSize = maxOf(elements.size, 1)
            while (newSize < newCount) {
                newSize *= 2
            }
            elements = arrayOfNulls<Any?>(newSize).apply {
                // Copies just indices 0 until count into the new array.
                this@NoCopyArrayList.elements.copyInto(this, 0, 0, count)
            }
            this.elements = elements
        }
        // Writes at the old count, then increments it, so count always equals size.
        elements[count++] = element
        return true
    }

    override fun add(index: Int, element: T) {
        throw UnsupportedOperationException()
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * Grows once for the whole batch rather than per element: capacity 2, count 2, adding 5 needs
     * 7, so newSize goes 2, 4, 8.
     */
    override fun addAll(elements: Collection<T>): Boolean {
        var elementsExpanded = this.elements
        val expandedCount = elements.size + this.count
        if (expandedCount > elementsExpanded.size) {
            // double the capacity until it is big enough
            var newSize = maxOf(elementsExpanded.size, 1)
            while (newSize < expandedCount) {
                newSize *= 2
            }
            elementsExpanded = arrayOfNulls(newSize)
            this.elements.copyInto(elementsExpanded, 0, 0, count)
            this.elements = elementsExpanded
        }
        // elementsExpanded is the live backing array in both branches, so the writes land in the
        // array the list keeps.
        elements.forEach { element ->
            elementsExpanded[count++] = element
        }
        return true
    }

    /**
     * Nulls only the used slots so their references are released; capacity stays the same for
     * reuse.
     */
    override fun clear() {
        for (i in 0 until count) {
            elements[i] = null
        }
        count = 0
    }

    override fun contains(element: T): Boolean = indexOf(element) >= 0

    override fun containsAll(elements: Collection<T>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun get(index: Int): T {
        @Suppress("UNCHECKED_CAST")
        return elements[index] as T
    }

    /**
     * Linear scan over the used prefix returning the first match, or -1 when absent or the list is
     * empty.
     */
    override fun indexOf(element: T): Int {
        if (element == null) {
            for (i in 0 until count) {
                if (elements[i] == null) {
                    return i
                }
            }
        } else {
            for (i in 0 until count) {
                if (elements[i] == element) {
                    return i
                }
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean = count == 0

    /**
     * The iterator reads the list's live fields, so items added during iteration become visible to
     * it.
     */
    override fun iterator(): MutableIterator<T> {
        return object : MutableIterator<T> {
            private var i = 0
            override fun hasNext(): Boolean = i < size
            override fun next(): T {
                if (i < count) {
                    @Suppress("UNCHECKED_CAST")
                    return elements[i++] as T
                } else {
                    throw NoSuchElementException()
                }
            }

            override fun remove() {
                throw UnsupportedOperationException()
            }
        }
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun removeAt(index: Int): T {
        throw UnsupportedOperationException()
    }

    override fun remove(element: T): Boolean {
        return removeAt(indexOf(element)) != null
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * Bounds are checked against count, not capacity, so only existing elements can be replaced;
     * the previous element is returned.
     */
    override operator fun set(index: Int, element: T): T {
        if (index < 0 || index >= count) {
            throw ArrayIndexOutOfBoundsException()
        }

        val previous = elements[index]
        elements[index] = element
        @Suppress("UNCHECKED_CAST")
        return previous as T
    }

    override val size: Int
        get() = count

    /**
     * copyOf(count) returns a new array of exactly size elements.
     */
    override fun toArray(): Array<Any?> {
        return elements.copyOf(count)
    }

    /**
     * If the given array is too small, a new one with the same component type and length count is
     * made by reflection; otherwise the elements fill its prefix and later slots are left as they
     * were.
     */
    override fun <T : Any?> toArray(array: Array<out T>): Array<out T?> {
        var result = array
        if (result.size < count) {
            @Suppress("UNCHECKED_CAST")
            result = java.lang.reflect.Array.newInstance(result.javaClass.componentType, count) as Array<T>
        }
        System.arraycopy(elements, 0, result, 0, Math.min(result.size, count))
        return result
    }

    override fun toString(): String {
        // Prints the whole backing array, so unused capacity shows as trailing nulls.
        return "NoCopyArrayList{size=$count, elements=${Arrays.toString(elements)}}"
    }
}

/*
 * Keeps items in a growable backing array and supports only appending, reading, overwriting,
 * searching and clearing; insertion at an index and every removal path throw
 * UnsupportedOperationException. add and addAll grow the array by doubling, and count marks how
 * many leading slots hold items. Iterators read count and the array directly, so appends made
 * during iteration are seen rather than rejected.
 */
package com.galrotro.maps.util

import java.util.AbstractList
import java.util.Arrays

/**
 * Barebones list that doesn't do any hashCode checks or bookkeeping on mutations.
 */
open class NoCopyArrayList<T>(capacity: Int) : AbstractList<T>() {
    /**
     * Backing array whose length is the capacity; only the first count slots hold items.
     */
    private var elements: Array<Any?> = arrayOfNulls(capacity)
    private var count = 0

    override fun add(element: T): Boolean {
        val newCap = count + 1
        if (newCap > elements.size) {
            // Doubles from the current length, or from 1 when the capacity is zero, until the
            // array fits: capacity 3 holding 3 items grows to 6, and capacity 0 grows to 2.
            var size = maxOf(elements.size, 1)
            do {
                size *= 2
            } while (size < newCap)
            val newArray = arrayOfNulls<Any>(size)
            // Only the filled prefix is copied; the rest of the new array stays null.
            System.arraycopy(elements, 0, newArray, 0, count)
            elements = newArray
        }

        elements[count++] = element

        return true
    }

    override fun add(index: Int, element: T) {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val newCap = count + elements.size
        // Room for the whole collection is reserved before copying, so one growth step covers it:
        // 4 items in capacity 4 plus 10 more grows 4, 8, 16.
        if (newCap > this.elements.size) {
            var size = maxOf(this.elements.size, 1)
            do {
                size *= 2
            } while (size < newCap)
            val newArray = arrayOfNulls<Any>(size)
            System.arraycopy(this.elements, 0, newArray, 0, count)
            this.elements = newArray
        }

        for (v in elements) {
            this.elements[count++] = v
        }

        return true
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        // Nulls each used slot so the list drops those references, while the array keeps its
        // capacity.
        for (i in 0 until count) {
            elements[i] = null
        }
        count = 0
    }

    override fun contains(element: T): Boolean {
        return indexOf(element) >= 0
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        throw UnsupportedOperationException()
    }

    override val size: Int
        get() = count

    override fun get(index: Int): T {
        return elements[index] as T
    }

    override fun indexOf(element: T): Int {
        // Null is matched in its own branch; other values are compared with equals.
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

    override fun isEmpty(): Boolean {
        return count == 0
    }

    override fun iterator(): MutableIterator<T> {
        return object : MutableIterator<T> {
            var i = 0
            override fun hasNext(): Boolean {
                return i < size
            }

            override fun next(): T {
                if (i >= count) {
                    throw NoSuchElementException()
                }

                return elements[i++] as T
            }

            override fun remove() {
                throw UnsupportedOperationException()
            }
        }
    }

    override fun remove(element: T): Boolean {
        // removeAt always throws UnsupportedOperationException, so this does too, whether or not
        // the element is found.
        return removeAt(indexOf(element)) != null
    }

    override fun removeAt(index: Int): T {
        throw UnsupportedOperationException()
    }

    override fun removeAll(c: Collection<T>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun retainAll(c: Collection<T>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun set(index: Int, element: T): T {
        // Reading old already throws for a negative index or one past the capacity; the check
        // below rejects indices from count up to the capacity.
        val old = elements[index]
        if (index < 0 || index >= count) {
            throw ArrayIndexOutOfBoundsException()
        } else {
            elements[index] = element
        }
        return old as T
    }

    override fun toArray(): Array<Any?> {
        val arr = arrayOfNulls<Any>(count)
        System.arraycopy(elements, 0, arr, 0, count)
        return arr
    }

    override fun <T : Any?> toArray(a: Array<out T>): Array<T> {
        // The component type of a isn't checked against the elements
        val inArr = if (a.size < count) {
            val arr = java.lang.reflect.Array.newInstance(a.javaClass.componentType, count) as Array<T>
            arr
        } else {
            a as Array<T>
        }

        // When a is reused, its slots from count onward are left as they were.
        System.arraycopy(elements, 0, inArr, 0, count)

        return inArr
    }

    override fun toString(): String {
        // Prints the whole backing array, so unused capacity shows as trailing nulls.
        return "NoCopyArrayList{" +
                "size=" + count +
                ", elements=" + Arrays.toString(elements) +
                '}'
    }

}

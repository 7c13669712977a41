/*
 * Keeps elements in one Object array plus a separate count, so reads, appends and in-place
 * replacement work on that array directly. Insertion at an index and every removal method except
 * clear throw UnsupportedOperationException, including the iterator's remove. add and addAll grow
 * capacity by doubling from the current size until the new count fits, copying the live range
 * once. clear nulls the used slots and resets the count without shrinking; toArray copies only the
 * live range.
 */
package com.galrotro.android.listings.core

import java.util.AbstractList

/**
 * Growable array-backed list that only supports appending, replacing and clearing.
 */
class NoCopyArrayList<T>(initialCapacity: Int) : AbstractList<T>() {
    /**
     * Count of live elements; slots at or past it are kept null by add, growth and clear.
     */
    private var backingSize: Int
    private var elements: Array<Any?>

    override fun removeAt(index: Int): T {
        throw UnsupportedOperationException()
    }

    override fun add(index: Int, element: T) {
        throw UnsupportedOperationException()
    }

    override fun toArray(): Array<Any?> {
        val ds = arrayOfNulls<Any>(backingSize)
        System.arraycopy(
            elements, 0,
            ds, 0,
            backingSize
        )
        return ds
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun add(e: T): Boolean {
        val newCount = backingSize + 1
        if (newCount > elements.size) {
            // Starting from at least 1 lets a zero capacity grow; capacity 0 gives 1, and a full
            // capacity of 4 gives 8.
            var newSize = maxOf(elements.size, 1)
            while (newSize < newCount) {
                newSize = newSize shl 1
            }
            val ds = arrayOfNulls<Any>(newSize)
            System.arraycopy(
                elements, 0,
                ds, 0,
                backingSize
            )
            elements = ds
        }
        elements[backingSize] = e
        backingSize++
        return true
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val elementsSize = elements.size
        // Capacity is sized once for the whole collection, so the old array is copied at most
        // once; 3 used of capacity 4 plus 6 new needs 9, so 4 doubles to 8, then 16.
        val newCount = elementsSize + backingSize
        if (newCount > this.elements.size) {
            var newSize = maxOf(this.elements.size, 1)
            while (newSize < newCount) {
                newSize = newSize shl 1
            }

            val ds = arrayOfNulls<Any>(newSize)
            System.arraycopy(
                this.elements, 0,
                ds, 0,
                backingSize
            )
            this.elements = ds
        }

        for (e in elements) {
            this.elements[backingSize] = e
            backingSize++
        }

        return true
    }

    /**
     * Nulls only the used slots so old elements are no longer referenced; the capacity is kept.
     */
    override fun clear() {
        val count = backingSize
        for (i in 0 until count) {
            elements[i] = null
        }
        backingSize = 0
    }

    override fun contains(element: T): Boolean {
        return indexOf(element) >= 0
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        throw UnsupportedOperationException()
    }

    override operator fun get(index: Int): T {
        return elements[index] as T
    }

    /**
     * Nulls are matched with an explicit null check and others with ==, which calls equals; the
     * scan stops at backingSize and returns the first match, or -1.
     */
    override fun indexOf(element: T): Int {
        val count = backingSize
        var i = 0
        if (element == null) {
            while (i < count) {
                if (elements[i] == null) {
                    return i
                }
                i++
            }
        } else {
            while (i < count) {
                if (elements[i] == element) {
                    return i
                }
                i++
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        return backingSize == 0
    }

    /**
     * The iterator reads backingSize and elements on each call, so appends made while iterating
     * are seen, and it never throws ConcurrentModificationException.
     */
    override fun iterator(): MutableIterator<T> {
        return object : MutableIterator<T> {
            var i = 0

            override fun hasNext(): Boolean {
                return i < backingSize
            }

            override fun next(): T {
                return if (i < backingSize) {
                    elements[i++] as T
                } else {
                    throw NoSuchElementException()
                }
            }

            override fun remove() {
                throw UnsupportedOperationException()
            }
        }
    }

    override fun remove(element: T): Boolean {
        indexOf(element)
        throw UnsupportedOperationException()
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * The index is checked against backingSize, not capacity, so only live slots can be replaced;
     * the previous value is returned.
     */
    override operator fun set(index: Int, element: T): T {
        val oldValue = elements[index]

        if (index < 0 || index >= backingSize) {
            throw ArrayIndexOutOfBoundsException()
        }
        elements[index] = element
        return oldValue as T
    }

    override val size: Int
        get() = backingSize

    /**
     * A dest shorter than the list is replaced by a new array of its component type and exact
     * size; otherwise dest itself is filled from index 0.
     */
    override fun <A> toArray(dest: Array<A>): Array<A> {
        val outDest = (if (dest.size < backingSize) {
            java.lang.reflect.Array.newInstance(
                dest.javaClass.componentType,
                backingSize
            ) as Array<A>
        } else {
            dest
        })
        System.arraycopy(
            elements, 0,
            outDest, 0,
            Math.min(outDest.size, backingSize)
        )
        return outDest
    }

    override fun toString(): String {
        return "NoCopyArrayList{size=$backingSize, elements=${elements.contentToString()}}"
    }

    /**
     * Runs after the property declarations, so both fields are set before any method uses them.
     */
    init {
        elements = arrayOfNulls(initialCapacity)
        backingSize = 0
    }
}

/*
 * Hands out integer ids, one for each call to nextId.
 */
package com.galrotro.android.utilities

public interface IdProvider {
    public fun nextId(): Int
}

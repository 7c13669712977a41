package com.aldabex.mobile.common;

/**
 * Read position of LZString.readBits: the current six-bit character value, the mask of the next
 * bit to take from it, and the index of the next character to load.
 */
public final class BitReader {
    public char value;
    public int mask;
    public int index;
}

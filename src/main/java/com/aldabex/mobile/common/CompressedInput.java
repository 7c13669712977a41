/*
 * Wraps the encoded string that LZString.readBits reads characters from by index.
 */
package com.aldabex.mobile.common;

public final class CompressedInput{
    public final String input;

    public CompressedInput(String input) {
        this.input = input;
    }
}

/*
 * Compresses text into a URL-friendly string of six-bit characters and expands it again. It uses
 * an LZW-style scheme in which encoder and decoder grow the same phrase dictionary in step. Codes
 * 0 and 1 announce a literal of 8 or 16 bits, code 2 ends the stream, and codes from 3 up name
 * phrases. Each code is written in a width that grows by one bit whenever an entry countdown runs
 * out, and the decoder keeps the same countdown. Value bits go lowest first, packed six to an
 * output character through the alphabet.
 */
package com.aldabex.mobile.common;

import java.util.HashMap;
import java.util.HashSet;

public abstract class LZString {
    /**
     * A character's position is its six-bit value. The array has 65 entries, but the encoder
     * indexes it only with an accumulator of at most six bits, so it writes only the first 64.
     */
    public static final char[] uriSafeAlphabet = new char[]{'a', 'K', 'A', 'm', 'R', 'I', 'H', 'j', 'B', 'y', '3', '7', 'L', 'l', 'M', 'C',
            'T', 'z', 'x', 't', 'p', 'g', 'V', 'Q', 'b', '0', 'D', 'f', 'U', '9',
            '8', 'w', 'k', 'd', 'P', 'J', 'e', 'c', 'Y', 'G', 'F', 'N', 'h', 'u',
            '6', '-', 's', 'o', '2', '+', 'E', 'r', '$', 'S', '1', '5', 'v', 'i',
            'O', 'Z', 'q', 'n', '4', 'X', 'W'};

    // Maps each alphabet character back to its 6-bit value
    public static final HashMap<Character, Integer> charToIndex;

    static {
        // A character outside the alphabet gets no mapping, so get returns null and the following
        // intValue call throws NullPointerException.
        charToIndex = new HashMap<>(65);
        for (int i = 0; i < 65; i++) {
            charToIndex.put(uriSafeAlphabet[i], i);
        }
    }

    /**
     * Reads bitsToRead bits and returns them as a char, with the first bit read as the lowest.
     * Example: with current value 0b101101 and mask 32, reading 2 bits sees bit 32 set and bit 16
     * clear, giving 1 + 0 × 2 = 1 and leaving the mask at 8.
     */
    public static char readBits(int bitsToRead, BitReader bitReader, CompressedInput compressedInput) {
        int resultBits = 0;
        int bitPower = 1;
        int maxPower = 1 << bitsToRead;

        while (bitPower != maxPower) {
            int resb = bitReader.value & bitReader.mask;
            bitReader.mask >>= 1;
            // A zero mask means all six bits of the current character are used, so the next
            // character is loaded and the mask restarts at 32. Loading past the end of the input
            // makes charAt throw.
            if (bitReader.mask == 0) {
                bitReader.mask = 32;
                Character nextChar = compressedInput.input.charAt(bitReader.index++);
                bitReader.value = (char) charToIndex.get(nextChar).intValue();
            }
            // bitPower doubles on each pass, so the bits fill the result lowest first, matching
            // the encoder's order.
            resultBits |= bitPower * (resb > 0 ? 1 : 0);
            bitPower <<= 1;
        }

        return (char) resultBits;
    }

    /**
     * Reverses compressToEncodedURIComponent. Null or empty input is returned as it is, a leading
     * end code gives an empty string, and a first code of 3 or an unknown phrase code gives null.
     */
    public static String decompressFromEncodedURIComponent(String input) {
        if (input == null || "".equals(input)) {
            return input;
        }
        // Spaces are turned into '+', which is one of the alphabet characters.
        input = input.replace(' ', '+');
        int length = input.length();
        CompressedInput compressedInput = new CompressedInput(input);
        LzDictionary dictionary = new LzDictionary();
        // Placeholders fill indices 0 to 2, the reserved codes, so phrases start at index 3 as in
        // the encoder. They are never returned, because codes 0 to 2 are handled before the
        // lookup.
        dictionary.add("0");
        dictionary.add("1");
        dictionary.add("2");
        StringBuilder result = new StringBuilder();

        char code;
        String entry = null;
        BitReader bitReader = new BitReader();
        Character firstChar = input.charAt(0);
        // The first character is loaded by hand, so index starts at 1.
        bitReader.value = (char) charToIndex.get(firstChar).intValue();
        bitReader.mask = 32;
        bitReader.index = 1;
        // The first code has two bits. A 0 or 1 reads an 8-bit or 16-bit literal, a 2 means empty
        // text, and a 3 matches no case and leaves entry null.
        code = readBits(2, bitReader, compressedInput);

        switch (code) {
            case 0:
                code = readBits(8, bitReader, compressedInput);
                entry = String.valueOf(code);
                break;
            case 1:
                code = readBits(16, bitReader, compressedInput);
                entry = String.valueOf(code);
                break;
            case 2:
                return "";
        }

        if (entry == null) {
            return null;
        }
        // The first literal takes index 3. The width starts at 3 bits and grows once
        // nextEnlargeIn, here 4, counts down to zero.
        int dictSize = 4;
        dictionary.add(3, entry);
        result.append(entry);

        int nextEnlargeIn = dictSize;
        int numBitsWidth = 3;

        while (bitReader.index <= length) {
            char c = readBits(numBitsWidth, bitReader, compressedInput);
            char c2 = c;

            // Codes 0 and 1 add a literal as a new entry and point c2 at it so the lookup below
            // finds it. Code 2 returns the text decoded so far.
            switch (c) {
                case 0:
                    c2 = readBits(8, bitReader, compressedInput);
                    dictionary.add(dictSize++, String.valueOf(c2));
                    c2 = (char) (dictSize - 1);
                    nextEnlargeIn--;
                    break;
                case 1:
                    c2 = readBits(16, bitReader, compressedInput);
                    dictionary.add(dictSize++, String.valueOf(c2));
                    c2 = (char) (dictSize - 1);
                    nextEnlargeIn--;
                    break;
                case 2:
                    return result.toString();
            }
            // Example: with width 3 and a countdown of 4, the fourth addition resets the countdown
            // to 1 << 3 = 8 and moves to width 4.
            if (nextEnlargeIn == 0) {
                nextEnlargeIn = 1 << numBitsWidth;
                numBitsWidth++;
            }
            String entryFromDictionary;
            if (c2 < dictionary.size() && dictionary.get(c2) != null) {
                entryFromDictionary = dictionary.get(c2);
            } else {
                // An unknown code is valid only if it is the entry about to be added. That entry
                // must then be the previous phrase plus its own first character, so previous "ab"
                // decodes to "aba". Any other unknown code gives null.
                if (c2 != dictSize) {
                    return null;
                }
                entryFromDictionary = new StringBuilder(entry).append(entry.charAt(0)).toString();
            }

            result.append(entryFromDictionary);

            // Adds the previous phrase plus the first character of the current one, the entry the
            // encoder created when it emitted the previous phrase.
            dictionary.add(dictSize++, new StringBuilder(entry).append(entryFromDictionary.charAt(0)).toString());
            nextEnlargeIn--;
            entry = entryFromDictionary;
            if (nextEnlargeIn == 0) {
                nextEnlargeIn = 1 << numBitsWidth;
                numBitsWidth++;
            }
        }

        return "";
    }

    /**
     * Turns text into the form read by decompressFromEncodedURIComponent; null gives an empty
     * string. The input is scanned once, and the current phrase grows while the longer phrase is
     * known. A code is emitted each time the phrase cannot grow. The six-bit accumulator code is
     * repeated at every write.
     */
    public static String compressToEncodedURIComponent(String uncompressed) {
        if (uncompressed == null) {
            return "";
        }

        // dictionary maps each phrase to its code, starting at 3. toCreate holds single characters
        // that have a code but have not yet been written as a literal.
        HashMap<String, Integer> dictionary = new HashMap<>();
        HashSet<String> toCreate = new HashSet<>();
        String tempSymbol;
        // Codes start 2 bits wide. When enlargeIn counts down to zero, it resets to 1 <<
        // currentSymbolSize and the width grows by one, the same rule the decoder applies.
        int enlargeIn = 2;
        int currentSymbolSize = 2;
        int currentDictionarySize = 3;
        int firstCharCode;
        StringBuilder bitsAccumulator = new StringBuilder(uncompressed.length() / 3);
        int accumulatorData = 0;
        // Output characters carry six bits each
        int accumulatorOutputLength = 0;
        int numBits;
        int index;
        int currentBitNumber;
        String currentSymbolString = "";
        String currentBaseSymbolString;

        for (index = 0; index < uncompressed.length(); index++) {
            currentBaseSymbolString = String.valueOf(uncompressed.charAt(index));

            // A new character gets a code at once but is written as a literal the first time it is
            // emitted.
            if (!dictionary.containsKey(currentBaseSymbolString)) {
                dictionary.put(currentBaseSymbolString, currentDictionarySize++);
                toCreate.add(currentBaseSymbolString);
            }

            tempSymbol = currentSymbolString + currentBaseSymbolString;

            if (dictionary.containsKey(tempSymbol)) {
                currentSymbolString = currentSymbolString + currentBaseSymbolString;
            } else {
                // A pending single character is written as a literal because the decoder has no
                // entry for it yet.
                if (toCreate.contains(currentSymbolString)) {
                    firstCharCode = currentSymbolString.charAt(0);

                    // Characters below 256 take code 0 plus 8 bits; others take code 1 plus 16
                    // bits. Code 0 is all zero bits, so the first loop only shifts.
                    if (firstCharCode < 256) {
                        for (currentBitNumber = 0; currentBitNumber < currentSymbolSize; currentBitNumber++) {
                            accumulatorData = accumulatorData << 1;
                            // The sixth bit completes an output character: the accumulator value,
                            // 0 to 63, indexes the alphabet, and the accumulator is cleared.
                            if (accumulatorOutputLength == 5) {
                                accumulatorOutputLength = 0;
                                bitsAccumulator.append(uriSafeAlphabet[accumulatorData]);
                                accumulatorData = 0;
                            } else {
                                accumulatorOutputLength++;
                            }
                        }

                        numBits = firstCharCode;
                        for (currentBitNumber = 0; currentBitNumber < 8; currentBitNumber++) {
                            // The value goes out lowest bit first, as readBits reassembles it.
                            accumulatorData = accumulatorData << 1 | numBits & 1;
                            if (accumulatorOutputLength == 5) {
                                accumulatorOutputLength = 0;
                                bitsAccumulator.append(uriSafeAlphabet[accumulatorData]);
                                accumulatorData = 0;
                            } else {
                                accumulatorOutputLength++;
                            }
                            numBits = numBits >> 1;
                        }
                    } else {
                        numBits = 1;
                        for (currentBitNumber = 0; currentBitNumber < currentSymbolSize; currentBitNumber++) {
                            accumulatorData = accumulatorData << 1 | numBits;
                            if (accumulatorOutputLength == 5) {
                                accumulatorOutputLength = 0;
                                bitsAccumulator.append(uriSafeAlphabet[accumulatorData]);
                                accumulatorData = 0;
                            } else {
                                accumulatorOutputLength++;
                            }
                            numBits = 0;
                        }

                        int c = firstCharCode;
                        for (currentBitNumber = 0; currentBitNumber < 16; currentBitNumber++) {
                            accumulatorData = accumulatorData << 1 | c & 1;
                            if (accumulatorOutputLength == 5) {
                                accumulatorOutputLength = 0;
                                bitsAccumulator.append(uriSafeAlphabet[accumulatorData]);
                                accumulatorData = 0;
                            } else {
                                accumulatorOutputLength++;
                            }
                            c = c >> 1;
                        }
                    }

                    // A literal counts down once more, because the decoder also adds an entry for
                    // every literal it reads.
                    enlargeIn--;
                    if (enlargeIn == 0) {
                        enlargeIn = 1 << currentSymbolSize;
                        currentSymbolSize++;
                    }
                    toCreate.remove(currentSymbolString);
                } else {
                    // A known phrase is written as its dictionary code, lowest bit first.
                    numBits = dictionary.get(currentSymbolString);
                    for (currentBitNumber = 0; currentBitNumber < currentSymbolSize; currentBitNumber++) {
                        accumulatorData = accumulatorData << 1 | numBits & 1;
                        if (accumulatorOutputLength == 5) {
                            accumulatorOutputLength = 0;
                            bitsAccumulator.append(uriSafeAlphabet[accumulatorData]);
                            accumulatorData = 0;
                        } else {
                            accumulatorOutputLength++;
                        }
                        numBits = numBits >> 1;
                    }
                }
                enlargeIn--;
                if (enlargeIn == 0) {
                    enlargeIn = 1 << currentSymbolSize;
                    currentSymbolSize++;
                }

                // The phrase that could not be extended becomes a new entry, and scanning restarts
                // from the current character.
                dictionary.put(tempSymbol, currentDictionarySize++);
                currentSymbolString = currentBaseSymbolString;
            }
        }
        // The last phrase still held when the input ends is written the same way.
        if (!currentSymbolString.isEmpty()) {
            if (toCreate.contains(currentSymbolString)) {
                firstCharCode = currentSymbolString.charAt(0);

                if (firstCharCode < 256) {
                    for (currentBitNumber = 0; currentBitNumber < currentSymbolSize; currentBitNumber++) {
                        accumulatorData = accumulatorData << 1;
                        if (accumulatorOutputLength == 5) {
                            accumulatorOutputLength = 0;
                            bitsAccumulator.append(uriSafeAlphabet[accumulatorData]);
                            accumulatorData = 0;
                        } else {
                            accumulatorOutputLength++;
                        }
                    }

                    numBits = firstCharCode;
                    for (currentBitNumber = 0; currentBitNumber < 8; currentBitNumber++) {
                        accumulatorData = numBits & 1 | accumulatorData << 1;
                        if (accumulatorOutputLength == 5) {
                            accumulatorOutputLength = 0;
                            bitsAccumulator.append(uriSafeAlphabet[accumulatorData]);
                            accumulatorData = 0;
                        } else {
                            accumulatorOutputLength++;
                        }
                        numBits = numBits >> 1;
                    }
                } else {
                    numBits = 1;
                    for (currentBitNumber = 0; currentBitNumber < currentSymbolSize; currentBitNumber++) {
                        accumulatorData = accumulatorData << 1 | numBits;
                        if (accumulatorOutputLength == 5) {
                            accumulatorOutputLength = 0;
                            bitsAccumulator.append(uriSafeAlphabet[accumulatorData]);
                            accumulatorData = 0;
                        } else {
                            accumulatorOutputLength++;
                        }
                        numBits = 0;
                    }

                    int c = firstCharCode;
                    for (currentBitNumber = 0; currentBitNumber < 16; currentBitNumber++) {
                        accumulatorData = c & 1 | accumulatorData << 1;
                        if (accumulatorOutputLength == 5) {
                            accumulatorOutputLength = 0;
                            bitsAccumulator.append(uriSafeAlphabet[accumulatorData]);
                            accumulatorData = 0;
                        } else {
                            accumulatorOutputLength++;
                        }
                        c = c >> 1;
                    }
                }

                enlargeIn--;
                if (enlargeIn == 0) {
                    enlargeIn = 1 << currentSymbolSize;
                    currentSymbolSize++;
                }
                toCreate.remove(currentSymbolString);
            } else {
                numBits = dictionary.get(currentSymbolString);
                for (currentBitNumber = 0; currentBitNumber < currentSymbolSize; currentBitNumber++) {
                    accumulatorData = accumulatorData << 1 | numBits & 1;
                    if (accumulatorOutputLength == 5) {
                        accumulatorOutputLength = 0;
                        bitsAccumulator.append(uriSafeAlphabet[accumulatorData]);
                        accumulatorData = 0;
                    } else {
                        accumulatorOutputLength++;
                    }
                    numBits = numBits >> 1;
                }
            }
            enlargeIn--;
            if (enlargeIn == 0) {
                enlargeIn = 1 << currentSymbolSize;
                currentSymbolSize++;
            }
        }

        int end = 2;
        for (currentBitNumber = 0; currentBitNumber < currentSymbolSize; currentBitNumber++) {
            accumulatorData = end & 1 | accumulatorData << 1;
            if (accumulatorOutputLength == 5) {
                accumulatorOutputLength = 0;
                bitsAccumulator.append(uriSafeAlphabet[accumulatorData]);
                accumulatorData = 0;
            } else {
                accumulatorOutputLength++;
            }
            end = end >> 1;
        }
        // Zero bits pad the output to a full character, which is always written. Example: empty
        // input writes code 2 in 2 bits, leaving the accumulator at 1. Three shifts follow, then a
        // fourth that emits index 16, which decoding reads back as code 2 and returns "".
        while (true) {
            accumulatorData = accumulatorData << 1;
            if (accumulatorOutputLength == 5) {
                bitsAccumulator.append(uriSafeAlphabet[accumulatorData]);
                break;
            } else {
                accumulatorOutputLength++;
            }
        }
        return bitsAccumulator.toString();
    }

}

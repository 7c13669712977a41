/*
 * Computes the 32-byte BLAKE3 hash of bytes that arrive in pieces. update fills the open
 * ChunkState block by block. When a chunk is full and more bytes come, its chaining value goes to
 * addChunkChainingValue, which merges it into cvStack. digest folds cvStack, top to bottom, into
 * the open chunk's output and compresses that once more with the ROOT flag. All the work ends in
 * compress, which takes a chaining value, 16 message words, a counter, a block length and flags.
 */
package com.aldabex.mobile.common

import java.io.InputStream

/**
 * A new BLAKE3 hasher (unkeyed, 32-byte output).
 */
internal fun createBLAKE3(): Blake3 = Blake3()

/**
 * BLAKE3 hash: input is split into 1024-byte chunks of 64-byte blocks, chunks are hashed on their
 * own and their chaining values merged pairwise into a binary tree whose root gives the output.
 */
internal class Blake3 {
    private val cvStack = ArrayList<IntArray>()
    private var chunk = ChunkState(IV, 0)

    // Reads to end of stream in 8192-byte pieces; the stream is left open.
    fun update(input: InputStream) {
        val buffer = ByteArray(8192)
        while (true) {
            val count = input.read(buffer)
            if (count == -1) break
            update(buffer, 0, count)
        }
    }

    fun update(input: ByteArray, offset: Int = 0, length: Int = input.size) {
        var position = offset
        val end = offset + length
        while (position < end) {
            // A full chunk is closed only once more input arrives, so the last chunk stays open
            // for the root output.
            if (chunk.length() == CHUNK_LEN) {
                val chunkCv = chunk.output().chainingValue()
                // Chunk indices count from 0, so the closed chunk's counter plus one is the number
                // of chunks done, and also the next chunk's index.
                val totalChunks = chunk.counter + 1
                addChunkChainingValue(chunkCv, totalChunks)
                chunk = ChunkState(IV, totalChunks)
            }
            val take = minOf(CHUNK_LEN - chunk.length(), end - position)
            chunk.update(input, position, take)
            position += take
        }
    }

    // Reads but does not change the hasher's state, so it can be called again or followed by more
    // input; empty input hashes the single empty chunk.
    fun digest(): ByteArray {
        var output = chunk.output()
        var remaining = cvStack.size
        while (remaining > 0) {
            remaining--
            output = parentOutput(cvStack[remaining], output.chainingValue())
        }
        return output.rootBytes()
    }

    // Each completed pair of subtrees of equal size is merged, as the trailing zero bits of the
    // chunk count tell.
    private fun addChunkChainingValue(chunkCv: IntArray, totalChunks: Long) {
        var cv = chunkCv
        var total = totalChunks
        // With totalChunks 4 (binary 100) the stack holds the parent of chunks 0 and 1, then chunk
        // 2. Chunk 3 merges with chunk 2, that result merges with the first parent, and the root
        // of all four is pushed. The stack size stays equal to the number of one bits in the
        // count.
        while (total and 1L == 0L) {
            cv = parentOutput(cvStack.removeAt(cvStack.size - 1), cv).chainingValue()
            total = total shr 1
        }
        cvStack.add(cv)
    }

    // The two 8-word chaining values make up the 16-word block of a parent node.
    private fun parentOutput(left: IntArray, right: IntArray): Output =
        Output(IV, left + right, 0, BLOCK_LEN, PARENT)

    private class Output(
        val inputCv: IntArray,
        val blockWords: IntArray,
        val counter: Long,
        val blockLen: Int,
        val flags: Int,
    ) {
        fun chainingValue(): IntArray = compress(inputCv, blockWords, counter, blockLen, flags).copyOf(8)

        fun rootBytes(): ByteArray {
            // Counter 0 and eight words give the 32 output bytes, so only block 0 of the root
            // output is made.
            val words = compress(inputCv, blockWords, 0, blockLen, flags or ROOT)
            val out = ByteArray(OUT_LEN)
            for (i in 0 until OUT_LEN) {
                // Little-endian: byte 5 is bits 8 to 15 of word 1.
                out[i] = (words[i / 4] ushr (8 * (i % 4))).toByte()
            }
            return out
        }
    }

    private class ChunkState(private var cv: IntArray, val counter: Long) {
        private val block = ByteArray(BLOCK_LEN)
        private var blockLen = 0
        private var blocksCompressed = 0

        fun length(): Int = BLOCK_LEN * blocksCompressed + blockLen

        private fun startFlag(): Int = if (blocksCompressed == 0) CHUNK_START else 0

        fun update(input: ByteArray, offset: Int, length: Int) {
            var position = offset
            val end = offset + length
            while (position < end) {
                // A full block is compressed only once more input arrives, so the last block stays
                // for output(), which adds CHUNK_END; CHUNK_START goes only with the first block.
                if (blockLen == BLOCK_LEN) {
                    cv = compress(cv, words(block), counter, BLOCK_LEN, startFlag()).copyOf(8)
                    blocksCompressed++
                    block.fill(0)
                    // The zero padding matters because words() reads all 64 bytes of the last,
                    // partial block.
                    blockLen = 0
                }
                val take = minOf(BLOCK_LEN - blockLen, end - position)
                System.arraycopy(input, position, block, blockLen, take)
                blockLen += take
                position += take
            }
        }

        fun output(): Output = Output(cv, words(block), counter, blockLen, startFlag() or CHUNK_END)
    }

    private companion object {
        const val OUT_LEN = 32
        const val BLOCK_LEN = 64
        const val CHUNK_LEN = 1024
        const val CHUNK_START = 1
        const val CHUNK_END = 2
        const val PARENT = 4
        const val ROOT = 8

        val IV = intArrayOf(
            0x6A09E667, 0xBB67AE85.toInt(), 0x3C6EF372, 0xA54FF53A.toInt(),
            0x510E527F, 0x9B05688C.toInt(), 0x1F83D9AB, 0x5BE0CD19,
        )
        val MSG_PERMUTATION = intArrayOf(2, 6, 3, 10, 7, 0, 4, 13, 1, 11, 12, 5, 9, 14, 15, 8)

        /**
         * Little-endian words: bytes 01 02 03 04 give 0x04030201.
         */
        fun words(block: ByteArray): IntArray = IntArray(16) { i ->
            (block[4 * i].toInt() and 0xff) or
                ((block[4 * i + 1].toInt() and 0xff) shl 8) or
                ((block[4 * i + 2].toInt() and 0xff) shl 16) or
                ((block[4 * i + 3].toInt() and 0xff) shl 24)
        }

        fun g(s: IntArray, a: Int, b: Int, c: Int, d: Int, mx: Int, my: Int) {
            // Int addition wraps modulo 2^32, as the mixing needs.
            s[a] = s[a] + s[b] + mx
            s[d] = (s[d] xor s[a]).rotateRight(16)
            s[c] = s[c] + s[d]
            s[b] = (s[b] xor s[c]).rotateRight(12)
            s[a] = s[a] + s[b] + my
            s[d] = (s[d] xor s[a]).rotateRight(8)
            s[c] = s[c] + s[d]
            s[b] = (s[b] xor s[c]).rotateRight(7)
        }

        fun compress(cv: IntArray, blockWords: IntArray, counter: Long, blockLen: Int, flags: Int): IntArray {
            // State rows: the chaining value, the first four IV words, the 64-bit counter split
            // low then high, the block length and the flags.
            val s = intArrayOf(
                cv[0], cv[1], cv[2], cv[3], cv[4], cv[5], cv[6], cv[7],
                IV[0], IV[1], IV[2], IV[3],
                counter.toInt(), (counter ushr 32).toInt(), blockLen, flags,
            )
            var m = blockWords.copyOf()
            // Each round mixes the columns, then the diagonals, of the 4 by 4 state, and then
            // permutes the message words.
            for (round in 0 until 7) {
                g(s, 0, 4, 8, 12, m[0], m[1])
                g(s, 1, 5, 9, 13, m[2], m[3])
                g(s, 2, 6, 10, 14, m[4], m[5])
                g(s, 3, 7, 11, 15, m[6], m[7])
                g(s, 0, 5, 10, 15, m[8], m[9])
                g(s, 1, 6, 11, 12, m[10], m[11])
                g(s, 2, 7, 8, 13, m[12], m[13])
                g(s, 3, 4, 9, 14, m[14], m[15])
                val permuted = m
                m = IntArray(16) { permuted[MSG_PERMUTATION[it]] }
            }
            // The first eight result words become the chaining value; the last eight, xored with
            // the input cv, complete the 16-word output.
            for (i in 0 until 8) {
                s[i] = s[i] xor s[i + 8]
                s[i + 8] = s[i + 8] xor cv[i]
            }
            return s
        }
    }
}

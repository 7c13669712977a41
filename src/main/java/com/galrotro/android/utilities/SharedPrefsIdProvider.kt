/*
 * Hands out increasing integer ids that survive restarts by keeping the last one in
 * SharedPreferences. Every call queues a task on a single-thread executor, so increments and
 * writes happen one at a time and in order. The caller blocks on a latch until its task has
 * committed the new value and placed it in a one-slot array.
 */
package com.galrotro.android.utilities

import android.content.SharedPreferences
import androidx.core.content.edit
import com.galrotro.android.contract.Logger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * An implementation of [IdProvider] that is backed by
 * SharedPreferences.
 */
class SharedPrefsIdProvider(private val preferences: SharedPreferences, private val logger: Logger) :
    IdProvider {

    /**
     * Resumes from the stored last id, or 0 when none is stored, so the first id ever handed out
     * is 1.
     */
    private val idGenerator: AtomicInteger = AtomicInteger(preferences.getInt(KEY_LAST_ID, 0))
    private val idGeneratorQueue: ExecutorService = Executors.newSingleThreadExecutor()

    override fun nextId(): Int {
        val latch = CountDownLatch(1)
        val ids = IntArray(1)
        idGeneratorQueue.execute(IdGeneratorTask(ids, this, latch))

        var interrupted = false
        while (true) {
            try {
                latch.await()
                break
            } catch (e: InterruptedException) {
                // On interrupt the wait goes on, so the id taken by the task is still returned.
                logger.e("SharedPrefsIdProvider", "Interrupted while getting nextId()!", e)
                interrupted = true
            }
        }
        // Restores the interrupt flag that catching InterruptedException cleared, so callers still
        // see the interrupt.
        if (interrupted) {
            Thread.currentThread().interrupt()
        }

        return ids[0]
    }

    private class IdGeneratorTask(
        private val ids: IntArray,
        private val outerClass: SharedPrefsIdProvider,
        private val latch: CountDownLatch,
    ) : Runnable {
        override fun run() {
            val nextId = outerClass.idGenerator.incrementAndGet()
            // commit = true writes synchronously, so the id is stored before the waiting caller
            // receives it.
            outerClass.preferences.edit(commit = true) { putInt(KEY_LAST_ID, nextId) }
            ids[0] = nextId
            latch.countDown()
        }
    }

    companion object {
        private val KEY_LAST_ID = (SharedPrefsIdProvider::class.java.`package`?.name ?: "") + ".LAST_ID"
    }
}

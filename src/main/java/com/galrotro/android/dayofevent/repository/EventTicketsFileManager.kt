/*
 * Supplies the directory and per-key files for the event-tickets cache.
 */
package com.galrotro.android.dayofevent.repository

import java.io.File

interface EventTicketsFileManager {
    fun getEventTicketsCacheDir(): File
    fun getEventTicketsCacheFile(key: String): File

    companion object
}

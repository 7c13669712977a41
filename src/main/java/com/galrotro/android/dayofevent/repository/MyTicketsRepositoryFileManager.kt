package com.galrotro.android.dayofevent.repository

import java.io.InputStream
import java.io.OutputStream

/**
 * Streams of the offline copy of the My Tickets feed, as MyTicketsCache reads and writes it.
 */
interface MyTicketsRepositoryFileManager {
    fun openMyTicketsInput(): InputStream

    fun openMyTicketsOutput(): OutputStream
}

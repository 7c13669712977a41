/*
 * Downloads an image from a URL into one fixed file under the app's cache directory and returns
 * that file. The bytes go to a uniquely named temporary sibling first. Only after a complete copy
 * are they moved over the target.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.galrotro.android.dayofevent.AndroidDayOfEventFileManager
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager

import java.io.File
import java.io.IOException
import java.net.URL
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardCopyOption

import kotlin.io.use

public class SnapchatDiskCacheImpl(val fileManager: DayOfEventRepositoryFileManager) : SnapchatDiskCache {

    @Throws(IOException::class)
    public fun getSnapchatStickerFile(stickerUrl: String): File {
        // Precondition: fileManager must be an AndroidDayOfEventFileManager, or this cast throws
        // ClassCastException.
        val directory: File = (fileManager as AndroidDayOfEventFileManager).application.cacheDir
        val parent = File(directory, "snapchat_stickers").also { it.mkdirs() }
        // Every URL maps to this same path, so each call overwrites the previous image.
        val snapchatStickerFile = File(parent, "sticker.png")
        val url = URL(stickerUrl)
        // Download into a temporary file first, then move it over the target
        val temporaryFile = File(snapchatStickerFile.parentFile, snapchatStickerFile.name + ".download-" + System.nanoTime())
        try {
            FirebasePerfUrlConnection.openStream(url).use {
                Files.copy(it, Paths.get(temporaryFile.path), StandardCopyOption.REPLACE_EXISTING)
            }
            Files.move(Paths.get(temporaryFile.path), Paths.get(snapchatStickerFile.path), StandardCopyOption.REPLACE_EXISTING)
        } finally {
            // After a successful move the temporary path is gone and delete just returns false.
            // After a failure it removes the partial download while the exception still
            // propagates.
            temporaryFile.delete()
        }
        return snapchatStickerFile
    }
}

package com.galrotro.android.ticket

import android.os.StatFs
import java.io.File

object ImageLoadingDiskCacheUtils {

    fun calculateDiskCacheSize(file: File): Long {
        var size = 5 * 1024 * 1024L // 5 Mb

        try {
            val statsFs = StatFs(file.absolutePath)
            // This is two percent of the volume's total bytes. For example, 1 GiB gives about 20
            // MiB before the 5–50 MiB clamp.
            size = statsFs.blockCountLong * statsFs.blockSizeLong / 50
        } catch (e: IllegalArgumentException) {
            // fall back to the default size
        }

        // Max cache size will be 50 Mb
        return Math.max(Math.min(size, 50 * 1024 * 1024L), 5 * 1024 * 1024L)
    }
}

package com.galrotro.api.model.response

import android.net.Uri
import com.galrotro.android.ticket.pdf.DownloadStatusCode

data class PdfDownloadStatus(

    /**
     * Identifies the download process that was started when requesting the download.
     */
    @JvmField
    val downloadId: Long,

    /**
     * The text that is displayed to the user
     */
    @JvmField
    val downloadTitle: String,

    /**
     * The text that is displayed to the user
     */
    @JvmField
    val downloadDescription: String,

    /**
     * download status
     */
    @JvmField
    val statusCode: DownloadStatusCode,

    /**
     * Detailed description of what happened to the download process.
     */
    @JvmField
    val statusReason: String,

    /**
     * e.g. the file path of the downloaded PDF
     */
    @JvmField
    val downloadResult: Uri?,
)

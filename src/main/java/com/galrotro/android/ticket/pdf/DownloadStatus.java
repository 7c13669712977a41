/*
 * Immutable snapshot of one DownloadManager entry: its id, title, description, status code, reason
 * and result Uri. DefaultPdfStore reads statusCode, downloadId and downloadResult from each
 * snapshot.
 */
package com.galrotro.android.ticket.pdf;

import android.net.Uri;
import android.support.annotation.Nullable;

@SuppressWarnings({"unused"})
public final class DownloadStatus {

    public final long downloadId;
    public final String downloadTitle;
    public final String downloadDescription;
    // DefaultPdfStore treats a null result as unusable even when the status is SUCCESSFUL.
    @Nullable
    public final Uri downloadResult;
    public final DownloadStatusCode statusCode;
    public final String statusReason;

    // The parameter order differs from the field order: status code, then reason, then result Uri.
    public DownloadStatus(
            long downloadId,
            String downloadTitle,
            String downloadDescription,
            DownloadStatusCode statusCode,
            String downloadStatusReason,
            Uri downloadResult) {

        this.downloadId = downloadId;
        this.downloadTitle = downloadTitle;
        this.downloadDescription = downloadDescription;
        this.downloadResult = downloadResult;
        this.statusCode = statusCode;
        this.statusReason = downloadStatusReason;
    }

    @Override
    public String toString() {
        return "DownloadStatus{" +
                "downloadId=" + downloadId +
                ", downloadTitle='" + downloadTitle + '\'' +
                ", downloadDescription='" + downloadDescription + '\'' +
                ", downloadResult=" + downloadResult +
                ", statusCode=" + statusCode +
                ", statusReason='" + statusReason + '\'' +
                '}';
    }
}

/*
 * Turns DownloadManager's integer status constants into enum values, so callers can switch on
 * them.
 */
package com.galrotro.android.ticket.pdf;

import android.app.DownloadManager;

public enum DownloadStatusCode {
    FAILED, PAUSED, PENDING, RUNNING, SUCCESSFUL;

    public static DownloadStatusCode from(int statusCode) {
        switch (statusCode) {
            case DownloadManager.STATUS_PAUSED:
                return PAUSED;
            case DownloadManager.STATUS_PENDING:
                return PENDING;
            case DownloadManager.STATUS_RUNNING:
                return RUNNING;
            case DownloadManager.STATUS_SUCCESSFUL:
                return SUCCESSFUL;
            // Any unknown code maps to FAILED, the same as an explicit failure.
            case DownloadManager.STATUS_FAILED:
            default:
                return FAILED;
        }
    }
}

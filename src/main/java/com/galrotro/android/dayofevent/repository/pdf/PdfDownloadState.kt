/*
 * A download is in one of three states: Loading, Error holding its throwable, or Done holding a
 * Uri.
 */
package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri

sealed class PdfDownloadState {
    object Loading : PdfDownloadState()
    data class Error(val throwable: Throwable) : PdfDownloadState()
    data class Done(val uri: Uri) : PdfDownloadState()
}

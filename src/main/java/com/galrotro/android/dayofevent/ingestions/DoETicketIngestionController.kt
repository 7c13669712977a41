/*
 * Declares the upload contract: a local file and its display name go in, and a stream of upload
 * metadata comes out.
 */
package com.galrotro.android.dayofevent.ingestions

import io.reactivex.Observable

import java.io.File

public interface DoETicketIngestionController {
  public abstract fun upload(localFile: File, localFilename: String): Observable<TicketIngestionUploadMeta>
}

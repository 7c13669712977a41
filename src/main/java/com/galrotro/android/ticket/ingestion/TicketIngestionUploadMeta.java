/*
 * Immutable snapshot of one point in the upload flow, carrying normalized progress, a status, and
 * a result or error depending on that status. Only code in this package can construct it.
 */
package com.galrotro.android.ticket.ingestion;

import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;

/**
 * Represents the current progress of the ingestion flow.
 */
public final class TicketIngestionUploadMeta {
  public final String localFilename;

  /* This value is normalized to float 0-1 */
  public final float uploadProgress;

  /* Status of this upload ingestion flow */
  public final TicketUploadStatus status;

  /* Set when status = COMPLETED */
  public final TicketIngestion result;

  /* Set when status = ERROR */
  public final Throwable error;

  TicketIngestionUploadMeta(String localFilename, float uploadProgress, TicketUploadStatus status, TicketIngestion result, Throwable error) {
    this.localFilename = localFilename;
    this.uploadProgress = uploadProgress;
    this.status = status;
    this.result = result;
    this.error = error;
  }

  /**
   * localFilename is left out of equals, hashCode and toString, so metas for different files with
   * the same progress, status, result and error compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    TicketIngestionUploadMeta that = (TicketIngestionUploadMeta) o;

    if (Float.compare(that.uploadProgress, uploadProgress) != 0) return false;
    if (status != that.status) return false;
    if (result != null ? !result.equals(that.result) : that.result != null) return false;
    return error != null ? error.equals(that.error) : that.error == null;

  }

  @Override
  public int hashCode() {
    // Zero maps to 0; -0.0f also passes the != +0.0f test as false and hashes to 0, while
    // Float.compare in equals treats them as different, so equal objects still hash alike.
    int result1 = (uploadProgress != +0.0f ? Float.floatToIntBits(uploadProgress) : 0);
    result1 = 31 * result1 + (status != null ? status.hashCode() : 0);
    result1 = 31 * result1 + (result != null ? result.hashCode() : 0);
    result1 = 31 * result1 + (error != null ? error.hashCode() : 0);
    return result1;
  }

  @Override public String toString() {
    return "TicketIngestionUploadMeta{" +
        "uploadProgress=" + uploadProgress +
        ", status=" + status +
        ", result=" + result +
        ", error=" + error +
        '}';
  }
}

/*
 * Holds one upload snapshot: the file name, progress, and an optional status, result and error.
 * equals, hashCode and toString each cover all five fields in one order, so snapshots that differ
 * only in progress are unequal.
 */
package com.galrotro.android.dayofevent.ingestions

import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion

public class TicketIngestionUploadMeta(
  public val localFilename: String,
  public val uploadProgress: Float,
  status: TicketUploadStatus?,
  result: TicketIngestion?,
  error: Throwable?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TicketIngestionUploadMeta) return false

    if (localFilename != other.localFilename) return false
    // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which keeps equals
    // consistent with the Float hash.
    if (java.lang.Float.compare(uploadProgress, other.uploadProgress) != 0) return false
    if (status != other.status) return false
    if (result != other.result) return false
    if (error != other.error) return false

    return true
  }

  public override fun hashCode(): Int {
    var result =  localFilename.hashCode()
        result =  31 * result + uploadProgress.hashCode()
        // A null field adds 0; with status, result and error all null the result is 923521 ×
        // filename hash + 29791 × progress hash, wrapped at Int overflow.
        result =  31 * result + (status?.hashCode() ?: 0)
        result =  31 * result + (this.result?.hashCode() ?: 0)
        result =  31 * result + (error?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = buildString {
    append("TicketIngestionUploadMeta")
    append("(")
    append("localFilename=")
    append(localFilename)
    append(", ")
    append("uploadProgress=")
    append(uploadProgress)
    append(", ")
    append("status=")
    append(status)
    append(", ")
    append("result=")
    append(result)
    append(", ")
    append("error=")
    append(error)
    append(")")
  }

  public val status: TicketUploadStatus? = status

  public val result: TicketIngestion? = result

  public val error: Throwable? = error

  public companion object
}

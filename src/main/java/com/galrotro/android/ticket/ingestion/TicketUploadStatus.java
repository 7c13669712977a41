package com.galrotro.android.ticket.ingestion;

/**
 * The service reacts to ERROR, IN_FLIGHT and COMPLETED. PENDING causes no notification there.
 */
public enum TicketUploadStatus {
  /** The upload process is preparing to or has naturally completed. */
  PENDING,

  /** The upload is currently in-flight. */
  IN_FLIGHT,

  /** Upload has terminated successfully, but backend processing may still be taking place. */
  COMPLETED,

  /**
   * Normally, an error on the subscription represents an error, but in some cases we need to report back
   * non-fatal errors for the entire duration of the ingestion.
   */
  ERROR,
}

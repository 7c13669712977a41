/*
 * Unchecked error emitted when a ticket group has no PDF url.
 */
package com.galrotro.android.ticket.pdf;

public final class NoPdfAvailableException extends RuntimeException {
}

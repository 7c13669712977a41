package com.galrotro.android.dayofevent.repository.util

/**
 * A ticket has no image to show: it lacks an image URL or the URL has no path to key it by.
 */
class NoTicketImageAvailableException : Exception("No image available for this ticket")

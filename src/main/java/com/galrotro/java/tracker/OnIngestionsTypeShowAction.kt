/*
 * Declares an empty interface; implementing it requires no methods at all.
 */
package com.galrotro.java.tracker

interface OnIngestionsTypeShowAction

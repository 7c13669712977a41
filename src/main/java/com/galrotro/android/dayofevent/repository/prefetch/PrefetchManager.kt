/*
 * Declares no members; it only types the prefetch-scheduling component.
 */
package com.galrotro.android.dayofevent.repository.prefetch

interface PrefetchManager

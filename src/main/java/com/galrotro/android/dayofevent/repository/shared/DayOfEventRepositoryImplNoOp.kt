/*
 * Holds a suspending callback that takes a string and does nothing when invoked.
 */
package com.galrotro.android.dayofevent.repository.shared

private val DayOfEventRepositoryImplNoOp: suspend (String) -> Unit = {}

/*
 * Declares an empty interface, extended by `DayOfEventRepositoryFileManager`.
 */
package com.galrotro.android.dayofevent.repository

interface DayOfEventFileCommitter

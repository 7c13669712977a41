package com.galrotro.android.dayofevent.repository

/**
 * Adds no members beyond those of DayOfEventFileCommitter.
 */
interface DayOfEventRepositoryFileManager : DayOfEventFileCommitter

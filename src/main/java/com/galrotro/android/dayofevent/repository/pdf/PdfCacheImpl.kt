package com.galrotro.android.dayofevent.repository.pdf

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager

/**
 * PdfCacheImplCallable casts fileManager to AndroidDayOfEventFileManager to reach the app's files
 * directory.
 */
class PdfCacheImpl(
    val fileManager: DayOfEventRepositoryFileManager
) : PdfCache

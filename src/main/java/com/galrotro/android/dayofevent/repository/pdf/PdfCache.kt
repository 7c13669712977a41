package com.galrotro.android.dayofevent.repository.pdf

/**
 * Declares no members. PdfCacheImpl implements it.
 */
interface PdfCache

package com.galrotro.android.contract

/**
 * Implemented by components that support infinite scroll.
 */
interface LoadMoreListener

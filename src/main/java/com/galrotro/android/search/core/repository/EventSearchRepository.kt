/*
 * Declares EventSearchRepository as a public interface with no members.
 */
package com.galrotro.android.search.core.repository

public interface EventSearchRepository

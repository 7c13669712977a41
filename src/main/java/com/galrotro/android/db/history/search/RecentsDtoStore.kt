/*
 * Marker type for the store of recent search results; it declares no members.
 */
package com.galrotro.android.db.history.search

interface RecentsDtoStore

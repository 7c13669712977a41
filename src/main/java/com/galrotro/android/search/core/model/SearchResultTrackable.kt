/*
 * Marker interface that adds no members to SearchResultProps; it only tags result rows.
 */
package com.galrotro.android.search.core.model

interface SearchResultTrackable : SearchResultProps

/*
 * Empty interface that declares no members; IterableAppVisibility implements it.
 */
package com.galrotro.android.notificationhub.data.iterable

public interface IsAppVisible

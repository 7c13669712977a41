/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package com.galrotro.android.event

interface ListingListViewInjector

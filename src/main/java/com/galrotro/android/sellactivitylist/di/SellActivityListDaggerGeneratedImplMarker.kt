/*
 * Internal interface that extends SellActivityListDagger and adds no members of its own.
 */
package com.galrotro.android.sellactivitylist.di

internal interface SellActivityListDaggerGeneratedImplMarker :
  SellActivityListDagger

@file:JvmName("SellActivityDetailDaggerKt")

package com.galrotro.android.sellactivitydetail.di

/**
 * Factory method to produce an instance of the dagger interface.
 */
public fun sellActivityDetailDagger(): SellActivityDetailDagger = sellActivityDetailDaggerImpl()

/**
 * The dagger interface declares no members, so the implementation adds none.
 */
private fun sellActivityDetailDaggerImpl(): SellActivityDetailDagger = object : SellActivityDetailDagger {}

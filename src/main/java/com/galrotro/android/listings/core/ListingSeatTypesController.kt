package com.galrotro.android.listings.core

/**
 * Declares no members, so reaching seatTypes needs the Impl type.
 */
interface ListingSeatTypesController

/*
 * Marker interface with no members; its implementation declares every method itself.
 */
package com.galrotro.android.promocodes.core.repository

interface PromoCodeRepository

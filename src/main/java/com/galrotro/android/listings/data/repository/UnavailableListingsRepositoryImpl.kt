/*
 * Implements UnavailableListingsRepository, holding an internal SharedPreferences reference and
 * declaring no body of its own.
 */
package com.galrotro.android.listings.data.repository

import android.content.SharedPreferences
import com.galrotro.android.listings.core.UnavailableListingsRepository

public class UnavailableListingsRepositoryImpl(internal val sharedPreferences: SharedPreferences) : UnavailableListingsRepository

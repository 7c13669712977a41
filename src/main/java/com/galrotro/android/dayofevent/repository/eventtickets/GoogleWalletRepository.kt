/*
 * Declares the contract type that GoogleWalletRepositoryImpl implements.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

interface GoogleWalletRepository

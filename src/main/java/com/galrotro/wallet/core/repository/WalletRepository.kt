/*
 * Empty repository contract; wallet calls go through the concrete implementation.
 */
package com.galrotro.wallet.core.repository

interface WalletRepository

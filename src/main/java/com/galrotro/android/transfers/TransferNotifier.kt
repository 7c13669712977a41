/*
 * Declares no members; the worker casts instances to TransferNotifierImpl to use them.
 */
package com.galrotro.android.transfers

public interface TransferNotifier

package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the user ingestion transaction view; it declares no view fields.
 */
public final class SgViewTransactionUserIngestionBinding implements ViewBinding {
}

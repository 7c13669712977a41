/*
 * One process-wide ViewModelStore object, returned by PreviewViewModelStoreOwner for previews.
 */
package com.galrotro.android.design.compose.preview

import androidx.lifecycle.ViewModelStore

object PreviewViewModelStore : ViewModelStore()

@file:JvmName("AffirmAdvertisementComposablesKt")

package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * The file-level JvmName places this preview in the AffirmAdvertisementComposablesKt JVM class.
 */
@Composable
private fun AffirmAdPreview() {
    SgPreview {
    }
}

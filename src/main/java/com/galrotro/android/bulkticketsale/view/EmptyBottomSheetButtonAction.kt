package com.galrotro.android.bulkticketsale.view

/**
 * A single shared no-argument action that does nothing when invoked.
 */
private object EmptyBottomSheetButtonAction : () -> Unit {
    override fun invoke() = Unit
}

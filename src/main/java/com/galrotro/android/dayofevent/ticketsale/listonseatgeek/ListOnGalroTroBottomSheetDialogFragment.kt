/*
 * A bottom sheet dialog with two buttons whose appearance follows the state held in its view
 * model. The positive button calls onListIntent and the negative button calls onDismissIntent.
 * invalidate then renders the async listedOnGalroTro result: while loading it shows a progress
 * indicator and disables both buttons, on success it closes, and on failure it restores the
 * buttons and shows an error snackbar. The binding is assigned in onCreateView, which must run
 * before onStart, invalidate or either lazy property touches it.
 */
package com.galrotro.android.dayofevent.ticketsale.listonseatgeek

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.galrotro.android.dayofevent.ticketsale.R
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleListOnGalrotroBottomSheetBinding
import com.galrotro.android.mvrx.SgMvRxBottomSheetDialogFragment
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.android.ui.utilities.ViewUtils

class ListOnGalroTroBottomSheetDialogFragment :
  SgMvRxBottomSheetDialogFragment() {

  private val viewModel: ListOnGalroTroViewModel by fragmentViewModel()

  /**
   * Lazy so the binding exists before the snackbar is built; the one instance is reused, which
   * lets the isShownOrQueued check stop duplicates on repeated failures.
   */
  private val errorSnackbar by lazy {
    ViewUtils.makeErrorSnackbar(binding.listOnGalrotroBottomSheet, getString(2131952978), 0)
  }

  /**
   * Runs again on every state change, so each branch may be applied several times for the same
   * state.
   */
  override fun invalidate(): Unit = withState(viewModel) { state ->
    if (state.dismissed) dismiss()

    when (val listedOnGalroTro = state.listedOnGalroTro) {
      // Nothing is rendered before a request starts, so the buttons keep their layout defaults.
      Uninitialized -> Unit
      is Loading -> {
        binding.buttonPositive.fadeInProgressIndicatorAnimatorController.playForwardFromCurrentPosition()
        binding.buttonPositive.fadeOutTextAnimatorController.playForwardFromCurrentPosition()
        binding.buttonPositive.isClickable = false
        binding.buttonPositive.isFocusable = false
        binding.buttonNegative.isEnabled = false
        binding.buttonNegative.isClickable = false
        binding.buttonNegative.isFocusable = false
        // Fades the negative button from alpha 1 to 0.36 over 500 ms.
        negativeButtonAlphaAnimator.start()
      }
      is Success -> {
        dismiss()
      }
      is Fail -> {
        binding.buttonPositive.fadeInProgressIndicatorAnimatorController.playBackwardFromCurrentPosition()
        binding.buttonPositive.fadeOutTextAnimatorController.playBackwardFromCurrentPosition()
        binding.buttonPositive.isClickable = true
        binding.buttonPositive.isFocusable = true
        binding.buttonNegative.isEnabled = true
        binding.buttonNegative.isClickable = true
        binding.buttonNegative.isFocusable = true
        // Runs the same animator backwards, returning the negative button to alpha 1.
        negativeButtonAlphaAnimator.reverse()

        if (!errorSnackbar.isShownOrQueued) errorSnackbar.show()
      }
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return GalroTroBottomSheetDialog(requireContext(), R.style.Sg_DialogSheetTheme)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return SgTicketSaleListOnGalrotroBottomSheetBinding.inflate(layoutInflater, container, false)
      .also { binding = it }.root
  }

  /**
   * Assigned in onCreateView; any access before that throws UninitializedPropertyAccessException.
   */
  lateinit var binding: SgTicketSaleListOnGalrotroBottomSheetBinding

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Let the target fragment know the sheet went away, if it listens for that
    (targetFragment as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
  }

  override fun onStart() {
    super.onStart()
    // Click listeners are set on every onStart, replacing earlier ones, not once at creation.
    binding.buttonPositive.setOnClickListener {
      viewModel.onListIntent()
    }
    binding.buttonNegative.setOnClickListener {
      viewModel.onDismissIntent()
    }
  }

  /**
   * One shared instance, so start and reverse act on the same animation progress.
   */
  private val negativeButtonAlphaAnimator: ObjectAnimator by lazy {
    ObjectAnimator.ofFloat(binding.buttonNegative, "alpha", DefaultTransitionAlpha, DisabledTransitionAlpha).apply {
      duration = 500L
    }
  }

  companion object {
    const val DefaultTransitionAlpha = 1f
    const val DisabledTransitionAlpha = 0.36f
  }
}

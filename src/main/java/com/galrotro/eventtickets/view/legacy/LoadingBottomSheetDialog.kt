package com.galrotro.eventtickets.view.legacy

import android.content.Context
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog

/**
 * Declares no content or behavior beyond GalroTroBottomSheetDialog; only the type differs.
 */
class LoadingBottomSheetDialog(context: Context) : GalroTroBottomSheetDialog(context)

/*
 * Resolves the URL for the requested header image type with urlForType and passes it to
 * loadBlankSafe together with the sg_empty_background drawable. It returns the loader's disposable
 * so the caller can cancel the load, as EventTicketsImageBackgroundView does when the images
 * change.
 */
package com.galrotro.android.dayofevent.ui.view

import com.galrotro.android.R
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.repository.eventtickets.header.urlForType
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.domain.common.model.rally.Images

fun loadHeaderImage(
    view: EventTicketsImageBackgroundView,
    loader: SgImageLoader,
    images: Images,
    headerImageType: HeaderImageType,
): SgImageLoader.Disposable? {
    val url = images.urlForType(headerImageType)

    return view.loadBlankSafe(
        loader,
        url,
        R.drawable.sg_empty_background,
    )
}

/*
 * Contract for a paginated discovery screen. It is initialized from a list resource and publishes
 * view-model updates, while prompt clicks and dismissals, sync completion and horizontal loading
 * feed back into it.
 */
package com.galrotro.android.discovery

import com.galrotro.android.contract.Paginator
import com.galrotro.android.rx.paginator.RxGalroTroPaginator
import com.galrotro.api.model.discovery.ListResource
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt

public interface DiscoveryController : Paginator {

    public fun initialize(getList: ListResource)
    public fun onClickPrompt(prompt: DiscoveryContentPrompt)
    public fun notifySyncFinished()
    public val updates: RxGalroTroPaginator.PaginatedHolder<DiscoveryViewModel>?
    public fun loadMoreHorizontal(contentId: String, forceRefresh: Boolean)
    public fun dismissPrompt(prompt: DiscoveryContentPrompt)
}

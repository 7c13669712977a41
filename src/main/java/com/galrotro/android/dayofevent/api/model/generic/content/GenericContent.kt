package com.galrotro.android.dayofevent.api.model.generic.content

import android.net.Uri

import com.galrotro.domain.common.model.content.GenericContent

internal fun GenericContent.Item.ItemAction.Action.Meta.RouteMeta.routeAsUri(): Uri? {
    return path?.let {
        Uri.parse("galrotro://$it")
    }
}

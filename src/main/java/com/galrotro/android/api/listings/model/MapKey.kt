package com.galrotro.android.api.listings.model

/**
 * The listing's map key ("s:<section> r:<row>") is the domain's [com.galrotro.domain.common.model.listings.MapKey].
 */
typealias MapKey = com.galrotro.domain.common.model.listings.MapKey

package com.galrotro.contract.navigation

/**
 * The performer share sheet contract under the name the share navigator and its bindings use; its
 * member comes from [SharePerformerNavigable].
 */
interface PerformerShareNavigable : SharePerformerNavigable

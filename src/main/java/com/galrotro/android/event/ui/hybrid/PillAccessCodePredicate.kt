/*
 * Accepts a Pill only when its data is PillData.AccessCode, the same test consumer branch 2
 * applies.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.api.listings.model.Pill
import com.galrotro.android.api.listings.model.PillData
import java.util.function.Predicate

class PillAccessCodePredicate :
    Predicate<Pill> {

    override fun test(param: Pill): Boolean = param.data is PillData.AccessCode
}

/*
 * Interface with no members, and an empty Impl class implementing it.
 */
package com.galrotro.listingdetail.core.logic

interface IsAffirmEligibleForOrderLogic {

    class Impl : IsAffirmEligibleForOrderLogic
}

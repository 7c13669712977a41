package com.galrotro.listingdetail.view

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each integer key must stay unique and unchanged, because the Compose runtime uses it to identify
 * this lambda across recompositions.
 */
val lambda_1 = composableLambdaInstance(-1570773914, false, ListingDetailComposablesContent1)

val lambda_2 = composableLambdaInstance(-1572289556, false, ListingDetailComposablesContent2)

val lambda_3 = composableLambdaInstance(217360382, false, ListingDetailComposablesContent3)

val lambda_4 = composableLambdaInstance(-1070178894, false, ListingDetailComposablesContent4)

val lambda_5 = composableLambdaInstance(313178031, false, ListingDetailComposablesContent5)

val lambda_6 = composableLambdaInstance(-1171354154, false, ListingDetailComposablesContent6)

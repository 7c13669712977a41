package com.galrotro.android.event.promotions

import kotlinx.coroutines.CoroutineScope

// Effect launched by the promotion content for the given props
private fun contentEffect(props: EventPromotionInformationView.Props): suspend CoroutineScope.() -> Unit = {
    props.onPromotionShown()
}

package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no fields, so one instance can be shared across callers and coroutines.
 */
class OnUserSurveyItemClickActionEffectService {
  // The returned effect has no working implementation and always fails when run.
  fun userSurveyItemClickEffect(
    pageType: TsmEnumUserSurveyItemPageType,
    itemType: TsmEnumUserSurveyItemItemType,
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
    throw NullPointerException()
  }
}

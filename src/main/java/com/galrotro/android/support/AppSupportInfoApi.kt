/*
 * Holds the support-info repository and the email subject and body transformers together as one
 * dependency.
 */
package com.galrotro.android.support

import com.galrotro.android.support.api.SupportInfoRetrofitRepository
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer

/**
 * The address transformer is a plain constructor parameter, not a property, so instances do not
 * expose it.
 */
public class AppSupportInfoApi(
  public val supportInfoApi: SupportInfoRetrofitRepository,
  supportEmailAddressTransformer: SupportEmailAddressTransformer,
  public val supportEmailSubjectTransformer: SupportEmailSubjectTransformer,
  public val supportEmailBodyTransformer: SupportEmailBodyTransformer
)

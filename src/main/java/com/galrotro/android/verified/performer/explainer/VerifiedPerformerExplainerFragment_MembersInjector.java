/*
 * Declares the members-injector type for VerifiedPerformerExplainerFragment. The class body is
 * empty and holds no Providers or setters.
 */
package com.galrotro.android.verified.performer.explainer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VerifiedPerformerExplainerFragment_MembersInjector implements MembersInjector<VerifiedPerformerExplainerFragment> {

}

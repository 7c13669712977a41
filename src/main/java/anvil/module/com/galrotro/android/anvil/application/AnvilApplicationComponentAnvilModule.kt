/*
 * Contributes an abstract Dagger module with no bindings to the Any scope.
 */
package anvil.module.com.galrotro.android.anvil.application

import com.squareup.anvil.annotations.ContributesTo

@dagger.Module
@ContributesTo(Any::class)
abstract class AnvilApplicationComponentAnvilModule

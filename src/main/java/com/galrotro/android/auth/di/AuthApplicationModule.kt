/*
 * Puts the auth feature's API clients, repositories and logic types into the app-wide Metro graph.
 * Each extension provider takes an implementation the graph has already built as its receiver and
 * returns it as its interface. The graph constructs each Impl, and this module only decides which
 * type is exposed. The Retrofit APIs come from the shared networking factories, and UserApi gets
 * an extra endpoint handler that the others lack. The nested Provider classes let the graph call
 * these methods, and they pull each input from another Provider on every invoke.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.logic.BuildAuthenticatedRedirectUrlLogic
import com.galrotro.android.auth.core.logic.FetchSingleUseTokenLogic
import com.galrotro.android.auth.core.logic.IsUserLoggedInLogic
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.auth.core.logic.ResendVerifyEmailLogic
import com.galrotro.android.auth.core.logic.ResendVerifyPhoneLogic
import com.galrotro.android.auth.core.logic.UpdateEmailAddressLogic
import com.galrotro.android.auth.core.logic.UpdateNameLogic
import com.galrotro.android.auth.core.logic.UpdatePasswordLogic
import com.galrotro.android.auth.core.logic.UpdatePhoneNumberLogic
import com.galrotro.android.auth.core.logic.UpdateUsernameLogic
import com.galrotro.android.auth.core.logic.UploadProfileImageLogic
import com.galrotro.android.auth.core.repository.AccountRepository
import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.core.repository.AuthRepository
import com.galrotro.android.auth.core.repository.SingleUseTokenRepository
import com.galrotro.android.auth.data.api.AuthApi
import com.galrotro.android.auth.data.api.UserApi
import com.galrotro.android.auth.data.api.UserProfileApi
import com.galrotro.android.auth.data.repository.AccountRepositoryImpl
import com.galrotro.android.auth.data.repository.AuthLoginRepositoryImpl
import com.galrotro.android.auth.data.repository.AuthRepositoryImpl
import com.galrotro.android.auth.data.repository.SingleUseTokenRepositoryImpl
import com.galrotro.android.auth.presentation.effect.AuthUserEffects
import com.galrotro.android.auth.view.OAuthActivityIntentProvider
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.twofactor.data.api.TwoFactorVerifiedEndpointInterceptor
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

@BindingContainer
@ContributesTo(AppScope::class)
public class AuthApplicationModule {

    /**
     * Unlike the other APIs, this one is built from a new factory whose endpoint handlers include
     * the two-factor interceptor, so only UserApi requests pass through that interceptor.
     */
    @Provides
    @SingleIn(AppScope::class)
    public fun providesUserApi(
        standard: SgApiFactory.Standard,
        interceptor: TwoFactorVerifiedEndpointInterceptor,
    ): UserApi = standard
        .newApiFactory { it.addEndpointHandler(interceptor) }
        .retrofit
        .create(UserApi::class.java)

    /**
     * The receiver is the implementation the graph builds, and returning this exposes it as the
     * interface. The scope makes every consumer share a single repository.
     */
    @Provides
    @SingleIn(AppScope::class)
    public fun AccountRepositoryImpl.provideAccountRepository(): AccountRepository = this

    /**
     * Uses the Essential factory's default Retrofit, not the Standard one used for the user APIs,
     * so AuthApi runs on a different networking setup.
     */
    @Provides
    @SingleIn(AppScope::class)
    public fun providesAuthenticationApi(
        factory: SgApiFactory.Essential,
    ): AuthApi = factory.defaultFactory.retrofit.create(AuthApi::class.java)

    @Provides
    @SingleIn(AppScope::class)
    public fun AuthLoginRepositoryImpl.provideAuthLoginRepository(): AuthLoginRepository = this

    @Provides
    @SingleIn(AppScope::class)
    public fun AuthRepositoryImpl.provideAuthRepository(): AuthRepository = this

    @Provides
    @SingleIn(AppScope::class)
    public fun BuildAuthenticatedRedirectUrlLogic.Impl.provideBuildAuthenticatedRedirectUrlLogic(): BuildAuthenticatedRedirectUrlLogic = this

    /**
     * Carries no scope annotation, so each injection site gets its own UserProfileApi from create.
     */
    @Provides
    public fun providesUserProfileApi(
        factory: SgApiFactory.Standard,
    ): UserProfileApi = factory.defaultFactory.retrofit.create(UserProfileApi::class.java)

    @Provides
    @SingleIn(AppScope::class)
    public fun FetchSingleUseTokenLogic.Impl.provideFetchSingleUseTokenLogic(): FetchSingleUseTokenLogic = this

    @Provides
    @SingleIn(AppScope::class)
    public fun IsUserLoggedInLogic.Impl.provideIsUserLoggedInLogic(): IsUserLoggedInLogic = this

    /**
     * Binds the effects implementation. ProvideAuthEffectsMetroFactory below calls this method by
     * name.
     */
    @Provides
    @SingleIn(AppScope::class)
    public fun AuthUserEffects.Impl.provideAuthEffects(): AuthUserEffects = this

    /**
     * The app's activity for the OAuth sign-in pages; the launcher asks it for the Intent to open.
     */
    @Provides
    public fun providesOAuthActivityIntentProvider(): OAuthActivityIntentProvider =
        com.galrotro.android.OAuthActivityIntentProvider()

    @Provides
    @SingleIn(AppScope::class)
    public fun ObserveAuthUserLogic.Impl.provideObserveAuthUserUpdatesLogic(): ObserveAuthUserLogic = this

    @Provides
    @SingleIn(AppScope::class)
    public fun ResendVerifyEmailLogic.Impl.provideResendVerifyEmailLogic(): ResendVerifyEmailLogic = this

    @Provides
    @SingleIn(AppScope::class)
    public fun ResendVerifyPhoneLogic.Impl.provideResendVerifyPhoneLogic(): ResendVerifyPhoneLogic = this

    @Provides
    @SingleIn(AppScope::class)
    public fun SingleUseTokenRepositoryImpl.provideSingleUseTokenRepository(): SingleUseTokenRepository = this

    @Provides
    @SingleIn(AppScope::class)
    public fun UpdateEmailAddressLogic.Impl.provideUpdateEmailAddressLogic(): UpdateEmailAddressLogic = this

    @Provides
    @SingleIn(AppScope::class)
    public fun UpdateNameLogic.Impl.provideUpdateNameLogic(): UpdateNameLogic = this

    @Provides
    @SingleIn(AppScope::class)
    public fun UpdatePasswordLogic.Impl.provideUpdatePasswordLogic(): UpdatePasswordLogic = this

    @Provides
    @SingleIn(AppScope::class)
    public fun UpdatePhoneNumberLogic.Impl.provideUpdatePhoneNumberLogic(): UpdatePhoneNumberLogic = this

    @Provides
    @SingleIn(AppScope::class)
    public fun UpdateUsernameLogic.Impl.provideUpdateUsernameLogic(): UpdateUsernameLogic = this

    @Provides
    @SingleIn(AppScope::class)
    public fun UploadProfileImageLogic.Impl.provideUploadProfileImageLogic(): UploadProfileImageLogic = this

    /**
     * Graph-side factories for the bindings the application graph reads directly. None memoizes;
     * the graph wraps the scoped ones in DoubleCheck.
     */
    public class ProvidesAuthenticationApiMetroFactory(
        @JvmField public val instance: AuthApplicationModule,
        @JvmField public val factory: Provider<SgApiFactory.Essential>,
    ) : Provider<AuthApi> {
        /**
         * Resolves the Essential factory through the Provider's invoke operator on every call,
         * then delegates to the module method.
         */
        override fun invoke(): AuthApi = instance.providesAuthenticationApi(factory())

        public companion object {
            // @JvmStatic exposes create as a static method to Java callers. It only forwards its
            // two arguments to the constructor.
            @JvmStatic
            public fun create(
                instance: AuthApplicationModule,
                factory: Provider<SgApiFactory.Essential>,
            ): ProvidesAuthenticationApiMetroFactory = ProvidesAuthenticationApiMetroFactory(instance, factory)
        }
    }

    /**
     * Unlike the AuthApi factory, this class has no companion create, so callers use the
     * constructor directly.
     */
    public class ProvideAuthRepositoryMetroFactory(
        @JvmField public val instance: AuthApplicationModule,
        @JvmField public val receiver: Provider<AuthRepositoryImpl>,
    ) : Provider<AuthRepository> {
        /**
         * with(instance) supplies the module as the dispatch receiver that the member extension
         * provideAuthRepository requires. The Impl comes from its Provider on every invoke.
         */
        override fun invoke(): AuthRepository = with(instance) { receiver().provideAuthRepository() }
    }

    public class ProvideObserveAuthUserUpdatesLogicMetroFactory(
        @JvmField public val instance: AuthApplicationModule,
        @JvmField public val receiver: Provider<ObserveAuthUserLogic.Impl>,
    ) : Provider<ObserveAuthUserLogic> {
        /**
         * Follows the same pattern. The Impl Provider runs on every invoke, so whether instances
         * are shared depends on how that Provider is scoped.
         */
        override fun invoke(): ObserveAuthUserLogic = with(instance) { receiver().provideObserveAuthUserUpdatesLogic() }
    }

    public class ProvideAuthEffectsMetroFactory(
        @JvmField public val instance: AuthApplicationModule,
        @JvmField public val receiver: Provider<AuthUserEffects.Impl>,
    ) : Provider<AuthUserEffects> {
        /**
         * Calls the receiver Provider on every invoke and passes its result through
         * provideAuthEffects unchanged.
         */
        override fun invoke(): AuthUserEffects = with(instance) { receiver().provideAuthEffects() }
    }
}

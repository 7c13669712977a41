/*
 * Drives a support category picker: a state flow holds one Model, the init block turns its
 * Configuration into support info, and props re-maps every model update into an Async of Props for
 * the screen. Topic and topic-less configurations supply their categories directly. An origin-only
 * configuration starts as Loading and fetches support info on the IO dispatcher, then replaces
 * that Async with Success or Failure while keeping its fallback categories. SpecialMapFlow
 * converts API actions into SupportCategory and ContactMethod values, shows the fallback list when
 * the request failed, and drops contact-method categories that have no methods.
 */
package com.galrotro.android.support.presentation

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.galrotro.android.support.AppSupportInfoApi
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.support.SupportCategoryAction
import com.galrotro.domain.common.model.support.SupportInfoResponse
import com.galrotro.domain.common.model.support.SupportSource
import com.galrotro.presentation.Async
import com.galrotro.presentation.Async.Loading
import com.galrotro.presentation.Async.Success
import com.galrotro.presentation.Async.Uninitialized
import com.galrotro.android.support.presentation.ContactSupportSelectCategoryViewModel.Model.Configuration
import com.galrotro.android.support.presentation.ContactSupportSelectCategoryViewModel.Model.Configuration.WithTopic
import com.galrotro.android.support.presentation.ContactSupportSelectCategoryViewModel.Model.SupportInfoWrapper.SupportInfoDirect
import com.galrotro.android.support.presentation.ContactSupportSelectCategoryViewModel.Model.SupportInfoWrapper.SupportInfoFromResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

class ContactSupportSelectCategoryViewModel(
    initModel: InitModel,
    api: AppSupportInfoApi,
    private val apiFailureMapper: GalroTroApiFailureMapper,
    private val ioDispatcher: IoDispatcher,
) : ViewModel() {
    /**
     * Single mutable state for the screen; initModel is invoked once here, and the init block
     * below overwrites its supportInfo straight away, so whatever supportInfo the factory returned
     * is never shown.
     */
    private val model = MutableStateFlow(initModel())

    /**
     * A function type behind an interface, so the starting Model is supplied from outside rather
     * than built here.
     */
    interface InitModel : () -> Model

    data class Model(
        val configuration: Configuration,
        val supportInfo: SupportInfoWrapper?
    ) {
        /**
         * Separates categories known at construction (SupportInfoDirect) from categories still
         * awaited from the API (SupportInfoFromResponse).
         */
        sealed class SupportInfoWrapper {
            data class SupportInfoDirect(
                val title: String? = null,
                val supportCategories: List<SupportCategory>,
                val topic: Props.Topic? = null,
            ) : SupportInfoWrapper()

            /**
             * The fallback travels with the request state, so a failed response can still be
             * rendered as a usable category list.
             */
            data class SupportInfoFromResponse(
                val failureFallback: List<SupportCategory>,
                val async: Async<SupportInfoResponse, DomainFailure>
            ) : SupportInfoWrapper()
        }

        /**
         * Parcelable, with three shapes; which subclass is passed decides in init whether any
         * network request is made.
         */
        sealed class Configuration : Parcelable {
            abstract val supportOrigin: SupportOrigin

            @Parcelize
            data class WithTopic(
                override val supportOrigin: SupportOrigin,
                val contactTopicTitle: String,
                val contactTopicSubtitle: String?,
                val contactTopicIndex: Int,
                val supportCategories: ArrayList<SupportCategory>,
            ) : Configuration()

            @Parcelize
            data class WithoutTopic(
                override val supportOrigin: SupportOrigin,
                val supportCategories: ArrayList<SupportCategory>,
            ) : Configuration()

            @Parcelize
            data class OnlyOrigin(
                override val supportOrigin: SupportOrigin,
                val failureFallback: ArrayList<SupportCategory>,
            ) : Configuration()
        }
    }

    /**
     * What collectors render; topic and title are optional and stay null when the configuration or
     * response does not provide them.
     */
    data class Props(
        val supportCategories: ArrayList<SupportCategory>,
        val topic: Topic?,
        val title: String?,
    ) {
        data class Topic(
            val title: String,
            val subtitle: String?,
            val index: Int,
        )
    }

    /**
     * Each read builds a new SpecialMapFlow over the state flow, so every collector first gets the
     * current model and then each later change; StateFlow skips values equal to the previous one.
     */
    val props: Flow<Async<Props, DomainFailure>>
        get() = SpecialMapFlow(model)

    init {
        val currentModel = model.value

        // For example, WithTopic with title "Orders", index 2 and three categories becomes
        // SupportInfoDirect holding those three categories and a Topic of ("Orders", subtitle, 2);
        // only OnlyOrigin leads to a request.
        val supportInfoWrapper = when (val configuration = currentModel.configuration) {
            is Configuration.WithoutTopic -> SupportInfoDirect(
                supportCategories = configuration.supportCategories,
                topic = null
            )
            is Configuration.WithTopic -> SupportInfoDirect(
                supportCategories = configuration.supportCategories,
                topic = Props.Topic(
                    title = configuration.contactTopicTitle,
                    subtitle = configuration.contactTopicSubtitle,
                    index = configuration.contactTopicIndex
                )
            )
            is Configuration.OnlyOrigin -> SupportInfoFromResponse(configuration.failureFallback, Async.Loading)
        }

        model.value = currentModel.copy(supportInfo = supportInfoWrapper)

        if (supportInfoWrapper is SupportInfoFromResponse) {
            // Only SETTINGS has an API source; for OnlyOrigin with either event ticket origin,
            // error() throws IllegalStateException and construction of the view model fails.
            val sourceType = when (currentModel.configuration.supportOrigin) {
                SupportOrigin.SETTINGS -> SupportSource.SETTINGS
                SupportOrigin.EVENT_TICKETS -> {
                    error("There is no corresponding API for SupportOrigin.EVENT_TICKETS to SupportSource")
                }
                SupportOrigin.EVENT_TICKETS_HELP_PILL -> {
                    error("There is no corresponding API for SupportOrigin.EVENT_TICKETS_HELP_PILL to SupportSource")
                }
            }

            // Runs in viewModelScope, so the request is cancelled together with the view model.
            viewModelScope.launch {
                withContext(ioDispatcher) {
                    // Any throwable from the request or from awaiting the Rx result is turned by
                    // apiFailureMapper into a Left instead of escaping the coroutine.
                    val either: Either<GalroTroApiFailureDomain.Failure, SupportInfoResponse> =
                        runCatching { api.supportInfoApi.supportInfo(sourceType).await() }
                            .fold(
                                onSuccess = { Either.Right(it) },
                                onFailure = { Either.Left(apiFailureMapper.mapFromThrowable(it)) },
                            )

                    // The model is read again after the await, because it may have changed
                    // meanwhile; if it no longer holds a SupportInfoFromResponse, the result is
                    // discarded.
                    val currentModel = model.value
                    val supportInfo = currentModel.supportInfo as? SupportInfoFromResponse ?: return@withContext

                    val newSupportInfo = when (either) {
                        is Either.Right -> SupportInfoFromResponse(
                            failureFallback = supportInfo.failureFallback,
                            async = Async.Success(either.b)
                        )
                        is Either.Left -> SupportInfoFromResponse(
                            failureFallback = supportInfo.failureFallback,
                            async = Async.Failure(either.a)
                        )
                    }

                    // Writing the new Async into the state flow is what pushes Success or Failure
                    // to every props collector.
                    model.value = currentModel.copy(supportInfo = newSupportInfo)
                }
            }
        }
    }

    /**
     * A hand-written map over the model flow: each model emitted by upstream is converted and
     * emitted in turn, with no buffering or conflation of its own.
     */
    private class SpecialMapFlow(
        private val upstream: Flow<Model>,
    ) : Flow<Async<Props, DomainFailure>> {
        override suspend fun collect(collector: FlowCollector<Async<Props, DomainFailure>>) {
            upstream.collect { model ->
                collector.emit(model.toAsync())
            }
        }

        /**
         * Works in two stages: first reduce whatever the model holds to an Async of
         * SupportInfoDirect, then turn that into Props and filter the categories.
         */
        private fun Model.toAsync(): Async<Props, DomainFailure> {
            val supportInfoAsync: Async<SupportInfoDirect, DomainFailure> = when (val supportInfo = supportInfo) {
                null -> Uninitialized
                is SupportInfoDirect -> Success(supportInfo)
                is SupportInfoFromResponse -> when (val response = supportInfo.async) {
                    is Success -> {
                        // A successful response supplies the title from its support message and
                        // the categories from its actions; a topic is attached only when the
                        // configuration is WithTopic, otherwise it stays null.
                        val fetchedResponse = response.data!!
                        Success(
                            SupportInfoDirect(
                                title = fetchedResponse.support.message,
                                supportCategories = fetchedResponse.support.categories.map { it.toSupportCategory() },
                                topic = configuration.let {
                                    when (it) {
                                        is WithTopic -> Props.Topic(
                                            title = it.contactTopicTitle,
                                            subtitle = it.contactTopicSubtitle,
                                            index = it.contactTopicIndex
                                        )
                                        else -> null
                                    }
                                }
                            )
                        )
                    }
                    is Async.Failure -> {
                        // A failed request falls back to the configured categories
                        Success(SupportInfoDirect(supportCategories = supportInfo.failureFallback))
                    }
                    // Loading and Uninitialized pass through unchanged, so the screen can tell
                    // "still fetching" apart from "not set up yet".
                    Loading -> Loading
                    Uninitialized -> Uninitialized
                }
            }

            // The filter applies to every source, direct and fetched alike. Example: [Webview,
            // ContactMethods with no methods, ContactMethods with chat] becomes [Webview,
            // ContactMethods with chat]; a list holding only empty contact-method categories
            // becomes empty.
            return when (supportInfoAsync) {
                is Success -> Success(
                    Props(
                        supportCategories = supportInfoAsync.data!!.supportCategories
                            .filterNotTo(ArrayList()) { it is SupportCategory.SupportContactMethods && it.contactMethods.isEmpty() },
                        topic = supportInfoAsync.data!!.topic,
                        title = supportInfoAsync.data!!.title
                    )
                )
                is Async.Failure -> Async.Failure(supportInfoAsync.failure)
                Loading -> Loading
                Uninitialized -> Uninitialized
            }
        }

        /**
         * Maps one API action onto the UI category type, and the when covers both action kinds.
         */
        private fun SupportCategoryAction.toSupportCategory(): SupportCategory {
            return when (this) {
                is SupportCategoryAction.SupportContactMethodsAction -> {
                    // Each nested contact-method action is converted through the overload below
                    // and collected into an ArrayList.
                    SupportCategory.SupportContactMethods(
                        title = this.text,
                        contactMethods = this.meta.contactMethods
                            .mapTo(ArrayList()) { it.toSupportCategory() }
                    )
                }
                is SupportCategoryAction.SupportWebviewAction -> {
                    // Webviews from the API never use the authenticated redirect.
                    SupportCategory.SupportWebview(
                        title = this.text,
                        url = this.meta.url,
                        useAuthenticatedRedirect = false
                    )
                }
            }
        }

        /**
         * Maps each contact action to its ContactMethod counterpart, copying the action text and
         * the fields from its meta.
         */
        private fun SupportCategoryAction.SupportContactMethodAction.toSupportCategory(): ContactMethod {
            return when (this) {
                is SupportCategoryAction.SupportContactMethodAction.ChatAction -> {
                    // Chat starts with the notes provided by the API and with no prefilled chat
                    // message.
                    ContactMethod.ChatContactMethod(
                        text = this.text,
                        initialZendeskNotes = this.meta.zendeskNotes,
                        initialChatMessage = null
                    )
                }
                is SupportCategoryAction.SupportContactMethodAction.EmailAction -> {
                    // Address, subject and body are copied from the action's meta as they are.
                    ContactMethod.EmailContactMethod(
                        text = this.text,
                        emailAddress = this.meta.emailAddress,
                        subject = this.meta.subject,
                        body = this.meta.body
                    )
                }
                is SupportCategoryAction.SupportContactMethodAction.CallAction -> {
                    // Only the display text and the phone number are carried over.
                    ContactMethod.CallContactMethod(
                        text = this.text,
                        phoneNumber = this.meta.phoneNumber
                    )
                }
            }
        }
    }
}

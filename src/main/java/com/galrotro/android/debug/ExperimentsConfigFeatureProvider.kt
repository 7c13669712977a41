/*
 * Builds the experiments part of the debug config screen as two override groups: local development
 * flags and remotely configured experiments. Development flag overrides are read from and written
 * to shared preferences under one key per flag, and each change is committed synchronously and
 * followed by a process restart. Remote experiments are gathered once in a launched effect by
 * walking the sealed Experiment hierarchy and expanding each one into its set of possible
 * variants. The composable then combines those variants with the override the repository reports,
 * and selections in that group are written through the overrides repository inside a coroutine.
 */
package com.galrotro.android.debug

import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.edit
import com.jakewharton.processphoenix.ProcessPhoenix
import com.galrotro.android.config.ConfigActivity
import com.galrotro.android.debug.view.DebugExperimentOverrideGroupProps
import com.galrotro.android.debug.view.DebugExperimentOverrideGroups
import com.galrotro.android.debug.view.DebugExperimentOverrideProps
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.core.repository.ExperimentVariations
import com.galrotro.experimentation.core.repository.MutableExperimentationOverridesRepository
import com.galrotro.experimentation.core.repository.VariantResult
import com.galrotro.experimentation.data.helper.EppoExperimentConfigurationHelper
import com.galrotro.experimentation.data.model.EppoVariant
import com.galrotro.experimentation.data.repository.PersistentExperimentationOverridesRepository
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.launch
import kotlinx.serialization.serializer

/**
 * Both constructor dependencies are later cast to concrete types (AppConfigPreferences and
 * PersistentExperimentationOverridesRepository), so passing any other implementation makes those
 * casts throw ClassCastException.
 */
public class ExperimentsConfigFeatureProvider(
    private val configPreferences: ConfigPreferences,
    private val overridesRepository: MutableExperimentationOverridesRepository,
) : ConfigFeatureProvider {
    override val group: ConfigFeatureGroup = ConfigFeatureGroup.Experiments

    @Composable
    override fun Content(activity: ConfigActivity) {
        // Read once, because remember has no keys. A missing key gives null, meaning no override.
        // toBoolean is true only for "true", ignoring case, so any other stored string reads as
        // false. For a flag named X the key is "com.galrotro.android.feature_flags.X".
        val developmentFlagOverrides = remember {
            DevelopmentFlag
                .entries
                .associateWith {
                    (configPreferences as AppConfigPreferences)
                        .sharedPreferences
                        .getString("com.galrotro.android.feature_flags.%s".format(it.name), null)
                        ?.toBoolean()
                }
        }

        // Every flag offers ON and OFF. selected stays null when nothing is stored; otherwise it
        // wraps the stored boolean in a BooleanVariant so it can be compared with the option
        // variants.
        val developmentFlagsGroup = remember {
            DevelopmentFlag
                .entries
                .map { flag ->
                    DebugExperimentOverrideProps(
                        name = flag.name,
                        options = listOf(DebugExperimentOverrideProps.Option.ON, DebugExperimentOverrideProps.Option.OFF),
                        selected = developmentFlagOverrides[flag]?.let { Experiment.BooleanVariant(it) },
                    )
                }
                .toPersistentSet()
        }

        // Not remembered, so it is rebuilt on each recomposition. first() finds the flag by
        // props.name; this matches because the names come from DevelopmentFlag.entries above.
        val developmentFlags = DebugExperimentOverrideGroupProps(
            title = "Development Flags",
            overrides = DebugExperimentOverrideGroupProps.Overrides.Loaded(developmentFlagsGroup),
            onVariantSelected = { props, choice ->
                val developmentFlag = DevelopmentFlag.entries.first { it.name == props.name }

                when (choice) {
                    is DebugExperimentOverrideProps.Option.MisconfiguredVariant -> Unit

                    // commit = true writes synchronously, so the removal is on disk before the
                    // process is restarted on the next step.
                    DebugExperimentOverrideProps.Option.NoOverride -> {
                        (configPreferences as AppConfigPreferences).sharedPreferences.edit(commit = true) {
                            remove("com.galrotro.android.feature_flags.%s".format(developmentFlag.name))
                        }
                        // Restarts the app process so the flag is read afresh from preferences on
                        // the new start.
                        ProcessPhoenix.triggerRebirth(activity)
                    }

                    is DebugExperimentOverrideProps.Option.OverrideVariant -> {
                        // Matches by equality against the two boolean variants. Any other variant
                        // type throws IllegalStateException.
                        val value = when (choice.variant) {
                            Experiment.BooleanVariant(true) -> true
                            Experiment.BooleanVariant(false) -> false
                            else -> error("Expecting only boolean types here")
                        }
                        (configPreferences as AppConfigPreferences).sharedPreferences.edit(commit = true) {
                            // Stored as the string "true" or "false", which the toBoolean read
                            // above turns back into the boolean.
                            putString("com.galrotro.android.feature_flags.%s".format(developmentFlag.name), value.toString())
                        }
                        ProcessPhoenix.triggerRebirth(activity)
                    }
                }
            },
        )

        // These three holders survive recomposition and are filled by the effect below.
        val experimentVariations = remember { mutableStateOf(emptySet<ExperimentVariations>()) }
        val experimentsByName = remember { mutableStateOf(emptyMap<String, Experiment<*>>()) }
        // loaded tells "still computing" apart from "computed but empty".
        val loaded = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()

        // Keyed on Unit, so the effect runs once each time this content enters composition.
        LaunchedEffect(Unit) {
            val repository = overridesRepository as PersistentExperimentationOverridesRepository

            // collect every object declared under the sealed Experiment hierarchy
            val experiments = ArrayList<Experiment<*>>()
            // Each direct sealed subclass is handed to collectObjectInstances together with the
            // shared list it appends to.
            Experiment::class.sealedSubclasses.forEach {
                PersistentExperimentationOverridesRepository.collectObjectInstances(it, experiments)
            }

            // Binary flags always get the fixed true/false development variants. Custom flags get
            // whatever the remote configuration lists for their key.
            val allVariations = experiments.map { experiment ->
                val variants: Set<VariantResult<*>> = when (experiment) {
                    is Experiment.BinaryFeatureFlag -> setOf(
                        VariantResult.DevelopmentOverride(Experiment.BooleanVariant(true)),
                        VariantResult.DevelopmentOverride(Experiment.BooleanVariant(false)),
                    )

                    is Experiment.CustomFeatureFlag<*> -> {
                        val configHelper = repository.experimentConfigurationHelper as EppoExperimentConfigurationHelper
                        val eppoVariantMapper = configHelper.eppoVariantMapper
                        // Uses the configuration held in the store at the moment the effect runs.
                        // Later updates are not picked up here.
                        val configuration = configHelper.eppoClient.configurationStore.getConfiguration()
                        val key = experiment.key
                        when (val config = configuration.getFlag(key)) {
                            // An unknown key still yields one InvalidConfiguration entry, so the
                            // experiment stays visible with an explanation instead of having no
                            // options.
                            null -> setOf(
                                VariantResult.InvalidConfiguration(
                                    remoteVariantKey = "Flag '$key' not found",
                                    message = "Flag '$key' not found in remote configuration",
                                    remoteConfiguration = null,
                                ),
                            )

                            else -> config.variations.entries.map { (eppoBase64String, value) ->
                                val eppoKey = try {
                                    // Flag 0 is Base64.DEFAULT. If decoding fails, return@map ends
                                    // only this entry, recording the raw key string and the raw
                                    // value.
                                    String(Base64.decode(eppoBase64String, 0), Charsets.UTF_8)
                                } catch (e: Exception) {
                                    return@map VariantResult.InvalidConfiguration<Any?>(
                                        remoteVariantKey = eppoBase64String,
                                        message = "Base64 decoding failed: ${e.message}",
                                        remoteConfiguration = value.value.stringValue(),
                                    )
                                }
                                // the variant json itself is base64 encoded as well
                                val eppoConfigurationEncoded = value.value.stringValue()
                                // Second decode, this time of the variant payload. Its failure is
                                // reported the same way as a key failure.
                                val eppoConfiguration = try {
                                    String(Base64.decode(eppoConfigurationEncoded, 0), Charsets.UTF_8)
                                } catch (e: Exception) {
                                    return@map VariantResult.InvalidConfiguration<Any?>(
                                        remoteVariantKey = eppoBase64String,
                                        message = "Base64 decoding failed: ${e.message}",
                                        remoteConfiguration = value.value.stringValue(),
                                    )
                                }
                                try {
                                    // type here is the type of the variant which we must then map to its canonical version
                                    val variantType = eppoVariantMapper.variantTypeForExperiment(experiment)
                                    // The experiment's variant type selects the serializer. A
                                    // result that is not an EppoVariant throws ClassCastException,
                                    // which the catch below captures.
                                    val eppoVariant = configHelper.json.decodeFromString(serializer(variantType.java), eppoConfiguration) as EppoVariant
                                    val canoncialized = eppoVariantMapper.mapEppoToCanonicalizedVariant(eppoVariant)
                                    VariantResult.RemotelyConfigured(
                                        remoteVariantKey = eppoKey,
                                        variant = canoncialized,
                                    )
                                } catch (e: Exception) {
                                    // Any failure in type lookup, deserialization or mapping
                                    // becomes a misconfigured entry that keeps the decoded JSON
                                    // for display.
                                    VariantResult.InvalidConfiguration<Any?>(
                                        remoteVariantKey = eppoKey,
                                        message = "Failed to deserialize variant: ${e.message}",
                                        remoteConfiguration = eppoConfiguration,
                                    )
                                }
                            }.toSet()
                        }
                    }
                }
                // Each experiment becomes one ExperimentVariations entry. The surrounding toSet
                // drops entries that compare equal.
                ExperimentVariations(
                    experiment = experiment,
                    variations = variants,
                )
            }.toSet()

            // loaded is set last, after both the variations and the lookup map have been filled.
            experimentVariations.value = allVariations
            // Keyed by experiment key. If two experiments share a key, associate keeps the later
            // one. The selection callbacks resolve names through this map.
            experimentsByName.value = allVariations.associate { it.experiment.key to it.experiment }
            loaded.value = true
        }

        val experiments = experimentVariations.value

        // Empty until the effect finishes, so this produces no props before loading is done.
        val remoteOverrides = experiments.map { variations ->
            val experiment = variations.experiment

            // Each experiment collects its own override flow. The value is null until the first
            // emission, which leaves selected null.
            val assignment by overridesRepository.observeAssignmentOverride(experiment).collectAsState(null)

            // Valid variants become selectable overrides. Only remotely configured ones carry a
            // remote key. Invalid ones become misconfigured options that show the message and the
            // raw payload.
            val experimentOptions = variations.variations.map { variant ->
                when (variant) {
                    is VariantResult.RemotelyConfigured -> DebugExperimentOverrideProps.Option.OverrideVariant(
                        variant = variant.variant,
                        remoteKey = variant.remoteVariantKey,
                    )

                    is VariantResult.DevelopmentOverride -> DebugExperimentOverrideProps.Option.OverrideVariant(
                        variant = variant.variant,
                        remoteKey = null,
                    )

                    is VariantResult.InvalidConfiguration -> DebugExperimentOverrideProps.Option.MisconfiguredVariant(
                        remoteKey = variant.remoteVariantKey,
                        message = variant.message,
                        rawConfiguration = variant.remoteConfiguration,
                    )
                }
            }

            // Example: an assignment of BooleanVariant(true) on a binary flag matches
            // DevelopmentOverride(BooleanVariant(true)), so that variant is selected. An
            // assignment equal to no listed variant gives null, and no option shows as selected.
            val currentAssignment = assignment?.let { assignment ->
                variations.variations.find {
                    when (it) {
                        is VariantResult.RemotelyConfigured -> it.variant == assignment
                        is VariantResult.DevelopmentOverride -> it.variant == assignment
                        is VariantResult.InvalidConfiguration -> false
                    }
                }?.let {
                    // Returns the variant stored in the list, not the assignment object itself.
                    when (it) {
                        is VariantResult.RemotelyConfigured -> it.variant
                        is VariantResult.DevelopmentOverride -> it.variant
                        is VariantResult.InvalidConfiguration -> null
                    }
                }
            }

            DebugExperimentOverrideProps(
                name = variations.experiment.key,
                options = experimentOptions,
                selected = currentAssignment,
            )
        }

        // Shows Loading until the effect sets loaded, even though remoteOverrides is already an
        // empty set before then.
        val overrides = when {
            loaded.value -> DebugExperimentOverrideGroupProps.Overrides.Loaded(remoteOverrides.toPersistentSet())
            else -> DebugExperimentOverrideGroupProps.Overrides.Loading
        }

        val remoteExperiments = DebugExperimentOverrideGroupProps(
            title = "Remote Experiments",
            overrides = overrides,
            onVariantSelected = { overrideProps, choice ->
                scope.launch {
                    val key = overrideProps.name
                    // Picking a misconfigured option does nothing.
                    when (choice) {
                        is DebugExperimentOverrideProps.Option.MisconfiguredVariant -> Unit

                        DebugExperimentOverrideProps.Option.NoOverride -> {
                            // If the name is not in the map, for example before loading finished,
                            // nothing is cleared.
                            val experiment = experimentsByName.value[key]
                            if (experiment != null) {
                                (overridesRepository as PersistentExperimentationOverridesRepository).clearAssignmentOverride(experiment)
                            }
                        }

                        is DebugExperimentOverrideProps.Option.OverrideVariant -> {
                            // Unlike the development flags, there is no process restart here. The
                            // shown selection comes from the observed override flow.
                            val experiment = experimentsByName.value[key]
                            if (experiment != null) {
                                (overridesRepository as PersistentExperimentationOverridesRepository).setAssignmentOverride(
                                    experiment,
                                    choice.variant,
                                )
                            }
                        }
                    }
                }
            },
        )

        // Development flags are listed first, then remote experiments.
        DebugExperimentOverrideGroups(
            list = persistentListOf(developmentFlags, remoteExperiments),
        )
    }
}

/*
 * Sealed set of settings card kinds, so a when expression over SettingsCardProps can be exhaustive
 * without an else branch. Callbacks are stored as lambdas, which take part in data-class equality
 * by reference.
 */
package com.galrotro.android.settings.presentation

sealed interface SettingsCardProps {
    data class EnableNotificationsCard(
        val areAllChannelsEnabled: Boolean,
        val onOpenSystemSettings: () -> Unit,
    ) : SettingsCardProps

    data class ListCard(
        val title: String?,
        val rows: List<SettingsRowProps>,
    ) : SettingsCardProps

    /**
     * Both variants narrow icon to Image.Resource and differ only in type.
     */
    sealed interface IconCard : SettingsCardProps {
        val icon: Image
        val body: String?
        val onClick: () -> Unit

        data class Informational(
            override val icon: Image.Resource,
            override val body: String?,
            override val onClick: () -> Unit,
        ) : IconCard

        data class CriticalNag(
            override val icon: Image.Resource,
            override val body: String?,
            override val onClick: () -> Unit,
        ) : IconCard
    }

    data object ConnectServicesCard : SettingsCardProps
}

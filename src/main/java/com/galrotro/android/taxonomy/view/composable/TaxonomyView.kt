/*
 * Draws the taxonomy debug screen from TaxonomyStateProps: Loading shows a centred spinner, Failed
 * shows its message, and Loaded goes to LoadedTaxonomies. That composable keeps the search query
 * and the selected SearchOption in remembered state and filters props.result again on each
 * recomposition. It then draws one TaxonomyRow per match, passing the id looked up by constant
 * name.
 */
package com.galrotro.android.taxonomy.view.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.taxonomy.presentation.SearchOption
import com.galrotro.android.taxonomy.presentation.TaxonomyScreenUi
import com.galrotro.android.taxonomy.presentation.TaxonomyStateProps

/**
 * Debug screen for the taxonomy V2 map: a spinner while loading, the failure message, or a
 * searchable list of the loaded taxonomies.
 */
@Composable
fun TaxonomyView(
    modifier: Modifier,
    taxonomyStateProps: TaxonomyStateProps,
) {
    when (taxonomyStateProps) {
        is TaxonomyStateProps.Loading -> Box(modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        is TaxonomyStateProps.Failed -> Box(modifier.padding(16.dp), contentAlignment = Alignment.Center) {
            Text(text = taxonomyStateProps.message, style = MaterialTheme.typography.body1)
        }

        is TaxonomyStateProps.Loaded -> LoadedTaxonomies(modifier, taxonomyStateProps)
    }
}

@Composable
private fun LoadedTaxonomies(
    modifier: Modifier,
    props: TaxonomyStateProps.Loaded,
) {
    // remember keeps the query across recompositions but not across configuration changes, so the
    // search starts empty again after one.
    var query by remember { mutableStateOf("") }
    // Starts on the first option, and first() throws NoSuchElementException if searchOptions is
    // empty. The value is remembered once, so later changes to props.searchOptions do not reset
    // the choice.
    var searchOption by remember { mutableStateOf(props.searchOptions.first()) }
    // Null entries have nothing to show, so they are dropped before filtering.
    val shown = props.result.filterNotNull().filter { searchOption.matches(it, query) }

    Column(modifier.padding(16.dp)) {
        // Each keystroke updates query, which causes a recomposition that filters the list again;
        // the label names the field being searched.
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Search by ${searchOption.label}") },
            singleLine = true,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Both the row and its radio button set the option, so tapping the label selects it
            // too.
            props.searchOptions.forEach { option ->
                Row(
                    modifier = Modifier.clickable { searchOption = option },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = option == searchOption, onClick = { searchOption = option })
                    Text(option.label, style = MaterialTheme.typography.caption)
                }
            }
        }
        // The total counts props.result including null entries. Example: 10 entries with 3 nulls
        // and a blank query read "7 of 10".
        Text("${shown.size} of ${props.result.size} taxonomies", style = MaterialTheme.typography.caption)
        LazyColumn(Modifier.fillMaxWidth()) {
            // A constant name missing from constantNameToIdsMap gives a null id, which TaxonomyRow
            // prints as blank.
            items(shown) { taxonomy ->
                TaxonomyRow(taxonomy, props.constantNameToIdsMap[taxonomy.constantName])
                Divider()
            }
        }
    }
}

@Composable
private fun TaxonomyRow(
    taxonomy: TaxonomyScreenUi,
    id: String?,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(taxonomy.name, style = MaterialTheme.typography.subtitle1)
        // orEmpty prints a null id as nothing after "id:".
        Text("id: ${id.orEmpty()}  constant_name: ${taxonomy.constantName}", style = MaterialTheme.typography.body2)
        Text("event_type: ${taxonomy.eventType}  teamband_type_id: ${taxonomy.teambandTypeId}", style = MaterialTheme.typography.body2)
        // Each SEO line is added only when its value is non-null.
        taxonomy.seoEventType?.let { Text("seo_event_type: $it", style = MaterialTheme.typography.body2) }
        taxonomy.seoEventTitle?.let { Text("seo_event_title: $it", style = MaterialTheme.typography.body2) }
    }
}

/*
 * Provides two preference rows, each with a caller-supplied title above its input. The caller owns
 * the value and receives every change through a callback, so both rows only show state they are
 * handed. Neither row keeps its own copy of the value beyond text the user is still typing.
 */
package com.tortaza.easybangumi4.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The title over one chip per item; index -1 selects none.
 */
@Composable
fun StringSelectPreferenceItem(
    item: List<String>,
    index: Int,
    title: @Composable () -> Unit,
    onIndexChange: (Int) -> Unit,
) {
    Column {
        title()
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A chip is selected only when its position equals index, so any index outside the
            // list, not just -1, leaves every chip unselected. Tapping the chip that is already
            // selected calls onIndexChange again with the same index.
            item.forEachIndexed { i, text ->
                FilterChip(selected = i == index, onClick = { onIndexChange(i) }, label = { Text(text) })
            }
        }
    }
}

/**
 * The title over a number field; the number goes to onValueChange on the keyboard's done, which
 * decides whether to take it. The field then shows the value it is given again.
 */
@Composable
fun LongEditPreferenceItem(
    value: Int,
    title: @Composable () -> Unit,
    onValueChange: (Long) -> Unit,
) {
    // The text is keyed on value, so a new value from the caller replaces the typed text. For
    // example, with value 5 the user types "12" and presses done: onValueChange(12) runs and the
    // field shows "5" again until the caller passes 12.
    var text by remember(value) { mutableStateOf(value.toString()) }
    Column {
        title()
        // Input that is not a Long, such as "abc" or a number past Long's range, gives
        // toLongOrNull null, so nothing is sent and the field returns to the current value.
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                text.toLongOrNull()?.let(onValueChange)
                text = value.toString()
            })
        )
    }
}

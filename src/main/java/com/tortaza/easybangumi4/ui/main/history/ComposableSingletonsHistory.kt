/*
 * Holds ready-made composable lambdas for the history UI: delete, back, search and clear icons, a
 * search-history title, and loading, empty and hint rows for a lazy list. Each is a val of a
 * Kotlin object, so it is built once when the object is first used, and every caller gets the same
 * lambda instance. Each one reads its text through stringResource, so it must run inside
 * composition.
 */
package com.tortaza.easybangumi4.ui.main.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp

import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.ui.common.EmptyPage
import com.tortaza.easybangumi4.ui.common.LoadingPage

object ComposableSingletonsHistory {

  /**
   * Delete icon whose label comes from R.string.del; lambda5 has exactly the same content.
   */
  internal val lambda1: @Composable (() -> Unit) = {
    Icon(
      imageVector = Icons.Filled.Delete,
      contentDescription = stringResource(id = R.string.del),
    )
  }

  /**
   * The LazyItemScope receiver means this can only be passed where list item content is expected.
   * The fixed 300 dp height gives the placeholder a definite size inside a scrolling list.
   */
  internal val lambda2: @Composable LazyItemScope.() -> Unit = {

    LoadingPage(modifier = Modifier.fillMaxWidth().height(300.dp))
  }

  /**
   * Same size as the loading row in lambda2, so switching between loading and empty keeps the
   * layout the same height.
   */
  internal val lambda3: @Composable LazyItemScope.() -> Unit = {

    EmptyPage(modifier = Modifier.fillMaxWidth().height(300.dp))
  }

  /**
   * Italic small-body hint row, inset 16 dp at the sides and 4 dp above and below.
   */
  internal val lambda4: @Composable LazyItemScope.() -> Unit = {

    Text(
      text = stringResource(id = R.string.drag_to_delete_alert),
      modifier = Modifier.padding(
        vertical = 4.dp,
        horizontal = 16.dp,
      ),
      style = MaterialTheme.typography.bodySmall,
      fontStyle = FontStyle.Italic,
    )
  }

  internal val lambda5: @Composable (() -> Unit) = {
    Icon(
      imageVector = Icons.Filled.Delete,
      contentDescription = stringResource(id = R.string.del),
    )
  }

  internal val lambda6: @Composable (() -> Unit) = {

    Text(
      text = stringResource(id = R.string.search_history),
      style = MaterialTheme.typography.titleLarge,
    )
  }

  internal val lambda7: @Composable (() -> Unit) = {

    Icon(
      imageVector = Icons.Filled.ArrowBack,
      contentDescription = stringResource(id = R.string.back_div),
    )
  }

  /**
   * Same back icon and label as lambda7.
   */
  internal val lambda8: @Composable (() -> Unit) = {
    Icon(
      imageVector = Icons.Filled.ArrowBack,
      contentDescription = stringResource(id = R.string.back_div),
    )
  }

  internal val lambda9: @Composable (() -> Unit) = {
    Icon(
      imageVector = Icons.Filled.Search,
      contentDescription = stringResource(id = R.string.search),
    )
  }

  internal val lambda10: @Composable (() -> Unit) = {

    Icon(imageVector = Icons.Default.Clear, contentDescription = stringResource(id = R.string.clear))
  }

  /**
   * Shares the R.string.clear label with lambda10 but draws the DeleteSweep icon.
   */
  internal val lambda11: @Composable (() -> Unit) = {

    Icon(
      imageVector = Icons.Default.DeleteSweep,
      contentDescription = stringResource(id = R.string.clear),
    )
  }
}

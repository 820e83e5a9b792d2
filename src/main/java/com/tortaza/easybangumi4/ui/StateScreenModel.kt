/*
 * Base for screen models that publish one state flow. Subclasses write mutableState, and the UI
 * collects the read-only state.
 */
package com.tortaza.easybangumi4.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A screen's model: one state flow, changed through mutableState, and a scope that ends with it.
 */
abstract class StateScreenModel<S>(initialState: S) : ViewModel() {
    protected val mutableState: MutableStateFlow<S> = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutableState.asStateFlow()
    /**
     * This is viewModelScope, which is cancelled when the model is cleared.
     */
    val coroutineScope: CoroutineScope get() = viewModelScope
}

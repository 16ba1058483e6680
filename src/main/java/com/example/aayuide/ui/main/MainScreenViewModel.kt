/*
 * Turns the repository's data flow into a screen state flow that starts as Loading, wraps each
 * list in Success, and ends with Error on failure.
 */
package com.example.aayuide.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.aayuide.data.DataRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MainScreenViewModel(dataRepository: DataRepository) : ViewModel() {

    /**
     * The upstream stays collected five seconds after the last subscriber leaves, so short gaps
     * don't restart getData.
     */
    val uiState: StateFlow<MainScreenUiState> = dataRepository
        .getData()
        .map<List<String>, MainScreenUiState> { MainScreenUiState.Success(it) }
        .catch { emit(MainScreenUiState.Error(it)) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = MainScreenUiState.Loading
        )
}

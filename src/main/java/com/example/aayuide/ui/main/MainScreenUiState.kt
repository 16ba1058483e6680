/*
 * Holds the three screen states: loaded strings, a caught failure, or loading.
 */
package com.example.aayuide.ui.main

sealed interface MainScreenUiState {
    data class Success(val data: List<String>) : MainScreenUiState
    data class Error(val throwable: Throwable) : MainScreenUiState
    object Loading : MainScreenUiState
}

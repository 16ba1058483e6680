package com.example.aayuide.ui.main

import android.os.Looper
import com.example.aayuide.data.DataRepository
import com.example.aayuide.data.DefaultDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenViewModelTest {
    private fun collect(repository: DataRepository): List<MainScreenUiState> {
        val seen = mutableListOf<MainScreenUiState>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { MainScreenViewModel(repository).uiState.toList(seen) }
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        return seen
    }

    @Test
    fun loadsTheRepositoryData() {
        assertEquals(
            listOf(MainScreenUiState.Loading, MainScreenUiState.Success(listOf("Android"))),
            collect(DefaultDataRepository())
        )
    }

    @Test
    fun aFailingRepositoryEndsInError() {
        val failure = IllegalStateException("no data")
        val failing = object : DataRepository {
            override fun getData() = flow<List<String>> { throw failure }
        }
        assertEquals(MainScreenUiState.Error(failure), collect(failing).last())
    }
}

/*
 * Implements DataRepository with a fixed flow that emits one single-item list and then completes.
 */
package com.example.aayuide.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DefaultDataRepository : DataRepository {
    // A simple simulated data source.
    private val data = flow {
        emit(listOf("Android"))
    }

    override fun getData(): Flow<List<String>> = data
}

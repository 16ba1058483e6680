/*
 * Declares a source whose getData returns a Flow of string lists.
 */
package com.example.aayuide.data

import kotlinx.coroutines.flow.Flow

interface DataRepository {
    fun getData(): Flow<List<String>>
}

/*
 * Records one saved version of a file: hash, message, file name, code and timestamp, all as
 * strings.
 */
package com.example.aayuide.ui.main

data class GitCommitSnapshot(
    val hash: String,
    val message: String,
    val fileName: String,
    val code: String,
    val timestamp: String
)

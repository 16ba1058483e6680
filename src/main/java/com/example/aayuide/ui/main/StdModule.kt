/*
 * Describes a named module, by default an installed standard-library entry.
 */
package com.example.aayuide.ui.main

data class StdModule(
    val name: String,
    val description: String,
    val category: String = "Standard Library",
    val isInstalled: Boolean = true,
    val version: String = "1.2.0"
)

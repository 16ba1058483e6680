/*
 * Holds one program as a title paired with its source text.
 */
package com.example.aayuide.ui.main

data class AayuProgram(val title: String, val code: String)

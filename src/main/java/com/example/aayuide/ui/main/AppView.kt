/*
 * Names four app views as an enum: EDITOR, TERMINAL, MODULES and PLOT.
 */
package com.example.aayuide.ui.main

enum class AppView { EDITOR, TERMINAL, MODULES, PLOT }

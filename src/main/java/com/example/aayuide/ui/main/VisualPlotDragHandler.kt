/*
 * Turns 3D-surface drags into yaw and pitch held in caller-shared Compose state.
 */
package com.example.aayuide.ui.main

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class VisualPlotDragHandler(
    private val selectedMode: MutableState<VisualPlotMode>,
    private val rotYaw: MutableFloatState,
    private val rotPitch: MutableFloatState
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Mode is read once at handler start; other modes handle no drags.
        if (selectedMode.value == VisualPlotMode.SURFACE_3D) {
            detectDragGestures { change, dragAmount ->
                change.consume()
                // Yaw wraps: 350 plus a 40 px drag (18°) gives 8.
                rotYaw.floatValue = (rotYaw.floatValue + dragAmount.x * 0.45f) % 360f
                // Pitch is clamped to 10–80: 70 with a 40 px upward drag gives 84, kept at 80.
                rotPitch.floatValue = (rotPitch.floatValue - dragAmount.y * 0.35f).coerceIn(10f, 80f)
            }
        }
    }
}

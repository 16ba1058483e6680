package com.example.aayuide.theme

import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import com.example.aayuide.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AayuIDEThemeTest {
    private fun primary(darkTheme: Boolean, dynamicColor: Boolean): Color {
        val screen = Screen()
        var primary = Color.Unspecified
        screen.activity.setContent {
            AayuIDETheme(darkTheme, dynamicColor) { primary = MaterialTheme.colorScheme.primary }
        }
        screen.idle()
        return primary
    }

    @Test
    fun picksTheSchemeByDarkThemeAndDynamicColor() {
        assertEquals(Purple80, primary(darkTheme = true, dynamicColor = false))
        assertEquals(Purple40, primary(darkTheme = false, dynamicColor = false))
        assertNotEquals(Purple40, primary(darkTheme = false, dynamicColor = true))
    }
}

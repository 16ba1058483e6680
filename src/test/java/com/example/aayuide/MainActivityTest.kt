package com.example.aayuide

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.example.aayuide.ui.main.VisualPlotMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val screen = Screen()

    private fun angles() = Regex("-?\\d+[.,]\\d").findAll(screen.text("Yaw")).map { it.value.replace(',', '.').toFloat() }.toList()

    @Test
    fun startShowsTheRepositoryData() {
        assertTrue(screen.texts().contains("Android"))
    }

    @Test
    fun editorKeepsTypedCodeAndShowsItHighlighted() {
        val code = "# note\nlet s = \"a // b\"\nprint(max(3, x2))"
        val editor = screen.nodes().first { SemanticsActions.SetText in it.config }
        editor.config[SemanticsActions.SetText].action!!(AnnotatedString(code))
        screen.idle()
        val field = screen.nodes().first { SemanticsProperties.InputText in it.config }
        assertEquals(code, field.config[SemanticsProperties.InputText].text)
        val shown = field.config[SemanticsProperties.EditableText]
        assertEquals(code, shown.text)
        assertTrue(shown.spanStyles.size >= 5)
    }

    @Test
    fun dragTurnsThePlotOnlyIn3dSurfaceMode() {
        val area = screen.bounds("Yaw").center
        screen.drag(area, 60f, -40f)
        val turned = angles()
        assertNotEquals(listOf(0f, 30f), turned)
        screen.click(VisualPlotMode.OSCILLOSCOPE.label)
        assertTrue(screen.texts().contains(VisualPlotMode.OSCILLOSCOPE.formula))
        screen.drag(area, 60f, -40f)
        assertEquals(turned, angles())
    }

    @Test
    fun longDragsWrapYawAndClampPitch() {
        val area = screen.bounds("Yaw").center
        screen.drag(area, 1000f, -400f, steps = 40)
        val (yaw, pitch) = angles()
        assertTrue(yaw > -360f && yaw < 360f && yaw != 0f)
        assertEquals(80f, pitch)
        screen.drag(area, 0f, 600f, steps = 40)
        assertEquals(10f, angles()[1])
    }
}

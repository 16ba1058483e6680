package com.example.aayuide.ui.main

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import org.junit.Assert.assertEquals
import org.junit.Test

class AayuSyntaxVisualTransformationTest {
    @Test
    fun highlightsByItsRules() {
        val code = "s = \"a // b\"\nTextField(x2)\nmax(1) max # let len(2)"
        val shown = AayuSyntaxVisualTransformation().filter(AnnotatedString(code))
        assertEquals(code, shown.text.text)
        assertEquals(OffsetMapping.Identity, shown.offsetMapping)
        // The span added last wins where spans overlap.
        fun colorAt(index: Int) = shown.text.spanStyles.lastOrNull { index >= it.start && index < it.end }?.item?.color
        val strings = Color(0xFF0D9488)
        assertEquals(strings, colorAt(code.indexOf("//")))
        assertEquals(null, colorAt(code.indexOf("TextField")))
        assertEquals(null, colorAt(code.indexOf("x2") + 1))
        assertEquals(Color(0xFF2563EB), colorAt(code.indexOf("max(")))
        assertEquals(null, colorAt(code.lastIndexOf("max")))
        val comments = Color(0xFF6B7280)
        assertEquals(comments, colorAt(code.indexOf("let")))
        assertEquals(comments, colorAt(code.indexOf("len")))
        assertEquals("", AayuSyntaxVisualTransformation().filter(AnnotatedString("")).text.text)
    }
}

/*
 * Highlights source text in a Compose text field by layering colored spans over an unchanged copy
 * of the text. Regex passes run in order: comments and strings first, then numbers, keywords and
 * built-in function calls. The later three passes drop matches that start inside a string, or
 * inside a comment that does not itself begin inside a string. No characters are added or removed,
 * so the offset mapping is the identity.
 */
package com.example.aayuide.ui.main

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class AayuSyntaxVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val rawString = text.text
        val annotatedString = buildAnnotatedString {
            // The text is appended unchanged, so span indices equal raw-string indices, which
            // keeps OffsetMapping.Identity valid.
            append(rawString)

            // Syntax highlight colors
            val colorKeywords = Color(0xFF7C3AED)
            val colorStrings = Color(0xFF0D9488)
            val colorNumbers = Color(0xFFD97706)
            val colorComments = Color(0xFF6B7280)
            val colorFunctions = Color(0xFF2563EB)

            // 1. Comments
            val commentRegex = Regex("(//.*|#.*)")
            // A comment runs from // or # to the end of its line, since . does not match a
            // newline; a match may begin inside a string literal.
            val comments = commentRegex.findAll(rawString).toList()
            comments.forEach { match ->
                addStyle(
                    style = SpanStyle(color = colorComments),
                    start = match.range.first,
                    end = match.range.last + 1
                )
            }

            // 2. Strings
            val stringRegex = Regex("\"(\\\\.|[^\"])*\"")
            // A backslash escapes the next character, so "a\"b" is one literal; [^"] also matches
            // newlines, so a literal can span lines until the next quote.
            val strings = stringRegex.findAll(rawString).toList()
            strings.forEach { match ->
                addStyle(
                    style = SpanStyle(color = colorStrings),
                    start = match.range.first,
                    end = match.range.last + 1
                )
            }

            // Code styles below skip matches that start inside a string or comment, so those keep their
            // color. A "//" or "#" inside a string starts no comment here.
            val stringRanges = strings.map { it.range }
            // Example: in print("a // b"), the comment match starts inside the string and is
            // dropped, so later passes still treat the text after the closing quote as code.
            val literalRanges = stringRanges + comments.map { it.range }
                .filter { comment -> stringRanges.none { comment.first in it } }
            // Only the start of a match is tested, so a match that begins before a literal and
            // runs into it is kept.
            fun inLiteral(match: MatchResult) = literalRanges.any { match.range.first in it }

            // 3. Numbers
            val numberRegex = Regex("\\b\\d+(\\.\\d+)?\\b")
            // \b on both ends stops digits inside names such as x1 from matching; 3.14 matches
            // whole, while in "3." only 3 matches.
            numberRegex.findAll(rawString).filterNot(::inLiteral).forEach { match ->
                addStyle(
                    style = SpanStyle(color = colorNumbers, fontWeight = FontWeight.SemiBold),
                    start = match.range.first,
                    end = match.range.last + 1
                )
            }

            // 4. Reserved Keywords and Components
            val reservedKeywords = listOf(
                "app", "action", "let", "state", "if", "elif", "else", "while", "for", "in", "end", "print", "return",
                "import", "run",
                "model", "route", "get", "post", "respond",
                "test", "Page", "Column", "Row", "Heading", "Text", "Button", "Card", "Container", "Grid"
            )
            // Whole words only and case-sensitive: "letter" does not highlight "let", and "page"
            // does not match "Page"; the words hold only letters, so no escaping is needed.
            val keywordPattern = "\\b(" + reservedKeywords.joinToString("|") + ")\\b"
            val keywordRegex = Regex(keywordPattern)
            keywordRegex.findAll(rawString).filterNot(::inLiteral).forEach { match ->
                addStyle(
                    style = SpanStyle(color = colorKeywords, fontWeight = FontWeight.Bold),
                    start = match.range.first,
                    end = match.range.last + 1
                )
            }

            // 5. Built-in functions
            val builtinFuncs = listOf(
                "len", "type", "sum", "sorted", "slice", "split",
                "abs", "sqrt", "max", "min", "mean", "reverse", "contains", "unique", "zip", "enumerate",
                "any", "all", "assert_eq", "assert_neq", "assert_true", "assert_false",
                "assert_gt", "assert_lt", "require", "ensure", "invariant", "check_type",
                "test_begin_suite", "test_end_suite"
            )
            // The lookahead requires "(" after optional whitespace but leaves it out of the span,
            // so "len (x)" colors just len and a bare len stays plain.
            val funcPattern = "\\b(" + builtinFuncs.joinToString("|") + ")(?=\\s*\\()"
            val funcRegex = Regex(funcPattern)
            funcRegex.findAll(rawString).filterNot(::inLiteral).forEach { match ->
                addStyle(
                    style = SpanStyle(color = colorFunctions, fontWeight = FontWeight.SemiBold),
                    start = match.range.first,
                    end = match.range.last + 1
                )
            }
        }
        return TransformedText(annotatedString, OffsetMapping.Identity)
    }
}

package com.example.aayuide

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Launches MainActivity under Robolectric and reads and drives its Compose semantics tree. */
class Screen {
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    init {
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun root(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private val composeView by lazy { root(activity.window.decorView)!! }

    fun nodes() = all(composeView.semanticsOwner.unmergedRootSemanticsNode)

    private fun SemanticsNode.strings() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts() = nodes().flatMap { it.strings() }

    fun text(prefix: String) = texts().first { it.startsWith(prefix) }

    fun bounds(prefix: String) = nodes().first { node -> node.strings().any { it.startsWith(prefix) } }.boundsInRoot

    fun click(label: String) {
        nodes().first { node ->
            SemanticsActions.OnClick in node.config && node.children.any { child -> child.strings().any { label in it } }
        }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** Drags from [start] by ([dx], [dy]) in [steps] raw touch moves on the compose view. */
    fun drag(start: Offset, dx: Float, dy: Float, steps: Int = 10) {
        val view = composeView as View
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            val event = MotionEvent.obtain(down, down + step * 16L, action, start.x + dx * step / steps, start.y + dy * step / steps, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            idle()
        }
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..steps) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, steps)
    }
}

/*
 * Lists the plot modes, each pairing a label and icon with a formula string.
 */
package com.example.aayuide.ui.main

enum class VisualPlotMode(val label: String, val icon: String, val formula: String) {
    /**
     * SURFACE_3D is the only mode the drag handler rotates.
     */
    SURFACE_3D("3D Surface", "🌐", "z = sin(√(x² + y²) · 0.65 - ωt) · cos(0.28x + 0.45ωt)"),
    OSCILLOSCOPE("Oscilloscope", "⚡", "f(t) = A₁ sin(2πf₁t - φ) + A₂ sin(6πf₁t)"),
    BENCHMARK_BARS("Benchmarks", "📊", "RAM(MB) vs Latency(ms) | AAYU Footprint: 2.4 MB"),
    AI_SCATTER("AI Clusters", "🧠", "P(Y=1|X) = σ(W₂ · ReLU(W₁X + b₁) + b₂) = 99.8%")
}

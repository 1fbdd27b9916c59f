/*
 * Draws one rounded bar that slides and resizes between tab positions as the pager scrolls.
 * onPositionDataProvide stores the tab geometry, onPageScrolled interpolates the bar's edges and
 * rebuilds the gradient, and onDraw paints the stored rectangle. Until positions arrive,
 * onPageScrolled returns early and the rectangle stays empty.
 */
package com.ixririo.yyds.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * The line under a tab strip's titles, following the pager: as wide as the title (mode 0,
 * MODE_MATCH_EDGE) or as its text (mode 1, MODE_WRAP_CONTENT), inset by xOffset on each side,
 * lineHeight tall at the bottom, with corners of roundRadius, filled left to right with the two
 * gradient colours.
 */
class LinePagerIndicatorEx(context: Context) : View(context), IPagerIndicator {
    var mode = MODE_MATCH_EDGE
    var xOffset = 0
    var roundRadius = 0
    /**
     * 3 dp in pixels, truncated to an int.
     */
    var lineHeight = (3 * context.resources.displayMetrics.density).toInt()
    private var startColor = 0
    private var endColor = 0
    /**
     * Supplied by the navigator, one entry per tab with its outer and content edges.
     */
    private var positions: List<PositionData> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = RectF()

    fun setGradientColors(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        // Both indexes are clamped, so on the last tab next equals current and the bar does not
        // move.
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        // Linear interpolation: with current left 0, next left 100 and positionOffset 0.25, the
        // left edge lands at 25.
        val left = left(current) + (left(next) - left(current)) * positionOffset
        val right = right(current) + (right(next) - right(current)) * positionOffset
        line.set(left, (height - lineHeight).toFloat(), right, height.toFloat())
        // LinearGradient coordinates are absolute, so the shader is rebuilt each step; spanning
        // line.left to line.right keeps startColor at the bar's left end wherever it sits.
        paint.shader = LinearGradient(line.left, 0f, line.right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        // Requests onDraw with the new rectangle.
        invalidate()
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(line, roundRadius.toFloat(), roundRadius.toFloat(), paint)
    }

    /**
     * Any mode other than MODE_WRAP_CONTENT uses the tab's full edges; xOffset moves each edge
     * inward.
     */
    private fun left(data: PositionData): Float = (if (mode == MODE_WRAP_CONTENT) data.contentLeft else data.left) + xOffset.toFloat()

    private fun right(data: PositionData): Float = (if (mode == MODE_WRAP_CONTENT) data.contentRight else data.right) - xOffset.toFloat()

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
    }
}

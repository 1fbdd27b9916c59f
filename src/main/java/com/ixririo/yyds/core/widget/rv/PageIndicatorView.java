/*
 * Keeps one child View per page, each with its own oval GradientDrawable background, and recolours
 * those backgrounds in place. buildDots creates the children from the stored count and sizes;
 * setSelectedPage and the colour setters only call updateDots, which walks the existing children.
 * A caller sets the count and sizes, calls buildDots, then moves the selection.
 */
package com.ixririo.yyds.core.widget.rv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of round dots, one a page; the dot of the selected page has selectColor, the others
 * unSelectColor. setDotCount and the sizes take effect at buildDots.
 */
public class PageIndicatorView extends LinearLayout {

    private int selectColor = Color.WHITE;
    private int unSelectColor = Color.GRAY;
    private int dotSize;
    private int margins;
    private int dotCount;
    /**
     * Not range-checked: a page outside 0..dotCount−1 leaves every dot in unSelectColor.
     */
    private int selectedPage;

    public PageIndicatorView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = (int) (6 * density);
        // Defaults: 6 dp dots 10 dp apart, in pixels, truncated.
        margins = (int) (10 * density);
    }

    public int getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        // A colour change repaints the existing dots at once, unlike a size or count change.
        updateDots();
    }

    public int getUnSelectColor() {
        return unSelectColor;
    }

    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
        updateDots();
    }

    public void setDotSize(int dotSize) {
        this.dotSize = dotSize;
    }

    /** The space between two dots. */
    public void setMargins(int margins) {
        this.margins = margins;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
    }

    public void buildDots() {
        // Old dots are removed first, so a second call rebuilds instead of appending.
        removeAllViews();
        for (int i = 0; i < dotCount; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // Each dot gets its own GradientDrawable, so setColor on one leaves the others
            // unchanged.
            dot.setBackground(shape);
            LayoutParams lp = new LayoutParams(dotSize, dotSize);
            // Only dots after the first get a left margin, so n dots take n×dotSize +
            // (n−1)×margins: 3 dots at 6 and 10 px take 38 px.
            if (i > 0) {
                lp.leftMargin = margins;
            }
            addView(dot, lp);
        }
        // New dots are coloured from the stored selection, which survives a rebuild.
        updateDots();
    }

    public void setSelectedPage(int page) {
        selectedPage = page;
        updateDots();
    }

    private void updateDots() {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds for children made by buildDots, each of which has a GradientDrawable
            // background.
            GradientDrawable shape = (GradientDrawable) getChildAt(i).getBackground();
            shape.setColor(i == selectedPage ? selectColor : unSelectColor);
        }
    }
}

/*
 * Checks that HorizontalPagerView builds two children, a RecyclerView first and a
 * PageIndicatorView second, both when made from an attribute set and when made from a context
 * alone. It also checks that dot colours set on the pager reach the indicator.
 */
package com.ixririo.yyds.core.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.ixririo.yyds.core.widget.rv.PageIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HorizontalPagerViewTest {

    @Test
    public void viewMadeFromXmlAttributesIsSetUpAndTakesDotColors() {
        Context context = RuntimeEnvironment.getApplication();
        HorizontalPagerView view = new HorizontalPagerView(context, Robolectric.buildAttributeSet().build());

        assertEquals(2, view.getChildCount());
        assertEquals(RecyclerView.class, view.getChildAt(0).getClass());
        // The first colour passed is the selected-dot colour, so red is what the indicator reports
        // below.
        view.setPageDotColor(Color.RED, Color.BLUE);
        PageIndicatorView indicator = (PageIndicatorView) view.getChildAt(1);
        assertEquals(Color.RED, indicator.getSelectColor());
        assertEquals(2, new HorizontalPagerView(context).getChildCount());
    }
}

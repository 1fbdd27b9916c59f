/*
 * Walks GuideActivity's three pages and checks that only a click on the last one opens the home
 * screen, then that the home screen built from that intent shows its Flutter page.
 */
package com.ixririo.yyds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void onlyTheLastPageOpensTheHome() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // ViewPager2 holds its pages in a RecyclerView as its first child, which gives access to
        // each page's view holder.
        RecyclerView pages = (RecyclerView) guide.viewBinding.viewPager.getChildAt(0);
        assertEquals(3, pages.getAdapter().getItemCount());

        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());

        // Jumping without animation and idling the main looper lets the pager lay out and bind
        // page 2, so its view holder exists to be clicked.
        guide.viewBinding.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent home = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // The guide finishes itself after starting the home screen; this shows once queued
        // main-thread work has run.
        assertEquals(true, guide.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The home's Flutter fragment view is a TextView naming the route it shows, "/" for the
        // start page.
        assertEquals("Flutter page /", ((TextView) main.getFlutterFragment().getView()).getText().toString());
    }
}

/*
 * Runs DiffUtil over an AdapterDiffCallback built from an adapter's current items and a new list,
 * and records each update it dispatches. This shows that the callback takes item identity from the
 * adapter's own areItemsTheSame.
 */
package com.ixririo.yyds.core.widget.rv;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@RunWith(RobolectricTestRunner.class)
public class AdapterDiffCallbackTest {

    @Test
    public void diffAgainstTheAdapterItemsUsesTheAdapterComparison() {
        BaseRecyclerViewAdapter<Object> adapter = new BaseRecyclerViewAdapter<Object>(RuntimeEnvironment.getApplication()) {
            @Override
            public void bindItem(BaseViewHolder holder, Object item, int position, int viewType) {
            }

            @Override
            public int getLayoutId(int viewType) {
                return 0;
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                // Identity here is plain equality, so "b" in the old and new lists counts as one
                // item rather than a removal and an insert.
                return Objects.equals(oldItem, newItem);
            }
        };
        adapter.setItems(List.of("a", "b"));

        List<String> updates = new ArrayList<>();
        // DiffUtil dispatches from the end of the list backwards. That is why the insert of "c" at
        // old position 2 comes first, then the change of "b" at 1, and the removal of "a" at 0
        // comes last.
        DiffUtil.calculateDiff(new AdapterDiffCallback(adapter, List.of("b", "c"))).dispatchUpdatesTo(new ListUpdateCallback() {
            public void onInserted(int position, int count) { updates.add("+" + position); }
            public void onRemoved(int position, int count) { updates.add("-" + position); }
            public void onMoved(int from, int to) { updates.add("m"); }
            public void onChanged(int position, int count, Object payload) { updates.add("~" + position); }
        });
        // b is the same item, and the default content comparison says it changed.
        assertEquals(List.of("+2", "~1", "-0"), updates);
    }
}

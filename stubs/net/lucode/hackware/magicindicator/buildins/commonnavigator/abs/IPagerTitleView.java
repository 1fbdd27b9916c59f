/*
 * Stand-in for MagicIndicator's IPagerTitleView (not served by any registry here): a tab title,
 * a View, told when its tab is selected or deselected and how far the pager has moved away from
 * it (onLeave) or onto it (onEnter) while scrolling.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onDeselected(int index, int totalCount);

    void onSelected(int index, int totalCount);

    /** leavePercent runs from 0 (still on this tab) to 1 (on the next). */
    void onLeave(int index, int totalCount, float leavePercent);

    /** enterPercent runs from 0 (on the previous tab) to 1 (on this one). */
    void onEnter(int index, int totalCount, float enterPercent);
}

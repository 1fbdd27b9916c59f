/*
 * Stand-in for MagicIndicator's IPagerIndicator (not served by any registry here): the line or
 * shape under the titles, a View drawn over the whole navigator. It gets every title's bounds in
 * the navigator's coordinates after each layout, then the pager's events, and draws itself
 * between the bounds of position and position + 1 by positionOffset.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}

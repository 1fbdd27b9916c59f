/*
 * Stand-in for MagicIndicator's PositionData (not served by any registry here): one title's
 * bounds in the navigator's coordinates, and the bounds of its text within them.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentTop;
    public int contentRight;
    public int contentBottom;
}

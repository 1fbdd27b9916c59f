/*
 * Stand-in for SVGAPlayer-Android's protobuf class com.opensource.svgaplayer.proto.ShapeEntity
 * (not served by any registry here): only the enums that app/svga2 switches on, with the
 * constants in the order of the SVGA format's svga.proto.
 */
package com.opensource.svgaplayer.proto;

public final class ShapeEntity {

    private ShapeEntity() {
    }

    public enum ShapeType {
        SHAPE, RECT, ELLIPSE, KEEP
    }

    public static final class ShapeStyle {

        private ShapeStyle() {
        }

        public enum LineCap {
            LineCap_BUTT, LineCap_ROUND, LineCap_SQUARE
        }

        public enum LineJoin {
            LineJoin_MITER, LineJoin_ROUND, LineJoin_BEVEL
        }
    }
}

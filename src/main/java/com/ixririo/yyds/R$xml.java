/*
 * Maps XML resource names to integer identifiers held as compile-time constants.
 */
package com.ixririo.yyds;

/** xml 资源。 */
public final class R$xml {

    /**
     * A private constructor prevents instantiation, so the class only carries static constants.
     */
    private R$xml() {
    }

    /**
     * Values rise by one per field through the last one. Being compile-time constants, they are
     * inlined into callers, which must be recompiled after any change.
     */
    public static final int backup_rules = 0x7f120000;

    public static final int data_extraction_rules = 0x7f120001;

    public static final int file_paths = 0x7f120002;

    public static final int flutter_image_picker_file_paths = 0x7f120003;

    public static final int image_share_filepaths = 0x7f120004;

    public static final int network_security_config = 0x7f120005;

    public static final int standalone_badge = 0x7f120006;

    public static final int standalone_badge_gravity_bottom_end = 0x7f120007;

    public static final int standalone_badge_gravity_bottom_start = 0x7f120008;

    public static final int standalone_badge_gravity_top_start = 0x7f120009;

    public static final int standalone_badge_offset = 0x7f12000a;
}

/*
 * Each getSharedPath call returns the same static Path, so its contents persist between callers.
 */
package app.svga2;

import android.graphics.Path;

import org.jetbrains.annotations.NotNull;

/**
 * 共享的Path
 */
public final class SharedPath {

    @NotNull
    public static final Path sharedPath = new Path();

    @NotNull
    public static final Path getSharedPath() {
        return sharedPath;
    }
}

/*
 * Contract for building optional show and dismiss animators for a floating view from its layout
 * params, window manager and side pattern. Either method may return null.
 */
package app.floatwindow;

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.SidePattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FloatAnimator {
    @Nullable Animator createShowAnimator(@NotNull View view, @NotNull WindowManager.LayoutParams params, @NotNull WindowManager manager, @NotNull SidePattern pattern);
    @Nullable Animator createDismissAnimator(@NotNull View view, @NotNull WindowManager.LayoutParams params, @NotNull WindowManager manager, @NotNull SidePattern pattern);
}

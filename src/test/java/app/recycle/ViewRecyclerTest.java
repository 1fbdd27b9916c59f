/*
 * Builds a three-level view tree in a real activity and checks that recycleIfFinished clears
 * images only once the activity is finishing. The image sits inside a LinearLayout and loses both
 * its drawable and its background. The root FrameLayout keeps its background.
 */
package app.recycle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ViewRecyclerTest {

    @Test
    public void finishingActivityLosesLeafImagesButGroupsKeepTheirBackground() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        FrameLayout group = new FrameLayout(activity);
        group.setBackground(new ColorDrawable(1));
        LinearLayout inner = new LinearLayout(activity);
        ImageView image = new ImageView(activity);
        image.setImageDrawable(new ColorDrawable(2));
        image.setBackground(new ColorDrawable(3));
        inner.addView(image);
        group.addView(inner);
        activity.setContentView(group);

        // The activity is not finishing yet, so this call leaves the tree as it is.
        ViewRecycler.INSTANCE.recycleIfFinished(activity);
        assertNotNull(image.getDrawable());

        activity.finish();
        // finish() marks the activity as finishing, which lets the same call clear the nested
        // image.
        ViewRecycler.INSTANCE.recycleIfFinished(activity);
        assertNull(image.getDrawable());
        assertNull(image.getBackground());
        assertNotNull(group.getBackground());
    }
}

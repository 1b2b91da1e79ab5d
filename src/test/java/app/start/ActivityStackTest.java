package app.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Stack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    public static class EditScreen extends Activity {
    }

    public static class SaveScreen extends Activity {
    }

    @After
    public void clear() {
        ActivityStack.activityStack = null;
    }

    @Test
    public void finishActivityClosesOnlyTheScreensOfThatClass() {
        Activity edit1 = Robolectric.buildActivity(EditScreen.class).setup().get();
        Activity edit2 = Robolectric.buildActivity(EditScreen.class).setup().get();
        Activity save = Robolectric.buildActivity(SaveScreen.class).setup().get();
        ActivityStack.activityStack = new Stack<>();
        ActivityStack.activityStack.add(edit1);
        ActivityStack.activityStack.add(save);
        ActivityStack.activityStack.add(edit2);

        ActivityStack.getInstance().finishActivity(EditScreen.class);

        assertTrue(edit1.isFinishing());
        assertTrue(edit2.isFinishing());
        assertFalse(save.isFinishing());
    }
}

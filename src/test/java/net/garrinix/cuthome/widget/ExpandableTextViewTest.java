package net.garrinix.cuthome.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpandableTextViewTest {

    private static String longText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            sb.append("message text ");
        }
        return sb.toString();
    }

    @Test
    public void longTextShrinksAndATapExpandsItAndTellsTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandableTextView view = new ExpandableTextView(activity);
        final int[] expanded = {0};
        view.setExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView v) {
                expanded[0]++;
            }

            @Override
            public void onShrink(ExpandableTextView v) {
            }
        });
        view.textWidth = 300;
        view.expandState = ExpandableTextView.STATE_SHRINK;
        view.setText(longText());
        assertTrue(view.getText().toString().endsWith(ExpandableTextView.EXPAND_TEXT));

        view.performClick();

        assertEquals(1, expanded[0]);
        assertEquals(ExpandableTextView.STATE_EXPAND, view.getExpandState());
        assertEquals(longText() + ExpandableTextView.SHRINK_TEXT, view.getText().toString());
    }

    @Test
    public void aRowBoundExpandedShowsAllOfItsText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandableTextView view = new ExpandableTextView(activity);
        view.textWidth = 300;
        view.expandState = ExpandableTextView.STATE_EXPAND;
        view.setText(longText());
        assertEquals(longText() + ExpandableTextView.SHRINK_TEXT, view.getText().toString());
    }
}

/*
 * Robolectric builds Main3Activity through resume and checks that the first child of its content
 * view is a LinearLayout, which shows its layout was inflated.
 */
package com.quavinex.app.pocketpuns;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main3ActivityTest
{
    @Test
    public void opensWithItsLayout()
    {
        Main3Activity activity = Robolectric.buildActivity(Main3Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        assertTrue(content.getChildAt(0) instanceof LinearLayout);
    }
}

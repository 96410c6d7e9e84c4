package com.quavinex.app.pocketpuns;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest
{
    private Main2Activity activity;

    @Before
    public void addSound()
    {
        Start.addSoundInfo();
    }

    private void launch()
    {
        activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    private String text(int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id)
    {
        return activity.findViewById(id).getVisibility();
    }

    private String[] array(int id)
    {
        return activity.getResources().getStringArray(id);
    }

    private String saved()
    {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("progress_save", null);
    }

    @Test
    public void startShowsTheFirstJokeWithItsPunchlineHidden()
    {
        launch();

        assertEquals("All Jokes", activity.getSupportActionBar().getTitle());
        assertEquals(array(R.array.puns_array)[0], text(R.id.tPun));
        assertEquals(array(R.array.punchlines_array)[0], text(R.id.tPunchline));
        assertEquals(Color.TRANSPARENT, ((TextView) activity.findViewById(R.id.tPunchline)).getCurrentTextColor());
        assertEquals(View.GONE, visibility(R.id.prevBtn));
        assertEquals(View.VISIBLE, visibility(R.id.nextBtn));
        assertEquals(View.VISIBLE, visibility(R.id.tapBtn));
        assertEquals(View.INVISIBLE, visibility(R.id.mCategory));
        assertEquals(0, ((ProgressBar) activity.findViewById(R.id.progressPun)).getProgress());
        assertEquals("0", saved());
    }
}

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

    private void choose(int tag, String title, int puns, int punchlines)
    {
        activity.findViewById(tag).performClick();

        assertEquals(title, activity.getSupportActionBar().getTitle());
        assertEquals(array(puns)[0], text(R.id.tPun));
        assertEquals(array(punchlines)[0], text(R.id.tPunchline));
        assertEquals(View.GONE, visibility(R.id.prevBtn));
        assertEquals(1, ((ProgressBar) activity.findViewById(R.id.progressPun)).getProgress());
    }

    @Test
    public void eachTagShowsItsOwnCategoryAndKeepsTheCount()
    {
        launch();
        activity.findViewById(R.id.nextBtn).performClick();

        choose(R.id.blondeText, "Blonde Jokes", R.array.blonde_puns, R.array.blonde_punchline);
        choose(R.id.beautyText, "Beauty Jokes", R.array.beauty_puns, R.array.beauty_punchline);
        choose(R.id.smartText, "Smart Jokes", R.array.smart_puns, R.array.smart_punchline);
        choose(R.id.mathText, "Math Jokes", R.array.math_puns, R.array.math_punchline);
        choose(R.id.allText, "All Jokes", R.array.puns_array, R.array.punchlines_array);
    }
}

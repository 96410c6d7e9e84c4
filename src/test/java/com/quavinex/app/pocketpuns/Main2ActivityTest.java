/*
 * Robolectric tests drive Main2Activity through its views, touch events, menu and back key, then
 * check joke text, button visibility, the progress bar and the saved count. Each test builds the
 * activity, mostly with launch(), and helpers read views by id. Ad loading and SDK readiness are
 * posted to the main looper, so tests that depend on them call idle() to run those tasks.
 * offline() must run before any load it should fail. The @Before step registers the sound's media
 * info so MediaPlayer.create works, and captures each created player.
 */
package com.quavinex.app.pocketpuns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest
{
    private Main2Activity activity;
    private MediaPlayer sound;

    @Before
    public void addSound()
    {
        Start.addSoundInfo();
        // Captures each MediaPlayer created, so the tap test can check that the sound is playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sound = player);
    }

    private void launch()
    {
        // setup() runs create, start, resume and visible, so the activity is on screen before any
        // click.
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
        // The count is stored as a String under progress_save, so tests compare it with "0", "1"
        // and so on.
        return Main2Activity.getPref("progress_save", RuntimeEnvironment.getApplication());
    }

    private int progress()
    {
        return ((ProgressBar) activity.findViewById(R.id.progressPun)).getProgress();
    }

    private int punchlineColour()
    {
        return ((TextView) activity.findViewById(R.id.tPunchline)).getCurrentTextColor();
    }

    private void click(int id, int times)
    {
        for (int i = 0; i < times; i++)
        {
            activity.findViewById(id).performClick();
        }
    }

    private static MotionEvent event(int action, long time, float x, float y)
    {
        // Down time and meta state are 0, and only the event time changes between the steps of a
        // gesture.
        return MotionEvent.obtain(0, time, action, x, y, 0);
    }

    /** A finger put down on the window, moved and lifted 100 ms later. */
    private void touch(float x1, float y1, float x2, float y2)
    {
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, now, x1, y1));
        // One move at the midpoint comes between down and up; equal start and end points give a
        // plain tap, as in the tap-button test.
        window.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, now + 50, (x1 + x2) / 2, (y1 + y2) / 2));
        window.dispatchTouchEvent(event(MotionEvent.ACTION_UP, now + 100, x2, y2));
    }

    private void fling(float dx, float dy, float velocityX, float velocityY)
    {
        // Calls onFling directly, from (300, 400) to dx, dy away, without going through the
        // window's touch path.
        activity.onFling(event(MotionEvent.ACTION_DOWN, 0, 300, 400), event(MotionEvent.ACTION_UP, 0, 300 + dx, 400 + dy), velocityX, velocityY);
    }

    private void offline()
    {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, each ad load run later reports ERROR_CODE_NETWORK_ERROR instead
        // of loading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private void idle()
    {
        // Runs the tasks posted to the main looper: SDK readiness, ad loads and the ad's open and
        // close callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertGate(boolean up)
    {
        // Up means the plain punchline is gone and tPunchline2 is shown in its place.
        assertEquals(up ? View.GONE : View.VISIBLE, visibility(R.id.tPunchline));
        assertEquals(up ? View.VISIBLE : View.GONE, visibility(R.id.tPunchline2));
    }

    @Test
    public void startShowsTheFirstJokeWithItsPunchlineHidden()
    {
        launch();

        assertEquals("All Jokes", activity.getSupportActionBar().getTitle());
        assertEquals(array(R.array.puns_array)[0], text(R.id.tPun));
        assertEquals(array(R.array.punchlines_array)[0], text(R.id.tPunchline));
        // The punchline is in place but transparent, so it stays hidden until it is tapped.
        assertEquals(Color.TRANSPARENT, punchlineColour());
        assertEquals(View.GONE, visibility(R.id.prevBtn));
        assertEquals(View.VISIBLE, visibility(R.id.nextBtn));
        assertEquals(View.VISIBLE, visibility(R.id.tapBtn));
        assertEquals(View.INVISIBLE, visibility(R.id.mCategory));
        assertEquals(0, progress());
        assertEquals("0", saved());
    }

    private void choose(int tag, String title, int puns, int punchlines)
    {
        click(tag, 1);

        assertEquals(title, activity.getSupportActionBar().getTitle());
        assertEquals(array(puns)[0], text(R.id.tPun));
        assertEquals(array(punchlines)[0], text(R.id.tPunchline));
        assertEquals(View.GONE, visibility(R.id.prevBtn));
        // Progress stays at the 1 from the earlier next press, so choosing a tag does not add to
        // the count.
        assertEquals(1, progress());
    }

    @Test
    public void eachTagShowsItsOwnCategoryAndKeepsTheCount()
    {
        launch();
        click(R.id.nextBtn, 1);

        choose(R.id.blondeText, "Blonde Jokes", R.array.blonde_puns, R.array.blonde_punchline);
        choose(R.id.beautyText, "Beauty Jokes", R.array.beauty_puns, R.array.beauty_punchline);
        choose(R.id.smartText, "Smart Jokes", R.array.smart_puns, R.array.smart_punchline);
        choose(R.id.mathText, "Math Jokes", R.array.math_puns, R.array.math_punchline);
        choose(R.id.allText, "All Jokes", R.array.puns_array, R.array.punchlines_array);
    }

    @Test
    public void nextAndPreviousStepTogetherAndStopAtTheEnds()
    {
        launch();
        // A still touch in the middle of the screen; the count afterwards is 1, so it comes from
        // the next press alone.
        touch(160, 400, 160, 400);
        click(R.id.nextBtn, 1);

        assertEquals(array(R.array.puns_array)[1], text(R.id.tPun));
        assertEquals(array(R.array.punchlines_array)[1], text(R.id.tPunchline));
        assertEquals(Color.TRANSPARENT, punchlineColour());
        assertEquals(View.VISIBLE, visibility(R.id.prevBtn));
        assertEquals(1, progress());
        assertEquals("1", saved());

        // Two presses from the second joke take the count to 2, not 3, so the press already at the
        // first joke adds nothing.
        click(R.id.prevBtn, 2);
        assertEquals(array(R.array.puns_array)[0], text(R.id.tPun));
        assertEquals(View.GONE, visibility(R.id.prevBtn));
        assertEquals("2", saved());

        click(R.id.ageText, 1);
        click(R.id.nextBtn, 3);
        assertEquals(array(R.array.age_puns)[2], text(R.id.tPun));
        assertEquals(array(R.array.age_punchline)[2], text(R.id.tPunchline));
        assertEquals(View.GONE, visibility(R.id.nextBtn));
        assertEquals(View.VISIBLE, visibility(R.id.prevBtn));
        // Three presses through the age jokes end on index 2 with next hidden; progress is 4, not
        // 5, so the press at the end is not counted.
        assertEquals(4, progress());
    }

    @Test
    public void swipesStepAndToggleTheBarPastTheThresholds()
    {
        launch();
        // A 200 px leftward drag with little vertical change steps forward, and the rightward one
        // steps back, giving progress 2.
        touch(300, 250, 100, 260);
        assertEquals(array(R.array.puns_array)[1], text(R.id.tPun));
        touch(100, 250, 300, 260);
        assertEquals(array(R.array.puns_array)[0], text(R.id.tPun));
        // A 250 px downward drag shows the category bar, and the upward drag hides it again.
        touch(160, 200, 170, 450);
        assertEquals(View.VISIBLE, visibility(R.id.mCategory));
        touch(160, 450, 170, 200);
        assertEquals(View.INVISIBLE, visibility(R.id.mCategory));

        // Each fling falls short, either 100 px at speed 1000 or 200 px at speed 100, both
        // horizontally and vertically, so joke, bar and count stay unchanged.
        fling(-100, 0, -1000, 0);
        fling(-200, 0, -100, 0);
        fling(0, 100, 0, 1000);
        fling(0, 200, 0, 100);
        assertEquals(array(R.array.puns_array)[0], text(R.id.tPun));
        assertEquals(View.INVISIBLE, visibility(R.id.mCategory));
        assertEquals(2, progress());
    }

    @Test
    public void tappingTheTapButtonRevealsThePunchlineWithTheSound()
    {
        launch();
        int[] at = new int[2];
        // The tap lands 10 px inside the tap button's position in the window, so it reaches the
        // button through the window's touch path.
        activity.findViewById(R.id.tapBtn).getLocationInWindow(at);
        touch(at[0] + 10, at[1] + 10, at[0] + 10, at[1] + 10);

        // The tap turns the punchline to the Dark colour and starts the captured player.
        assertEquals(activity.getResources().getColor(R.color.Dark), punchlineColour());
        assertTrue(sound.isPlaying());
    }

    @Test
    public void categoriesItemShowsAndHidesTheBar()
    {
        launch();
        // The same menu item toggles the bar: the first click shows it and the second hides it.
        shadowOf(activity).clickMenuItem(R.id.category_item);
        assertEquals(View.VISIBLE, visibility(R.id.mCategory));
        shadowOf(activity).clickMenuItem(R.id.category_item);
        assertEquals(View.INVISIBLE, visibility(R.id.mCategory));
    }

    @Test
    public void loadedAdAtTheGateRevealsResetsAndWarnsOnceWhenTheNextLoadFails()
    {
        launch();
        // Ten next presses keep the gate down, and the eleventh raises it.
        click(R.id.nextBtn, 10);
        assertGate(false);
        click(R.id.nextBtn, 1);
        assertGate(true);

        // The ad loaded during setup while online; going offline now makes the load that follows
        // the reveal fail.
        offline();
        click(R.id.tPunchline2, 1);
        // Running the looper plays the ad's open and close callbacks and the failed reload; the
        // test expects the reveal, a count reset to 0 and exactly one network toast.
        idle();

        assertGate(false);
        assertEquals(activity.getResources().getColor(R.color.Dark), punchlineColour());
        assertEquals(0, progress());
        assertEquals("0", saved());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Please check your network connection and try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gateWithNoAdWarnsAndRevealsOnceTheNextAdIsLoading()
    {
        // Going offline before launch makes the ad load started during setup fail, so no ad is
        // loaded at the gate.
        offline();
        launch();
        click(R.id.nextBtn, 11);

        // With no ad loaded, the first press only warns, and the gate stays up.
        click(R.id.tPunchline2, 1);
        assertEquals("Oops, it is taking longer than expected. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertGate(true);

        // No idle() has run, so a load started since then is still in flight and isLoading() is
        // true; this press reveals the punchline and resets progress.
        click(R.id.tPunchline2, 1);
        assertGate(false);
        assertEquals(0, progress());
    }

    @Test
    public void savedCountShowsOnTheBarAndPutsTheGateUpOnceTheSdkIsReady()
    {
        // A count of 11 is stored before the activity is created, so the bar shows it at once.
        Main2Activity.setPref("progress_save", "11", RuntimeEnvironment.getApplication());
        // Only create() runs, so posted looper tasks wait, and the gate stays down until idle()
        // delivers the SDK's readiness callback.
        activity = Robolectric.buildActivity(Main2Activity.class).create().get();

        assertEquals(11, progress());
        assertGate(false);
        idle();
        assertGate(true);
    }

    @Test
    public void backSaysThanksAndCloses()
    {
        launch();
        // onBackPressed is called directly, not through a key event.
        activity.onBackPressed();

        assertEquals("Thanks for Laughing with PocketPuns!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}

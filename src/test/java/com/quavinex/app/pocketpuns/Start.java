package com.quavinex.app.pocketpuns;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start command (see README.md): launches the app's MAIN/LAUNCHER activity under Robolectric
 * and prints what the screen shows. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    /** Robolectric's MediaPlayer needs the sound's media info, or MediaPlayer.create returns null. */
    static void addSoundInfo()
    {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.quavinex.app.pocketpuns/" + R.raw.select), new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void start() throws Exception
    {
        addSoundInfo();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.quavinex.app.pocketpuns");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        TextView punchline = activity.findViewById(R.id.tPunchline);
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        System.out.println("Setup: " + ((TextView) activity.findViewById(R.id.tPun)).getText());
        System.out.println("Punchline hidden: " + (punchline.getCurrentTextColor() == activity.getResources().getColor(R.color.Clear)));
    }
}

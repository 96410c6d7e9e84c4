/*
 * Shows the activity_main3 layout and has no logic of its own: onCreate only sets up the activity
 * and inflates the view.
 */
package com.quavinex.app.pocketpuns;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Main3Activity extends AppCompatActivity
{
    private TextView allButton;
    private TextView ageButton;
    private TextView alcoholButton;
    private TextView beautyButton;
    private TextView blondeButton;
    private TextView christianButton;
    private TextView chatButton;
    private TextView deathButton;
    private TextView dirtyButton;
    private TextView fatButton;
    private TextView fightingButton;
    private TextView loveButton;
    private TextView smartButton;
    private TextView mathButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The superclass must run first so AppCompat can set up the window before setContentView
        // inflates the layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
    }
}

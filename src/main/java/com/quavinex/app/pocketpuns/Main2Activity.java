/*
 * Shows a joke setup and its punchline, taken from a pair of string-array resources, and lets the
 * user step through them with buttons or horizontal swipes, reveal the punchline with a tap, and
 * switch categories from a tag bar. A move counter, progressNum, goes up by one on each step. It
 * is saved as a string under "progress_save" in the default shared preferences and drives the
 * progress bar. Once the counter reaches 11, AdSetup hides the punchline behind a second text
 * view, and clicking that view leads to an interstitial ad. PlayAd then brings the punchline back,
 * sets the counter to 0 and loads the next ad. punNum indexes both arrays at once, so they must
 * always be swapped together.
 */
package com.quavinex.app.pocketpuns;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The activity is its own gesture listener; only single taps and flings do any work, and the other
 * callbacks are empty or return fixed values.
 */
public class Main2Activity extends AppCompatActivity implements GestureDetector.OnGestureListener {

    //Declare attribute variables
    private String [] punArray;
    /**
     * Parallel to punArray: the punchline for punArray[i] is punchlineArray[i], so it must be at
     * least as long as punArray.
     */
    private String [] punchlineArray;
    private ProgressBar mProgress;
    private FloatingActionButton nextButton;
    private FloatingActionButton prevButton;
    private TextView punText;
    private TextView punchlineText;
    /**
     * Second punchline view that replaces punchlineText once the counter reaches the threshold;
     * clicking it runs the ad flow in AdSetup.
     */
    private TextView adText;
    private RelativeLayout mainPage;

    //Declare insterstitial ad
    private InterstitialAd mInterstitialAd;

    //Declare category variables
    private TextView[] categoryBtn;
    /**
     * Category bar; the menu item, vertical swipes and Setup change its visibility.
     */
    private HorizontalScrollView tagLayout;

    //Declare general variables
    private GestureDetector gestureDetector;
    /**
     * Index into the current category's arrays, from 0 to length - 1. It is reset to 0 when a
     * category is chosen and is not saved, so every launch starts at the first joke.
     */
    private int punNum;
    /**
     * Either 0 or 1; it limits the ad-failure toast to one showing until onAdLoaded sets it back
     * to 0.
     */
    private int promptNum;
    /**
     * Moves since the last ad, saved to preferences after every change; PlayAd sets it to 0, and
     * leaving the app through an ad sets it to 5.
     */
    private int progressNum;
    /**
     * Plays the click sound when a punchline is revealed; it is released in onDestroy.
     */
    private MediaPlayer selectPlayer;
    private Button mReveal;

    //Declare Toolbar
    private Toolbar mTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        //Set sharedPreference variable to store the preference
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        //Instantiate InterstitialAd
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        // Loading starts here so that the click handler in AdSetup can find an ad already loaded;
        // PlayAd requests a new one after each use.
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        //Initialize ads on device
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
                // Checks the counter once the SDK reports ready, so a saved count of 11 or more
                // brings up the ad prompt without another move.
                AdSetup();
            }
        });

        //Reference to progress bar
        mProgress = findViewById(R.id.progressPun);

        //Instantiating the Toolbar
        mTool = findViewById(R.id.mToolbar);
        // Must come before getSupportActionBar(), which returns the action bar installed here.
        setSupportActionBar(mTool);
        //Setting title
        getSupportActionBar().setTitle("All Jokes");

        //Instantiating gestureDetector
        gestureDetector = new GestureDetector(this);

        //Instantiating the mediaPlayer
        selectPlayer = MediaPlayer.create(this, R.raw.select);

        //Reference to the attributes in layout
        punText = findViewById(R.id.tPun);
        punchlineText = findViewById(R.id.tPunchline);
        adText = findViewById(R.id.tPunchline2);
        mReveal = findViewById(R.id.tapBtn);
        nextButton = findViewById(R.id.nextBtn);
        prevButton = findViewById(R.id.prevBtn);
        mainPage = findViewById(R.id.mainPage);

        //Reference to the category menu in layout
        tagLayout = findViewById(R.id.mCategory);

        //Reference to the category buttons in layout
        categoryBtn = new TextView[20];
        categoryBtn[0] = findViewById(R.id.allText);
        categoryBtn[1] = findViewById(R.id.ageText);
        categoryBtn[2] = findViewById(R.id.drinkText);
        categoryBtn[3] = findViewById(R.id.beautyText);
        categoryBtn[4] = findViewById(R.id.blondeText);
        categoryBtn[5] = findViewById(R.id.faithText);
        categoryBtn[6] = findViewById(R.id.chatText);
        categoryBtn[7] = findViewById(R.id.deathText);
        categoryBtn[8] = findViewById(R.id.dirtyText);
        categoryBtn[9] = findViewById(R.id.fatText);
        categoryBtn[10] = findViewById(R.id.fightingText);
        categoryBtn[11] = findViewById(R.id.loveText);
        categoryBtn[12] = findViewById(R.id.mathText);
        categoryBtn[13] = findViewById(R.id.smartText);

        //Get the current progress status
        if (sharedPreferences.contains("progress_save"))
        {
            //Retrieve value of progressNum from sharedPreference
            String progress_save = getPref("progress_save", getApplicationContext());
            // The value was written by setPref with Integer.toString, so it parses back to the
            // saved count.
            progressNum = Integer.valueOf(progress_save);

            //Hide punchline2
            adText.setVisibility(View.GONE);
            //Show punchline
            punchlineText.setVisibility(View.VISIBLE);

            // The restored count is shown, but the punchline view is made visible first; AdSetup
            // swaps it back out if the count is 11 or more.
            mProgress.setProgress(progressNum);
            Setup();
        }
        else
        {
            // First run: progressNum still has its default of 0, so "0" is stored and the bar
            // starts empty.
            punNum = 0;
            //Set as default when shared preference is null
            setPref("progress_save", Integer.toString(progressNum), getApplicationContext());

            mProgress.setProgress(progressNum);
            Setup();
        }

        // Listeners are attached only after Setup has loaded the arrays and texts they depend on.
        TagSelect();
        Navigation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        //Inflate the menu, this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);

        return true;
    }

    //Function to control the back button clicks
    @Override
    public void onBackPressed()
    {
        Toast.makeText(this, "Thanks for Laughing with PocketPuns!", Toast.LENGTH_LONG).show();
        super.onBackPressed();
    }

    //Release the click sound's player with the screen
    @Override
    protected void onDestroy()
    {
        selectPlayer.release();
        super.onDestroy();
    }

    //Function to react to menu item clicks
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The result of the superclass call is ignored; this method always reports the item as
        // handled.
        super.onOptionsItemSelected(item);

        //Toggle the category menu
        if (item.getItemId() == R.id.category_item)
        {
            // isShown() is also false when an ancestor is hidden, in which case the bar is set to
            // VISIBLE.
            if (tagLayout.isShown())
            {
                tagLayout.setVisibility(View.INVISIBLE);
            }
            else
            {
                tagLayout.setVisibility(View.VISIBLE);
            }
        }

        return true;
    }

    //Core setup function
    @SuppressLint("RestrictedApi")
    private void Setup()
    {
        // Loads the "All Jokes" arrays, which is why onCreate sets the toolbar title to match.
        punArray = getResources().getStringArray(R.array.puns_array);
        punchlineArray = getResources().getStringArray(R.array.punchlines_array);

        punText.setText(punArray[punNum]);
        punchlineText.setText(punchlineArray[punNum]);
        // The punchline keeps its place on screen but is drawn in the Clear colour until
        // RevealPunchline switches it to Dark.
        punchlineText.setTextColor(getResources().getColor(R.color.Clear));

        // Setup always runs with punNum at 0, so there is nothing earlier to go back to.
        prevButton.setVisibility(View.GONE);

        mReveal.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);

        tagLayout.setVisibility(View.INVISIBLE);
    }

    private void AdSetup()
    {
        // Runs after every move and once after SDK start-up, so any count from 11 up triggers it.
        // For example, 10 moves from 0 followed by one more gives 11, which hides the punchline
        // and attaches a fresh click listener.
        if (progressNum >= 11)
        {
            punchlineText.setVisibility(View.GONE);
            adText.setVisibility(View.VISIBLE);

            //Click listener for punchline2
            adText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Check if the ad is loaded
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded())
                    {
                        // The listener below is attached after show(), so its callbacks handle the
                        // ad that is now showing and the loads that follow.
                        mInterstitialAd.show();

                        //Listener for what happens during the ad
                        mInterstitialAd.setAdListener(new AdListener(){

                            //Action for ad Loaded
                            @Override
                            public void onAdLoaded()
                            {
                                // A successful load re-arms the one-time failure toast.
                                promptNum = 0;
                            }

                            //Action for ad failing to Load
                            @Override
                            public void onAdFailedToLoad(int errorCode)
                            {
                                // Only network and internal error codes produce a toast; any other
                                // failure is silent.
                                if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR && promptNum == 0)
                                {
                                    Toast.makeText(Main2Activity.this, "Please check your network connection and try again", Toast.LENGTH_LONG).show();
                                    promptNum = 1;
                                }

                                if (errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR && promptNum == 0)
                                {
                                    Toast.makeText(Main2Activity.this, "Oops, this is embarrassing! An unexpected error occurred.", Toast.LENGTH_LONG).show();
                                    promptNum = 1;
                                }
                            }

                            //Action for ad Open
                            @Override
                            public void onAdOpened()
                            {
                                //Calls PlayAd function
                                PlayAd();
                            }

                            //Action for ad Click
                            @Override
                            public void onAdClicked() {
                                //Calls the PlayAd function
                                PlayAd();
                            }

                            //Action for ad User Left the App
                            @Override
                            public void onAdLeftApplication() {
                                // Setting 5 instead of 0 means the prompt returns after 6 more
                                // moves (5 to 11). PlayAd may still run from the other callbacks
                                // and set the count to 0.
                                progressNum = 5;
                                mProgress.setProgress(progressNum);

                                //Store new value of progress num into shared pref
                                setPref("progress_save", Integer.toString(progressNum), getApplicationContext());
                            }

                            //Action for ad closing
                            @Override
                            public void onAdClosed() {
                                //Call PlayAd function
                                PlayAd();
                            }

                        });
                    }
                    else
                    {
                        // While an ad is still loading, the punchline is revealed without one;
                        // PlayAd also resets the counter and calls loadAd again.
                        if (mInterstitialAd.isLoading())
                        {
                            //Function to trigger punchline text view
                            PlayAd();
                        }
                        else
                        {
                            // The ad is neither loaded nor loading, so the punchline stays behind
                            // adText and a new load is requested for the next click.
                            Toast.makeText(Main2Activity.this, "Oops, it is taking longer than expected. Please try again later.", Toast.LENGTH_LONG).show();
                            //Maneuver to reload the ad
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    }
                }
            });
        }
    }

    /**
     * Swaps the views back, sets the counter to 0, reveals and sounds the punchline, saves the
     * count, and asks for the next interstitial.
     */
    private void PlayAd()
    {
        //Show punchline
        punchlineText.setVisibility(View.VISIBLE);
        //Hide punchline2
        adText.setVisibility(View.GONE);

        //Set new value of progress num and updates progressbar
        progressNum = 0;
        mProgress.setProgress(progressNum);

        RevealPunchline();

        //Store new value of progress num into shared pref
        setPref("progress_save", Integer.toString(progressNum), getApplicationContext());

        //Previous ad loaded, so a new one is loaded
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void TagSelect()
    {
        // Each category listener follows the same steps: set the toolbar title, load that
        // category's pair of arrays, then call ResetTag to show entry 0.
        categoryBtn[0].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //Change title in toolbar to category selected
                getSupportActionBar().setTitle("All Jokes");

                punArray = getResources().getStringArray(R.array.puns_array);
                punchlineArray = getResources().getStringArray(R.array.punchlines_array);

                //Resets essential variables and views to default settings when a new tag is selected
                ResetTag();
            }

        });

        // Index 1 is the age category; the array names follow the same pun/punchline pairing as
        // every other button.
        categoryBtn[1].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //Change title in toolbar to category selected
                getSupportActionBar().setTitle("Age Jokes");

                punArray = getResources().getStringArray(R.array.age_puns);
                punchlineArray = getResources().getStringArray(R.array.age_punchline);

                ResetTag();
            }

        });

        categoryBtn[2].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //Change title in toolbar to category selected
                getSupportActionBar().setTitle("Drink Jokes");

                // The "Drink" title loads the alcohol arrays.
                punArray = getResources().getStringArray(R.array.alcohol_puns);
                punchlineArray = getResources().getStringArray(R.array.alcohol_punchline);

                ResetTag();
            }

        });

        categoryBtn[3].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //Change title in toolbar to category selected
                getSupportActionBar().setTitle("Beauty Jokes");

                punArray = getResources().getStringArray(R.array.beauty_puns);
                punchlineArray = getResources().getStringArray(R.array.beauty_punchline);

                ResetTag();
            }

        });

        categoryBtn[4].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                //Change title in toolbar to category selected
                getSupportActionBar().setTitle("Blonde Jokes");

                punArray = getResources().getStringArray(R.array.blonde_puns);
                punchlineArray = getResources().getStringArray(R.array.blonde_punchline);

                ResetTag();
            }

        });

        categoryBtn[5].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                //Change title in toolbar to category selected
                getSupportActionBar().setTitle("Faith Jokes");

                // The "Faith" title loads the christian arrays.
                punArray = getResources().getStringArray(R.array.christian_puns);
                punchlineArray = getResources().getStringArray(R.array.christian_punchline);

                ResetTag();
            }

        });

        categoryBtn[6].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                //Change title in toolbar to category selected
                getSupportActionBar().setTitle("Chat Jokes");

                punArray = getResources().getStringArray(R.array.chat_puns);
                punchlineArray = getResources().getStringArray(R.array.chat_punchline);

                ResetTag();
            }

        });

        categoryBtn[7].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                //Change title in toolbar to category selected
                getSupportActionBar().setTitle("Death Jokes");

                punArray = getResources().getStringArray(R.array.death_puns);
                punchlineArray = getResources().getStringArray(R.array.death_punchline);

                ResetTag();
            }

        });

        categoryBtn[8].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                //Change title in toolbar to category selected
                getSupportActionBar().setTitle("Dirty Jokes");

                punArray = getResources().getStringArray(R.array.dirty_puns);
                punchlineArray = getResources().getStringArray(R.array.dirty_punchline);

                ResetTag();
            }

        });

        categoryBtn[9].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                //Change title in toolbar to category selected
                getSupportActionBar().setTitle("Fat Jokes");

                punArray = getResources().getStringArray(R.array.fat_puns);
                punchlineArray = getResources().getStringArray(R.array.fat_punchline);

                ResetTag();
            }

        });

        categoryBtn[10].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                //Change title in toolbar to category selected
                getSupportActionBar().setTitle("Fighting Jokes");

                punArray = getResources().getStringArray(R.array.fighting_puns);
                punchlineArray = getResources().getStringArray(R.array.fighting_punchline);

                ResetTag();
            }

        });

        categoryBtn[11].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                //Change title in toolbar to category selected
                getSupportActionBar().setTitle("Love Jokes");

                punArray = getResources().getStringArray(R.array.love_puns);
                punchlineArray = getResources().getStringArray(R.array.love_punchline);

                ResetTag();
            }

        });

        categoryBtn[12].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                //Change title in toolbar to category selected
                getSupportActionBar().setTitle("Math Jokes");

                punArray = getResources().getStringArray(R.array.math_puns);
                punchlineArray = getResources().getStringArray(R.array.math_punchline);

                ResetTag();
            }

        });

        categoryBtn[13].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                //Change title in toolbar to category selected
                getSupportActionBar().setTitle("Smart Jokes");

                punArray = getResources().getStringArray(R.array.smart_puns);
                punchlineArray = getResources().getStringArray(R.array.smart_punchline);

                ResetTag();
            }

        });

    }

    //Function to reset essential variables and views when a new category is selected
    @SuppressLint("RestrictedApi")
    private void ResetTag()
    {
        // Returns to the first entry of the newly loaded arrays; the counter, the progress bar and
        // the adText swap are left unchanged.
        punNum = 0;

        punText.setText(punArray[punNum]);
        punchlineText.setText(punchlineArray[punNum]);

        prevButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.VISIBLE);
        // The new punchline starts hidden, as in Setup.
        punchlineText.setTextColor(getResources().getColor(R.color.Clear));
    }

    private void LeftSetup()
    {
        // Backward moves count toward the ad threshold just as forward ones do; going from 10 to
        // 11 here makes the next AdSetup call hide the punchline.
        progressNum++;

        //Store new value of progress num into shared pref
        setPref("progress_save", Integer.toString(progressNum), getApplicationContext());

        // Expects punNum to have been moved already by DisplayLeft.
        punText.setText(punArray[punNum]);
        punchlineText.setText(punchlineArray[punNum]);

        mProgress.setProgress(progressNum);
        punchlineText.setTextColor(getResources().getColor(R.color.Clear));
    }

    private void RightSetup()
    {
        // Same steps as LeftSetup; DisplayRight has already advanced punNum.
        progressNum++;

        //Store new value of progress num into shared pref
        setPref("progress_save", Integer.toString(progressNum), getApplicationContext());

        punText.setText(punArray[punNum]);
        punchlineText.setText(punchlineArray[punNum]);

        mProgress.setProgress(progressNum);
        punchlineText.setTextColor(getResources().getColor(R.color.Clear));
    }

    private void RevealPunchline()
    {
        // Revealing only changes the text colour, so tapping again just replays the sound.
        punchlineText.setTextColor(getResources().getColor(R.color.Dark));

        // Rewinds to the start of the clip so each tap plays it from the beginning, even if it is
        // still playing.
        selectPlayer.seekTo(1);
        selectPlayer.start();
    }

    private void Navigation()
    {
        mainPage.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Sends every touch on the main page to the detector, which calls back
                // onSingleTapUp and onFling.
                return gestureDetector.onTouchEvent(event);
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DisplayLeft();
            }

        });

        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DisplayRight();
            }

        });

    }

    @SuppressLint("RestrictedApi")
    private void DisplayLeft()
    {
        // Does nothing at the first entry. Stepping from 1 lands on entry 0, so the back button is
        // hidden; from higher indexes both buttons are shown.
        if (this.punNum > 0)
        {
            if (this.punNum == 1)
            {
                this.punNum--;

                this.prevButton.setVisibility(View.GONE);

                LeftSetup();
                // Re-checks the ad threshold using the count LeftSetup just raised.
                AdSetup();
            }
            else
            {
                this.punNum--;

                this.prevButton.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);

                LeftSetup();
                AdSetup();
            }
        }

    }

    @SuppressLint("RestrictedApi")
    private void DisplayRight()
    {
        // Does nothing at the last entry. With 10 entries, punNum 8 equals 10 - 2, so the move
        // lands on index 9, the last one, and the next button is hidden.
        if (this.punNum < punArray.length - 1)
        {
            if (this.punNum == punArray.length - 2)
            {
                this.punNum++;

                this.nextButton.setVisibility(View.GONE);

                RightSetup();
                // Re-checks the ad threshold using the count RightSetup just raised.
                AdSetup();
            }
            else
            {
                this.punNum++;

                this.prevButton.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);

                RightSetup();
                AdSetup();
            }
        }

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        // Any single tap on the main page reveals the current punchline.
        RevealPunchline();

        return true;
    }

    @Override
    public void onShowPress(MotionEvent e)
    {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scrolls are not consumed.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // The axis with the larger movement decides the direction, and the fling must exceed 100
        // in both distance and velocity on that axis. For example, dx = -250, dy = 40 and vx =
        // -900 count as a left swipe, which calls SwipeLeft and moves to the next joke.
        float differenceY = e2.getY() - e1.getY();
        float differenceX = e2.getX() - e1.getX();

        if (Math.abs(differenceX) > Math.abs(differenceY))
        {
            if (Math.abs(differenceX) > 100 && Math.abs(velocityX) > 100)
            {
                if (differenceX > 0)
                {
                    //Right swipe
                    SwipeRight();
                }
                else
                {
                    //Left swipe
                    SwipeLeft();
                }

                return true;
            }
        }
        else
        {
            // A vertical fling toggles the tag bar but still falls through to return false.
            if (Math.abs(differenceY) > 100 && Math.abs(velocityY) > 100)
            {
                if (differenceY > 0)
                {
                    //Bottom swipe
                    OnSwipeBottom();
                }
                else
                {
                    //Top swipe
                    OnSwipeTop();
                }
            }
        }

        return false;
    }

    //Swipe top function
    private void OnSwipeTop()
    {
        // Swiping up hides the tag bar; swiping down shows it.
        if (tagLayout.isShown())
        {
            tagLayout.setVisibility(View.INVISIBLE);
        }

    }

    //Swipe bottom function
    private void OnSwipeBottom()
    {
        if (!tagLayout.isShown())
        {
            tagLayout.setVisibility(View.VISIBLE);
        }

    }

    //Swipe left function
    @SuppressLint("RestrictedApi")
    private void SwipeLeft()
    {
        // A leftward swipe moves forward, the same as the next button.
        DisplayRight();
    }

    //Swipe right function
    @SuppressLint("RestrictedApi")
    private void SwipeRight()
    {
        // A rightward swipe moves back, the same as the previous button.
        DisplayLeft();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown is what lets GestureDetector go on to report flings and
        // single taps for this gesture.
        return true;
    }

    // *** ADDITIONAL FUNCTIONS *** //

    //Set the preference function, similar to updating a variable
    public static void setPref(String name, String value, Context context)
    {
        // Every value is stored as a string, which is why onCreate parses the count back with
        // Integer.valueOf.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString(name, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getPref sees the new value immediately.
        editor.apply();
    }

    //Get the preference function, similar to retreiving a variable
    public static String getPref(String name, Context context)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Returns null when the key is absent; onCreate calls this only after checking contains().
        return prefs.getString(name, null);
    }

}

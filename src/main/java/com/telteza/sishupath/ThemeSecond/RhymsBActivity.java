/*
 * Plays eight audio rhymes, one per ViewPager page, chosen by eight poem buttons, next and
 * previous buttons or swiping, with the title text and arrow visibility kept in step. Every page
 * change reaches the pager's onPageSelected, which cancels the start timer and plays that page's
 * clip, so the buttons only move the pager through onPoemClicked and showPoem. onPoemClicked holds
 * an interstitial gate, and a tap that shows an ad leaves the page where it is. A 500 ms timer
 * plays the first poem at start unless a page change, stop or back cancels it first. Sound stops
 * on stop and back and is replayed on restart.
 */
package com.telteza.sishupath.ThemeSecond;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telteza.sishupath.R;
import com.telteza.sishupath.ads.InterstitialAdManager;
import com.telteza.sishupath.adapter.SlidePagerAdapter;
import com.telteza.sishupath.util.SoundPlayer;

public class RhymsBActivity extends AppCompatActivity {

    ViewPager poemPager;
    SlidePagerAdapter poemPagerAdapter;
    /**
     * One-shot timer whose only work is to play poem 0 about half a second after creation; a page
     * change, onStop or back cancels it.
     */
    CountDownTimer startTimer;
    Context context;

    Button nextButton,previousButton;
    Button playButton;
    ImageButton poem1Button, poem2Button, poem3Button, poem4Button, poem5Button, poem6Button,
                poem7Button, poem8Button;
    /**
     * Starts at 0 here, so the first tap raises it to 1 before the ad check.
     */
    int clickCount = 0;
    /**
     * Set when an interstitial is shown and cleared when clickCount reaches a multiple of 5; while
     * set, taps move the page without an ad check.
     */
    boolean adShown = false;
    InterstitialAdManager adManager;
    private TemplateView nativeAdView;
    private UnifiedNativeAd currentNativeAd;

    /**
     * Title for each page by position; its length, 8, fixes the last page for the next and
     * previous buttons.
     */
    String[] poemTitles = new String[]{
            "\u0986\u09a4\u09be \u0997\u09be\u099b\u09c7 \u09a4\u09cb\u09a4\u09be \u09aa\u09be\u0996\u09bf",
            "\u099a\u09be\u0981\u09a6 \u0989\u09a0\u09c7\u099b\u09c7 \u09ab\u09c1\u09b2 \u09ab\u09c1\u099f\u09c7\u099b\u09c7",
            "\u0996\u09cb\u0995\u09be \u0997\u09c7\u09b2 \u09ae\u09be\u099b \u09a7\u09b0\u09a4\u09c7",
            "\u0996\u09cb\u0995\u09a8 \u0996\u09cb\u0995\u09a8 \u0995\u09b0\u09c7 \u09ae\u09be\u09df",
            "\u09b9\u09be\u099f\u09cd\u099f\u09bf \u09ae\u09be\u099f\u09bf\u09ae \u099f\u09bf\u09ae",
            "\u09a4\u09be\u0987 \u09a4\u09be\u0987 \u09a4\u09be\u0987",
            "\u09a4\u09be\u0981\u09a4\u09c0\u09b0 \u09ac\u09be\u09dc\u09bf \u09ac\u09cd\u09af\u09be\u0999\u09c7\u09b0 \u09ac\u09be\u09b8\u09be",
            "\u09a6\u09cb\u09b2 \u09a6\u09cb\u09b2 \u09a6\u09c1\u09b2\u09c1\u09a8\u09bf"
    };

    /**
     * Clip for each page by position; playPoem catches the exception that an index outside 0 to 7
     * would raise.
     */
    int[] poemResIds = new int[] {
            R.raw.bn_poem_1,
            R.raw.bn_poem_2,
            R.raw.bn_poem_3,
            R.raw.bn_poem_4,
            R.raw.bn_poem_5,
            R.raw.bn_poem_6,
            R.raw.bn_poem_7,
            R.raw.bn_poem_8
    };

    private void handlePageEvent(int pageIndex){

    }

    private void showPoem(int index){

        // Stops the running clip and then moves the pager; the new page's clip is started by
        // onPageSelected. If index is already the current page, the pager fires no change, so
        // nothing plays until play is pressed.
        try{
            SoundPlayer.stopSound(context);
        }catch (Exception e){e.printStackTrace();}
        poemPager.setCurrentItem(index);
    }

    private void onPoemClicked(int itemIndex) {

        // Trace with an interstitial loaded: the first tap makes clickCount 1 and shows the ad
        // without moving; taps 2 to 4 move normally; tap 5 clears adShown and moves; tap 6 can
        // show the next ad.
        clickCount++;
        // After an interstitial, no other is shown until the counter reaches a multiple of 5
        if(adShown){
            if(clickCount % 5 == 0)
                adShown = false;
        } else if(adManager != null && adManager.isLoaded()) {
            // The return skips showPoem, so the tap that shows the ad does not change the page;
            // the clip is stopped so it does not play under the ad.
            adShown = true;
            try{
                SoundPlayer.stopSound(context);
            }catch (Exception e){e.printStackTrace();}
            adManager.showAd();
            return;
        }
        showPoem(itemIndex);
    }


    private void initAds(){

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        // The cast depends on context having been set to this in onCreate before initAds runs.
        adManager = new InterstitialAdManager((RhymsBActivity) context);
        adManager.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rhyms_b);

        context = this;

        nativeAdView = findViewById(R.id.my_template);
        // Hidden until onResume loads a native ad into it.
        nativeAdView.setVisibility(View.GONE);

        initAds();

        final TextView titleView = findViewById(R.id.viewpager_txtview);
        poemPager = findViewById(R.id.view_pager_chora_activity);

        poem1Button = findViewById(R.id.poem_1);
        poem2Button = findViewById(R.id.poem_2);
        poem3Button = findViewById(R.id.poem_3);
        poem4Button = findViewById(R.id.poem_4);
        poem5Button = findViewById(R.id.poem_5);
        poem6Button = findViewById(R.id.poem_6);
        poem7Button = findViewById(R.id.poem_7);
        poem8Button = findViewById(R.id.poem_8);

        playButton = findViewById(R.id.play_button);
        nextButton = findViewById(R.id.next_button);
        previousButton = findViewById(R.id.Previous_button);

        poemPagerAdapter = new SlidePagerAdapter(this);
        poemPager.setAdapter(poemPagerAdapter);

        // The tick interval equals the whole duration, so onTick does no work and only onFinish
        // matters.
        startTimer = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                playFirstPoem();
                handlePageEvent(0);
            }
        };
        // Started before the page-change listener is attached; that listener's onPageSelected
        // cancels it on any page change.
        startTimer.start();


        // Every poem button sends its index through onPoemClicked, so all eight share one click
        // counter and one ad gate.
        poem1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPoemClicked(0);
            }
        });

        poem2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    onPoemClicked(1);

                } catch( Exception e ) { e.printStackTrace();  }


            }
        });

        poem3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                onPoemClicked(2);
            }
        });

        poem4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    onPoemClicked(3);
          } catch( Exception e ) { e.printStackTrace();  }

            }
        });

        poem5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onPoemClicked(4);
            }
        });

        poem6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    onPoemClicked(5);
                } catch( Exception e ) { e.printStackTrace();  }

            }
        });

        poem7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{

                    onPoemClicked(6);
                } catch( Exception e ) { e.printStackTrace();  }

            }
        });

        poem8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onPoemClicked(7);
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    // Replays the current page's clip with no ad check and no page change.
                    playPoem(poemPager.getCurrentItem());
                } catch( Exception e ) { e.printStackTrace();  }

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bound comes from poemTitles, so on the last page the tap moves nothing.
                if (poemPager.getCurrentItem() < (poemTitles.length - 1))
                {
                    // If this tap shows an interstitial the pager stays put, so the visibility
                    // lines below read the unchanged page.
                    onPoemClicked(poemPager.getCurrentItem()+1);

                    previousButton.setVisibility(poemPager.getCurrentItem() > 0 ? View.VISIBLE : View.GONE);
                }

                // Checked after the move, so landing on the last page hides the next button.
                if(poemPager.getCurrentItem() == (poemTitles.length - 1)){
                    nextButton.setVisibility(View.GONE);
                }
                else {
                    nextButton.setVisibility(View.VISIBLE);
                }

            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On page 0 the tap moves nothing, and the check below hides the button.
                if (poemPager.getCurrentItem() > 0)
                {
                    // As with next, a tap that shows an ad leaves the page, and the button
                    // visibility follows the real current item.
                    onPoemClicked(poemPager.getCurrentItem()-1);
                    nextButton.setVisibility(poemPager.getCurrentItem() < (poemTitles.length - 1) ? View.VISIBLE : View.GONE);
                }

                if(poemPager.getCurrentItem() == 0){
                    previousButton.setVisibility(View.GONE);
                }
                else {
                    previousButton.setVisibility(View.VISIBLE);
                }

            }
        });

        // The pager starts on page 0, so there is no previous page at first.
        previousButton.setVisibility(View.GONE);

        poemPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // During a drag, position is the page at the left edge, so the title and arrows
                // follow the swipe; the bound 7 is the last index of poemTitles, and the
                // visibility calls repeat on each of the 8 passes with the same result.
                for(int t = 0; t <= 7 ; t++)
                {
                    if(position == t)
                    {
                        titleView.setText( poemTitles[t] );
                    }

                    if(position == 7){
                        nextButton.setVisibility(View.GONE);
                    }
                    else {
                        nextButton.setVisibility(View.VISIBLE);
                    }

                    if(position == 0){
                        previousButton.setVisibility(View.GONE);
                    }
                    else {
                        previousButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, by swipe or by button, starts that page's sound here, in place
                // of a first poem still waiting.
                startTimer.cancel();
                playPoem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    public void playPoem(int i) {

        try
        {
            // Errors from the sound helper, including an index outside poemResIds, are printed and
            // ignored.
            SoundPlayer.playSound(context,poemResIds[i],false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Called only by the start timer's onFinish.
     */
    public void playFirstPoem(){

        playPoem(0);
    }

    @Override
    public void onBackPressed() {
        // Cancels a first poem still waiting so it cannot fire after the screen closes; finish is
        // called directly in place of the default back handling.
        startTimer.cancel();
        try{
            SoundPlayer.stopSound(context);
        }catch (Exception e){e.printStackTrace();}

        try{
            finish();
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Nothing plays while the screen is hidden; onRestart plays the page again.
        startTimer.cancel();
        try{
            SoundPlayer.stopSound(context);
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Replays the page the user left, since onStop stopped the sound and cancelled the timer;
        // if the timer was cancelled before it fired, this plays page 0.
        playPoem(poemPager.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (currentNativeAd != null) currentNativeAd.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests one native ad on each resume; a failed load does nothing, so the template stays
        // hidden if no ad has loaded, and exceptions are printed only.
        try {
            AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000");
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    // The ad it replaces is freed.
                    if (currentNativeAd != null) currentNativeAd.destroy();
                    currentNativeAd = nativeAd;
                    nativeAdView.setVisibility(View.VISIBLE);
                    nativeAdView.setNativeAd(nativeAd);
                }
            });

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

            adLoader.loadAds(new AdRequest.Builder().build(), 1);
        }
        catch (Exception e){e.printStackTrace();}
    }
}

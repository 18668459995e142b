/*
 * Teaches the numbers one to ten with a swipeable pager of InfoFragment pages, each built from the
 * LessonData entry at the same index, and a row of ten labels that jump to a page. Selecting a
 * page, by swipe or by label, highlights its label and plays the matching clip from
 * numberAudioIds, so page, label and clip indexes must agree. Label clicks go through selectItem,
 * which may show an interstitial instead of turning the page. A native ad is requested on every
 * resume and appears only once one arrives. A half-second timer plays the first clip unless a page
 * is selected sooner.
 */
package com.telteza.sishupath.ThemeFirst;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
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
import com.telteza.sishupath.adapter.FragmentListAdapter;
import com.telteza.sishupath.themefragment.InfoFragment;
import com.telteza.sishupath.util.LessonData;
import com.telteza.sishupath.util.SoundPlayer;

import java.util.ArrayList;

public class NumberActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * True from the click that showed an interstitial until clickCount next reaches a multiple of
     * four; while it is true no new interstitial is offered.
     */
    boolean adShowing;
    private TemplateView nativeAdView;
    /**
     * Latest loaded native ad, kept so it can be destroyed when a newer one arrives or the screen
     * is destroyed; null until the first load succeeds.
     */
    private UnifiedNativeAd currentNativeAd;
    /**
     * One-shot 500 ms timer for the first clip, cancelled by onPageSelected and onDestroy.
     */
    CountDownTimer startDelayTimer;
    /**
     * Pages for the pager, filled once in initViews in LessonData order, so index i is page i.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    FragmentListAdapter pagerAdapter;
    ViewPager viewPager;
    TextView numberLabel1, numberLabel2, numberLabel3, numberLabel4, numberLabel5;
    TextView numberLabel6, numberLabel7, numberLabel8, numberLabel9, numberLabel10;
    ImageButton backButton;
    Context context;
    InterstitialAdManager interstitialAd;
    /**
     * Clip for each page, read with the raw pager position in onPageSelected, so it needs an entry
     * for every page.
     */
    int[] numberAudioIds = {R.raw.bn_num_1, R.raw.bn_num_2, R.raw.bn_num_3,
            R.raw.bn_num_4, R.raw.bn_num_5, R.raw.bn_num_6, R.raw.bn_num_7,
            R.raw.bn_num_8, R.raw.bn_num_9, R.raw.bn_num_10};

    /**
     * Starts at 1, so the first label click makes it 2; only its value modulo four matters, in
     * selectItem.
     */
    int clickCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number);
        // Must be set before initViews, because the pager adapter built there receives it.
        context = this;
        initViews();
        initAds();
        // onTick is left empty, so only onFinish, 500 ms after start, has any effect.
        startDelayTimer = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                playFirstAudio();
            }
        };
        //pause for half a second before playing the first number
        startDelayTimer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen requests a fresh native ad, which
        // replaces the one shown.
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Neither the first number nor the last native ad outlives the screen.
        startDelayTimer.cancel();
        if (currentNativeAd != null) currentNativeAd.destroy();
    }

    private void initViews() {
        nativeAdView = findViewById(R.id.my_template);
        // Stays hidden until a native ad loads; the empty failure listener never shows it.
        nativeAdView.setVisibility(View.GONE);
        backButton = findViewById(R.id.ibBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewPager = findViewById(R.id.viewPager);
        // This activity handles page changes, and those drive both the highlight and the audio.
        viewPager.addOnPageChangeListener(this);
        // Page count follows LessonData.bengaliNumerals.length; numberWords, numberImages and
        // numberColors are read at the same index and must be at least as long.
        for (int index = 0; index < LessonData.bengaliNumerals.length; index++) {
            fragments.add(InfoFragment.newInstance(LessonData.bengaliNumerals[index], LessonData.numberWords[index],
                    LessonData.numberImages[index], LessonData.numberColors[index]));
        }
        pagerAdapter = new FragmentListAdapter(context, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        // Label k stands for page k-1; onClick maps their ids the same way.
        numberLabel1 = findViewById(R.id.num_1);
        numberLabel2 = findViewById(R.id.num_2);
        numberLabel3 = findViewById(R.id.num_3);
        numberLabel4 = findViewById(R.id.num_4);
        numberLabel5 = findViewById(R.id.num_5);
        numberLabel6 = findViewById(R.id.num_6);
        numberLabel7 = findViewById(R.id.num_7);
        numberLabel8 = findViewById(R.id.num_8);
        numberLabel9 = findViewById(R.id.num_9);
        numberLabel10 = findViewById(R.id.num_10);

        bindNumberClicks();
    }

    /**
     * All ten labels share this activity as click listener; onClick tells them apart by view id.
     */
    private void bindNumberClicks() {
        final TextView[] views = new TextView[]{numberLabel1, numberLabel2, numberLabel3, numberLabel4,
                numberLabel5, numberLabel6, numberLabel7, numberLabel8, numberLabel9, numberLabel10};
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    private void initAds() {
        // Initialises the mobile ads SDK with the app id before any ad is requested.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitialAd = new InterstitialAdManager(this);
        // reload is called once here; selectItem later checks isLoaded before showing the
        // interstitial.
        interstitialAd.reload();
    }

    /**
     * Builds a loader for one unified native ad and requests it; the result arrives in the
     * callback below, not as a return value. Any exception while building or requesting is
     * printed, and the screen goes on without a native ad.
     */
    private void loadNativeAd() {
        try {
            AdLoader.Builder builder = new AdLoader
                    .Builder(context, "ca-app-pub-0000000000000000/0000000000");
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    // The ad it replaces is freed.
                    if (currentNativeAd != null) currentNativeAd.destroy();
                    currentNativeAd = nativeAd;
                    // Made visible only on a successful load.
                    nativeAdView.setVisibility(View.VISIBLE);
                    nativeAdView.setNativeAd(nativeAd);
                }
            });

            // Failures are ignored: the template stays as it was, hidden before any success, or
            // still showing the earlier ad.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            };

            AdLoader adLoader = builder.withAdListener(adListener).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

            // Asks for exactly one ad.
            adLoader.loadAds(new AdRequest.Builder().build(), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With adShowing false and an ad loaded, the click that takes clickCount to 2 shows the ad and
     * returns without moving the pager. Clicks 3 and 4 move it, and click 4 clears adShowing
     * because 4 % 4 == 0, so click 5 can show an ad again. With no ad loaded, every click just
     * moves the pager.
     */
    private void selectItem(int position) {
        clickCount++;
        if (adShowing) {
            if (clickCount % 4 == 0) adShowing = false;
        } else if (interstitialAd != null && interstitialAd.isLoaded()) {
            adShowing = true;
            try {
                // Sound is stopped before the ad appears; a failure is printed and the ad is still
                // shown.
                SoundPlayer.stopSound(context);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            interstitialAd.showAd();
            // Returning here means the clicked page is not shown; the user has to click again.
            return;
        }
        // Only changes the page; the highlight and the audio follow from onPageSelected.
        viewPager.setCurrentItem(position);
    }

    /**
     * Resets all ten labels to the unselected background, then marks the one at position. position
     * must be 0 to 9, or the array access throws outside any try.
     */
    private void updateSelection(int position) {
        final TextView[] views = new TextView[]{numberLabel1, numberLabel2, numberLabel3, numberLabel4,
                numberLabel5, numberLabel6, numberLabel7, numberLabel8, numberLabel9, numberLabel10};
        for (View view : views) {
            view.setBackgroundResource(R.drawable.unselected_text_view_bg);
        }
        views[position].setBackgroundResource(R.drawable.selected_view_box_bg);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A page chosen before the first number played takes its place.
        startDelayTimer.cancel();
        updateSelection(position);
        // Playback errors are printed and do not undo the highlight.
        try {
            SoundPlayer.playSound(context, numberAudioIds[position], false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Plays clip 0 directly without touching the pager or the highlight; the start timer's
     * onFinish calls it.
     */
    public void playFirstAudio() {
        try {
            SoundPlayer.playSound(context, numberAudioIds[0], false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids num_1 to num_10 map to positions 0 to 9. Any other view returns before selectItem,
        // so it does not count toward clickCount.
        int position = 0;
        switch (v.getId()) {
            case R.id.num_1:
                position = 0;
                break;
            case R.id.num_2:
                position = 1;
                break;
            case R.id.num_3:
                position = 2;
                break;
            case R.id.num_4:
                position = 3;
                break;
            case R.id.num_5:
                position = 4;
                break;
            case R.id.num_6:
                position = 5;
                break;
            case R.id.num_7:
                position = 6;
                break;
            case R.id.num_8:
                position = 7;
                break;
            case R.id.num_9:
                position = 8;
                break;
            case R.id.num_10:
                position = 9;
                break;
            default:
                return;
        }
        selectItem(position);
    }
}

/*
 * Teaches twelve vowels with a swipeable pager of InfoFragment pages, built from LessonData.vowels
 * and the proverb arrays at the same index, and a row of twelve labels that jump to a page.
 * Selecting a page, by swipe or by label, highlights its label and plays the matching clip from
 * vowelAudioIds. Label clicks go through selectItem, which may show an interstitial instead of
 * turning the page. A native ad is requested on every resume. A half-second timer plays the first
 * clip unless a page is selected sooner, and back cancels it and stops playback.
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

public class VowelActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Clip for each page, read with the raw pager position in onPageSelected, so it needs an entry
     * for every page; it holds twelve.
     */
    int[] vowelAudioIds = {R.raw.bn_vowel_1, R.raw.bn_vowel_2, R.raw.bn_vowel_3,
            R.raw.bn_vowel_4, R.raw.bn_vowel_5, R.raw.bn_vowel_6, R.raw.bn_vowel_7,
            R.raw.bn_vowel_8, R.raw.bn_vowel_9, R.raw.bn_vowel_10, R.raw.bn_vowel_11,
            R.raw.bn_vowel_12};
    /**
     * True from the click that showed an interstitial until clickCount next reaches a multiple of
     * five; while it is true no new interstitial is offered.
     */
    boolean adShowing;
    InterstitialAdManager interstitialAd;
    ImageButton backButton;
    Context context;
    FragmentListAdapter pagerAdapter;
    /**
     * One-shot 500 ms timer for the first clip, cancelled by onPageSelected, onBackPressed and
     * onDestroy.
     */
    CountDownTimer startDelayTimer;
    private TemplateView nativeAdView;
    /**
     * Latest loaded native ad, kept so it can be destroyed when a newer one arrives or the screen
     * is destroyed; null until the first load succeeds.
     */
    private UnifiedNativeAd currentNativeAd;
    /**
     * Pages for the pager, filled once in initViews in LessonData order, so index i is page i.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ViewPager viewPager;
    TextView vowelLabel1, vowelLabel2, vowelLabel3, vowelLabel4, vowelLabel5, vowelLabel6;
    TextView vowelLabel7, vowelLabel8, vowelLabel9, vowelLabel10, vowelLabel11, vowelLabel12;
    /**
     * Starts at 1, so the first label click makes it 2; only its value modulo five matters, in
     * selectItem.
     */
    int clickCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vowel);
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
        //pause for half a second before playing the first vowel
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
        // Neither the first vowel nor the last native ad outlives the screen.
        startDelayTimer.cancel();
        if (currentNativeAd != null) currentNativeAd.destroy();
    }

    /**
     * Builds a loader for one unified native ad and requests it; the result arrives in the
     * callback below. Any exception while building or requesting is printed, and the screen goes
     * on without a native ad.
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

            // Failures are ignored: the template stays hidden before any success, or keeps showing
            // the earlier ad.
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
        viewPager.addOnPageChangeListener(this);
        // Page count follows LessonData.vowels.length; proverbs, proverbImages and proverbColors
        // are read at the same index and must be at least as long.
        for (int index = 0; index < LessonData.vowels.length; index++) {
            fragments.add(InfoFragment.newInstance(LessonData.vowels[index], LessonData.proverbs[index],
                    LessonData.proverbImages[index], LessonData.proverbColors[index]));
        }
        pagerAdapter = new FragmentListAdapter(context, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        // Label k stands for page k-1; onClick maps their ids the same way.
        vowelLabel1 = findViewById(R.id.vowel_1);
        vowelLabel2 = findViewById(R.id.vowel_2);
        vowelLabel3 = findViewById(R.id.vowel_3);
        vowelLabel4 = findViewById(R.id.vowel_4);
        vowelLabel5 = findViewById(R.id.vowel_5);
        vowelLabel6 = findViewById(R.id.vowel_6);
        vowelLabel7 = findViewById(R.id.vowel_7);
        vowelLabel8 = findViewById(R.id.vowel_8);
        vowelLabel9 = findViewById(R.id.vowel_9);
        vowelLabel10 = findViewById(R.id.vowel_10);
        vowelLabel11 = findViewById(R.id.vowel_11);
        vowelLabel12 = findViewById(R.id.vowel_12);
        bindVowelClicks();
    }

    /**
     * Order in this array does not matter: each label only receives this activity as listener, and
     * onClick tells them apart by view id.
     */
    private void bindVowelClicks() {
        final TextView[] views = new TextView[]{vowelLabel1, vowelLabel2, vowelLabel3, vowelLabel4,
                vowelLabel5, vowelLabel6, vowelLabel7, vowelLabel12, vowelLabel8, vowelLabel9,
                vowelLabel10, vowelLabel11};
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Plays clip 0 directly without touching the pager or the highlight; the start timer's
     * onFinish calls it.
     */
    private void playFirstAudio() {
        try {
            SoundPlayer.playSound(context, vowelAudioIds[0], false);
        } catch (Exception ex) {
            ex.printStackTrace();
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
     * With adShowing false and an ad loaded, the click that takes clickCount to 2 shows the ad and
     * returns without moving the pager. Clicks 3, 4 and 5 move it, and click 5 clears adShowing
     * because 5 % 5 == 0, so click 6 can show an ad again. With no ad loaded, every click just
     * moves the pager.
     */
    private void selectItem(int position) {
        clickCount++;
        if (adShowing) {
            if (clickCount % 5 == 0) adShowing = false;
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
     * Resets all twelve labels to the unselected background, then marks the one at position.
     * position must be 0 to 11, or the array access throws outside any try.
     */
    private void updateSelection(int position) {
        final TextView[] views = new TextView[]{vowelLabel1, vowelLabel2, vowelLabel3, vowelLabel4,
                vowelLabel5, vowelLabel6, vowelLabel7, vowelLabel8, vowelLabel9, vowelLabel10,
                vowelLabel11, vowelLabel12};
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
        // A page chosen before the first vowel played takes its place.
        startDelayTimer.cancel();
        updateSelection(position);
        // Playback errors are printed and do not undo the highlight.
        try {
            SoundPlayer.playSound(context, vowelAudioIds[position], false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Along with the default back handling, cancels the pending first clip so it cannot start
     * after leaving, and stops any playback. A stop failure is printed and finish still runs.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startDelayTimer.cancel();
        try {
            SoundPlayer.stopSound(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        // Ids vowel_1 to vowel_12 map to positions 0 to 11. Any other view returns before
        // selectItem, so it does not count toward clickCount.
        int position = 0;
        switch (v.getId()) {
            case R.id.vowel_1:
                position = 0;
                break;
            case R.id.vowel_2:
                position = 1;
                break;
            case R.id.vowel_3:
                position = 2;
                break;
            case R.id.vowel_4:
                position = 3;
                break;
            case R.id.vowel_5:
                position = 4;
                break;
            case R.id.vowel_6:
                position = 5;
                break;
            case R.id.vowel_7:
                position = 6;
                break;
            case R.id.vowel_8:
                position = 7;
                break;
            case R.id.vowel_9:
                position = 8;
                break;
            case R.id.vowel_10:
                position = 9;
                break;
            case R.id.vowel_11:
                position = 10;
                break;
            case R.id.vowel_12:
                position = 11;
                break;
            default:
                return;
        }
        selectItem(position);
    }
}

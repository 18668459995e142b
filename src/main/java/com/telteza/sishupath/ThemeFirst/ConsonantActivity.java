/*
 * A page is reached by swiping the pager or by tapping a label, and a tap first passes the
 * interstitial gate in selectItem. On both paths onPageSelected does the highlighting and plays
 * the sound. A half-second timer covers the opening page, and each page change cancels it. A
 * native ad is requested on every resume and its template stays hidden until one loads.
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

/**
 * Consonant lesson screen: 39 InfoFragment pages and 39 labels, tied together by page index 0 to
 * 38. Labels, audio ids and LessonData's consonant arrays are all read by that index.
 */
public class ConsonantActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Audio for page i is at index i, so these 39 entries must stay in the same order as
     * LessonData.consonants.
     */
    int[] consonantAudioIds = {R.raw.bn_cons_1, R.raw.bn_cons_2, R.raw.bn_cons_3, R.raw.bn_cons_4, R.raw.bn_cons_5, R.raw.bn_cons_6,
            R.raw.bn_cons_7, R.raw.bn_cons_8, R.raw.bn_cons_9, R.raw.bn_cons_10, R.raw.bn_cons_11, R.raw.bn_cons_12,
            R.raw.bn_cons_13, R.raw.bn_cons_14, R.raw.bn_cons_15, R.raw.bn_cons_16, R.raw.bn_cons_17, R.raw.bn_cons_18,
            R.raw.bn_cons_19, R.raw.bn_cons_20, R.raw.bn_cons_21, R.raw.bn_cons_22, R.raw.bn_cons_23, R.raw.bn_cons_24,
            R.raw.bn_cons_25, R.raw.bn_cons_26, R.raw.bn_cons_27, R.raw.bn_cons_28, R.raw.bn_cons_29, R.raw.bn_cons_30,
            R.raw.bn_cons_31, R.raw.bn_cons_32, R.raw.bn_cons_33, R.raw.bn_cons_34, R.raw.bn_cons_35, R.raw.bn_cons_36,
            R.raw.bn_cons_37, R.raw.bn_cons_38, R.raw.bn_cons_39};
    /**
     * labels is sized from this array, and initViews reads LessonData.consonants at each of these
     * indexes, so that array needs at least as many entries.
     */
    int[] labelIds = {R.id.cons_1, R.id.cons_2, R.id.cons_3, R.id.cons_4, R.id.cons_5, R.id.cons_6,
            R.id.cons_7, R.id.cons_8, R.id.cons_9, R.id.cons_10, R.id.cons_11, R.id.cons_12,
            R.id.cons_13, R.id.cons_14, R.id.cons_15, R.id.cons_16, R.id.cons_17, R.id.cons_18,
            R.id.cons_19, R.id.cons_20, R.id.cons_21, R.id.cons_22, R.id.cons_23, R.id.cons_24,
            R.id.cons_25, R.id.cons_26, R.id.cons_27, R.id.cons_28, R.id.cons_29, R.id.cons_30,
            R.id.cons_31, R.id.cons_32, R.id.cons_33, R.id.cons_34, R.id.cons_35, R.id.cons_36,
            R.id.cons_37, R.id.cons_38, R.id.cons_39};
    /**
     * Filled by initViews in labelIds order.
     */
    TextView[] labels = new TextView[labelIds.length];
    /**
     * True from a shown interstitial until clickCount next reaches a multiple of 5; while it is
     * true, taps skip the isLoaded check.
     */
    boolean adShowing;
    InterstitialAdManager interstitialAd;
    ImageButton backButton;
    Context context;
    FragmentListAdapter pagerAdapter;
    /**
     * Created in onCreate; onPageSelected, onBackPressed and onDestroy all cancel it and assume
     * onCreate has run.
     */
    CountDownTimer startDelayTimer;
    private TemplateView nativeAdView;
    private UnifiedNativeAd currentNativeAd;
    /**
     * One page per consonant, built by initViews in LessonData order.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ViewPager viewPager;
    /**
     * Starts at 1 and grows on every label tap. selectItem uses it to end the pause after an ad.
     */
    int clickCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consonant);
        context = this;
        initViews();
        initAds();
        // The pager gives no selection event for its opening page, so this timer plays the first
        // consonant after half a second.
        startDelayTimer = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Plays index 0 without highlighting label 0, since the highlight comes only from
                // onPageSelected.
                playFirstAudio();
            }
        };
        startDelayTimer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so returning to the screen requests a fresh ad.
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Neither the first consonant nor the last native ad outlives the screen.
        startDelayTimer.cancel();
        if (currentNativeAd != null) currentNativeAd.destroy();
    }

    /**
     * Any exception while building or starting the request is printed and dropped, leaving the
     * template as it was.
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
                    // The only place the template is made visible, once an ad has arrived;
                    // initViews hides it first.
                    nativeAdView.setVisibility(View.VISIBLE);
                    nativeAdView.setNativeAd(nativeAd);
                }
            });

            // Load failures are ignored, so the template stays hidden or keeps showing the
            // previous ad.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            };
            AdLoader adLoader = builder.withAdListener(adListener).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
            // Asks for a single ad.
            adLoader.loadAds(new AdRequest.Builder().build(), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        nativeAdView = findViewById(R.id.my_template);
        nativeAdView.setVisibility(View.GONE);
        backButton = findViewById(R.id.ibBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewPager = findViewById(R.id.viewPager);
        // The listener is attached before the adapter is set, so later page changes reach
        // onPageSelected.
        viewPager.addOnPageChangeListener(this);
        // The page count follows LessonData.consonants; sentences, banjonImages and banjonColors
        // need at least as many entries, or this loop throws.
        for (int index = 0; index < LessonData.consonants.length; index++) {
            fragments.add(InfoFragment.newInstance(LessonData.consonants[index], LessonData.sentences[index],
                    LessonData.banjonImages[index], LessonData.banjonColors[index]));
        }
        pagerAdapter = new FragmentListAdapter(context, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        // Label i shows consonant i and jumps to page i.
        for (int index = 0; index < labelIds.length; index++) {
            labels[index] = findViewById(labelIds[index]);
            labels[index].setText(LessonData.consonants[index]);
            labels[index].setOnClickListener(this);
        }
    }

    private void playFirstAudio() {
        try {
            SoundPlayer.playSound(context, consonantAudioIds[0], false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initAds() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // The interstitial starts loading now, so one may be ready by the first label tap;
        // selectItem checks isLoaded before showing it.
        interstitialAd = new InterstitialAdManager(this);
        interstitialAd.reload();
    }

    /**
     * The same ad pause as VowelActivity, with a period of 5: a tap that shows a loaded ad leaves
     * the page where it was, and the pause ends when clickCount reaches a multiple of 5.
     */
    private void selectItem(int position) {
        // Counted before the gate, so the first tap makes it 2. Example: an ad shown at count 2
        // sets the flag, taps 3 and 4 change page, tap 5 clears the flag and also changes page,
        // and tap 6 may show the next ad.
        clickCount++;
        if (adShowing) {
            if (clickCount % 5 == 0) adShowing = false;
        } else if (interstitialAd != null && interstitialAd.isLoaded()) {
            adShowing = true;
            try {
                // Stops the current sound so it does not play behind the ad; a failure here is
                // printed and the ad is still shown.
                SoundPlayer.stopSound(context);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            interstitialAd.showAd();
            // The tapped page is not opened; the user must tap again.
            return;
        }
        // Fires onPageSelected, which highlights the label and plays the audio.
        viewPager.setCurrentItem(position);
    }

    /**
     * Resets every label's background, then marks the one at position, which must be below
     * labels.length.
     */
    private void updateSelection(int position) {
        for (View view : labels) {
            view.setBackgroundResource(R.drawable.unselected_text_view_bg);
        }
        labels[position].setBackgroundResource(R.drawable.selected_view_box_bg);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A page chosen before the first consonant played takes its place.
        startDelayTimer.cancel();
        updateSelection(position);
        try {
            // Uses the same index as the label, so page, highlight and sound stay matched.
            SoundPlayer.playSound(context, consonantAudioIds[position], false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelled here as well as in onDestroy, so the first consonant cannot start while the
        // screen is closing.
        startDelayTimer.cancel();
        try {
            // A failure to stop is printed, and the screen still closes.
            SoundPlayer.stopSound(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        finish();
    }

    /**
     * Finds the page of the tapped label by its id; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        // A linear search over the ids; the first match decides the page.
        for (int position = 0; position < labelIds.length; position++) {
            if (labelIds[position] == v.getId()) {
                selectItem(position);
                return;
            }
        }
    }
}

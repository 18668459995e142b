/*
 * Plays nursery rhymes using a pager of slides, eight poem buttons over eight cards, and a title
 * text, all indexed by the same poem position, 0 to 7. showPoem is the one place that sets the
 * title, page, card colours and audio together; it is reached at creation, on swipes, on button
 * clicks and on restart. Button clicks go through onPoemSelected, which may show an interstitial
 * instead. A native ad is requested on every resume. Audio stops when the screen stops or back is
 * pressed.
 */
package com.telteza.sishupath.ThemeFirst;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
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

public class RhymesActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    TextView titleText;
    /**
     * Title for each poem, indexed by position; showPoem puts it on titleText.
     */
    String[] poemTitles = {"\u0986\u09a4\u09be \u0997\u09be\u099b\u09c7 \u09a4\u09cb\u09a4\u09be \u09aa\u09be\u0996\u09bf",
            "\u099a\u09be\u0981\u09a6 \u0989\u09a0\u09c7\u099b\u09c7 \u09ab\u09c1\u09b2 \u09ab\u09c1\u099f\u09c7\u099b\u09c7",
            "\u0996\u09cb\u0995\u09be \u0997\u09c7\u09b2 \u09ae\u09be\u099b \u09a7\u09b0\u09a4\u09c7",
            "\u0996\u09cb\u0995\u09a8 \u0996\u09cb\u0995\u09a8 \u0995\u09b0\u09c7 \u09ae\u09be\u09df",
            "\u09b9\u09be\u099f\u09cd\u099f\u09bf \u09ae\u09be\u099f\u09bf\u09ae \u099f\u09bf\u09ae",
            "\u09a4\u09be\u0987 \u09a4\u09be\u0987 \u09a4\u09be\u0987",
            "\u09a4\u09be\u0981\u09a4\u09c0\u09b0 \u09ac\u09be\u09dc\u09bf \u09ac\u09cd\u09af\u09be\u0999\u09c7\u09b0 \u09ac\u09be\u09b8\u09be",
            "\u09a6\u09cb\u09b2 \u09a6\u09cb\u09b2 \u09a6\u09c1\u09b2\u09c1\u09a8\u09bf"};
    /**
     * Clip for each poem at the same index as poemTitles; both hold eight entries, matching the
     * eight buttons and cards.
     */
    int[] poemAudioIds = {R.raw.bn_poem_1, R.raw.bn_poem_2, R.raw.bn_poem_3,
            R.raw.bn_poem_4, R.raw.bn_poem_5, R.raw.bn_poem_6, R.raw.bn_poem_7,
            R.raw.bn_poem_8};
    SlidePagerAdapter poemAdapter;
    /**
     * True from the click that showed an interstitial until clickCount next reaches a multiple of
     * four; while it is true no new interstitial is offered.
     */
    boolean adShowing;
    TemplateView nativeAdView;
    /**
     * Latest loaded native ad, kept so it can be destroyed when a newer one arrives or the screen
     * is destroyed; null until the first load succeeds.
     */
    private UnifiedNativeAd currentNativeAd;
    Context context;
    ViewPager viewPager;
    /**
     * Buttons that pick a poem; poem_k maps to position k-1 in onClick.
     */
    ImageButton poemButton1, poemButton2, poemButton3, poemButton4,
            poemButton5, poemButton6, poemButton7, poemButton8;
    /**
     * Card backgrounds behind the buttons; updateCardColors recolours them to mark the current
     * poem.
     */
    CardView cardSlot1, cardSlot2, cardSlot3, cardSlot4, cardSlot5, cardSlot6, cardSlot7, cardSlot8;

    ImageButton backButton;
    InterstitialAdManager interstitialAd;

    /**
     * Starts at 1, so the first button click makes it 2; only its value modulo four matters, in
     * onPoemSelected.
     */
    int clickCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rhymes);
        // Must be set before bindViews, because the pager adapter built there receives it.
        context = this;
        bindViews();
        initAds();
        // Shows poem 0 and plays its clip at once, with no start delay.
        showPoem(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen requests a fresh native ad, which
        // replaces the one shown.
        loadNativeAd();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Nothing plays while the screen is hidden; onRestart plays the poem again.
        try {
            SoundPlayer.stopSound(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // showPoem also resets the title and card colours, so they match the page the pager kept.
        showPoem(viewPager.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The last native ad is freed with the screen.
        if (currentNativeAd != null) currentNativeAd.destroy();
    }

    private void bindViews() {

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
        // Positions from this pager index poemTitles and poemAudioIds in showPoem, so a position
        // above 7 would throw there.
        poemAdapter = new SlidePagerAdapter(context);
        viewPager.setAdapter(poemAdapter);
        viewPager.addOnPageChangeListener(this);

        titleText = findViewById(R.id.tv_title);

        // Each button gets this activity as click listener; onClick tells them apart by view id.
        poemButton1 = findViewById(R.id.poem_1);
        poemButton1.setOnClickListener(this);
        poemButton2 = findViewById(R.id.poem_2);
        poemButton2.setOnClickListener(this);
        poemButton3 = findViewById(R.id.poem_3);
        poemButton3.setOnClickListener(this);
        poemButton4 = findViewById(R.id.poem_4);
        poemButton4.setOnClickListener(this);
        poemButton5 = findViewById(R.id.poem_5);
        poemButton5.setOnClickListener(this);
        poemButton6 = findViewById(R.id.poem_6);
        poemButton6.setOnClickListener(this);
        poemButton7 = findViewById(R.id.poem_7);
        poemButton7.setOnClickListener(this);
        poemButton8 = findViewById(R.id.poem_8);
        poemButton8.setOnClickListener(this);

        cardSlot1 = findViewById(R.id.cv_1);
        cardSlot2 = findViewById(R.id.cv_2);
        cardSlot3 = findViewById(R.id.cv_3);
        cardSlot4 = findViewById(R.id.cv_4);
        cardSlot5 = findViewById(R.id.cv_5);
        cardSlot6 = findViewById(R.id.cv_6);
        cardSlot7 = findViewById(R.id.cv_7);
        cardSlot8 = findViewById(R.id.cv_8);
    }

    private void initAds() {
        // Initialises the mobile ads SDK with the app id before any ad is requested.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitialAd = new InterstitialAdManager(this);
        // reload is called once here; onPoemSelected later checks isLoaded before showing the
        // interstitial.
        interstitialAd.reload();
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

    /**
     * With adShowing false and an ad loaded, the click that takes clickCount to 2 shows the ad and
     * returns without changing the poem. Clicks 3 and 4 show their poems, and click 4 clears
     * adShowing because 4 % 4 == 0, so click 5 can show an ad again. With no ad loaded, every
     * click shows its poem.
     */
    private void onPoemSelected(int position) {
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
            // Returning here means the chosen poem is not shown; the user has to click again.
            return;
        }
        showPoem(position);
    }

    @Override
    public void onClick(View v) {
        // Ids poem_1 to poem_8 map to positions 0 to 7. Any other view returns before
        // onPoemSelected, so it does not count toward clickCount.
        int position = 0;
        switch (v.getId()) {
            case R.id.poem_1:
                position = 0;
                break;
            case R.id.poem_2:
                position = 1;
                break;
            case R.id.poem_3:
                position = 2;
                break;
            case R.id.poem_4:
                position = 3;
                break;
            case R.id.poem_5:
                position = 4;
                break;
            case R.id.poem_6:
                position = 5;
                break;
            case R.id.poem_7:
                position = 6;
                break;
            case R.id.poem_8:
                position = 7;
                break;
            default:
                return;
        }
        onPoemSelected(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Sets the title, page, card colours and audio for position, which must be 0 to 7. playSound
     * is not wrapped in try here, so its exceptions reach the caller.
     */
    private void showPoem(int position) {
        titleText.setText(poemTitles[position]);
        viewPager.setCurrentItem(position);
        updateCardColors(position);
        SoundPlayer.playSound(context, poemAudioIds[position], false);
    }

    /**
     * First gives card i its own colour colors[i], then paints the card at position white. For
     * position 2, cards 0, 1 and 3 to 7 keep their colours and card 2 turns white.
     */
    private void updateCardColors(final int position) {
        final CardView views[] = new CardView[]{cardSlot1, cardSlot2, cardSlot3, cardSlot4, cardSlot5, cardSlot6, cardSlot7, cardSlot8};
        final int colors[] = new int[]{
                R.color.sample_color1, R.color.sample_color2, R.color.sample_color10, R.color.sample_color4,
                R.color.sample_color5, R.color.sample_color12, R.color.sample_color11, R.color.sample_color8};
        // Advances with the loop so card and colour stay paired; views and colors must be the same
        // length.
        int index = 0;
        for (CardView view : views) {
            view.setCardBackgroundColor(getResources().getColor(colors[index++]));
        }
        views[position].setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
    }

    @Override
    public void onPageSelected(int position) {
        // Swipes reach showPoem directly, so a swipe never passes through the interstitial check
        // in onPoemSelected.
        showPoem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Stops the current clip before the default back handling runs; a stop failure is printed and
     * back still proceeds.
     */
    @Override
    public void onBackPressed() {
        try {
            SoundPlayer.stopSound(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onBackPressed();
    }
}

/*
 * Joins the vowels and then the consonants from LessonData into one list, with letterIndex
 * pointing into it. Next and Previous move the index by one and showLetter wraps it, while Clear
 * only wipes the strokes. A subclass picks its layout through getLayoutId, which must still supply
 * every view id looked up in onCreate except the optional back button. A native ad is requested on
 * each resume and is shown once loaded.
 */
package com.telteza.sishupath.ThemeFirst;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telteza.sishupath.R;
import com.telteza.sishupath.util.LessonData;
import com.telteza.sishupath.view.WritingBoardView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Writing practice: one letter at a time, the vowels and then the consonants, to be written over
 * on the board. WriteBActivity runs the same screen on its own layout.
 */
public class WriteActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled once in onCreate and must not be empty, since showLetter divides by its size.
     */
    ArrayList<String> letters = new ArrayList<>();
    /**
     * After showLetter runs, always between 0 and letters.size() - 1.
     */
    int letterIndex;
    WritingBoardView board;
    Context context;
    private TemplateView nativeAdView;
    private UnifiedNativeAd currentNativeAd;

    /**
     * The theme A look, with the back button.
     */
    protected int getLayoutId() {
        return R.layout.activity_write;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called from onCreate, so an override should return a layout without relying on state
        // that is set later.
        setContentView(getLayoutId());
        context = this;
        // Vowels come first, so index 0 is the first vowel and the consonants follow after the
        // last vowel.
        letters.addAll(Arrays.asList(LessonData.vowels));
        letters.addAll(Arrays.asList(LessonData.consonants));
        nativeAdView = findViewById(R.id.my_template);
        nativeAdView.setVisibility(View.GONE);
        board = findViewById(R.id.board);
        findViewById(R.id.btnClear).setOnClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(this);
        findViewById(R.id.btnPrevious).setOnClickListener(this);
        // Only the theme A layout has a back button.
        ImageButton backButton = findViewById(R.id.ibBack);
        if (backButton != null) {
            // Handled by the ibBack case in onClick.
            backButton.setOnClickListener(this);
        }
        // Opens on the first vowel.
        showLetter(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume requests a new ad.
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The last native ad is freed with the screen.
        if (currentNativeAd != null) currentNativeAd.destroy();
    }

    /**
     * Any exception while building or starting the request is printed and dropped.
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
                    // The template becomes visible only here, once an ad has arrived.
                    nativeAdView.setVisibility(View.VISIBLE);
                    nativeAdView.setNativeAd(nativeAd);
                }
            });

            // Failures are ignored, so the template stays hidden or keeps the previous ad.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            };
            AdLoader adLoader = builder.withAdListener(adListener).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
            adLoader.loadAds(new AdRequest.Builder().build(), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps around at either end of the letters.
     */
    private void showLetter(int index) {
        // With N letters, index -1 becomes (-1 + N) % N = N - 1, the last letter, and index N
        // becomes 0. Adding N first keeps -1 from giving a negative remainder; this covers steps
        // of one below zero, which is what Previous makes.
        letterIndex = (index + letters.size()) % letters.size();
        // setLetter also clears the strokes, so moving to another letter starts on a clean board.
        board.setLetter(letters.get(letterIndex));
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.btnClear:
                // Keeps the current letter and removes only the strokes.
                board.clear();
                break;
            case R.id.btnNext:
                showLetter(letterIndex + 1);
                break;
            case R.id.btnPrevious:
                showLetter(letterIndex - 1);
                break;
            case R.id.ibBack:
                onBackPressed();
                break;
        }
    }
}

package com.telteza.sishupath.themefragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.telteza.sishupath.HomeActivity;
import com.telteza.sishupath.R;
import com.telteza.sishupath.ads.InterstitialAdManager;
import com.telteza.sishupath.ThemeSecond.ConsanantBActivity;
import com.telteza.sishupath.ThemeSecond.NumberBActivity;
import com.telteza.sishupath.ThemeSecond.RhymsBActivity;
import com.telteza.sishupath.ThemeSecond.VowelBActivity;
import com.telteza.sishupath.ThemeSecond.WriteBActivity;
import com.telteza.sishupath.util.ActivityLauncher;

/**
 * Hosts five buttons. Vowel, consonant and number open their screens at once; write and rhyme may
 * show an interstitial first.
 */
public class ThemeDFragment extends Fragment implements View.OnClickListener {
    public static ThemeDFragment newInstance() {
        return new ThemeDFragment();
    }

    Button vowelButton;
    Button consonantButton;
    Button numberButton;
    Button writeButton;
    Button rhymeButton;
    Context context;
    /**
     * Set once an ad has been shown and never cleared here, so each fragment instance shows at
     * most one ad across both write and rhyme.
     */
    boolean adShown;

    InterstitialAdManager adManager;

    /**
     * context must already be stored and must be a HomeActivity, otherwise the cast throws
     * ClassCastException.
     */
    private void setupAds() {
        adManager = new InterstitialAdManager((HomeActivity) context);
        adManager.reload();
    }

    // Shows the ad once if it is loaded; otherwise opens the activity directly.
    private void onWriteClicked() {
        // When the ad is shown, this click does not open WriteBActivity; a later click, with
        // adShown now true, opens it directly.
        if (!adShown && adManager != null && adManager.isLoaded()) {
            adShown = true;
            adManager.showAd();
        } else
            ActivityLauncher.launchActivity(context, WriteBActivity.class);
    }

    /**
     * Same rule as onWriteClicked with the same adShown flag, so an ad shown from either button
     * stops ads on the other.
     */
    private void onRhymeClicked() {


        if (!adShown && adManager != null && adManager.isLoaded()) {
            adShown = true;
            adManager.showAd();
        } else
            ActivityLauncher.launchActivity(context, RhymsBActivity.class);

    }

    private void bindViews(View view) {

        vowelButton = view.findViewById(R.id.btnVowelD);
        vowelButton.setOnClickListener(this);

        consonantButton = view.findViewById(R.id.btnConsonantD);
        consonantButton.setOnClickListener(this);
        numberButton = view.findViewById(R.id.btnNumberD);
        numberButton.setOnClickListener(this);
        writeButton = view.findViewById(R.id.btnWriteD);
        writeButton.setOnClickListener(this);
        rhymeButton = view.findViewById(R.id.btnRhymD);
        rhymeButton.setOnClickListener(this);

    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_theme_d, container, false);
        // Runs before bindViews so adManager is already set when write or rhyme can be
        // clicked.
        setupAds();
        bindViews(view);
        return view;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // setupAds and every launch read this field, so it must be stored before they run.
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnVowelD:
                ActivityLauncher.launchActivity(context, VowelBActivity.class);
                break;

            case R.id.btnConsonantD:
                ActivityLauncher.launchActivity(context, ConsanantBActivity.class);
                break;


            case R.id.btnNumberD:
                ActivityLauncher.launchActivity(context, NumberBActivity.class);
                break;

            case R.id.btnWriteD:
                onWriteClicked();

                break;
            case R.id.btnRhymD:
                onRhymeClicked();
                break;
        }

    }

}

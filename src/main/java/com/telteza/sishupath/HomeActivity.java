/*
 * The saved theme number, read through ThemePrefs, chooses the menu fragment in onCreate. It
 * chooses again whenever ThemeActivity returns RESULT_OK under THEME_REQUEST; a cancelled chooser
 * leaves the current menu in place. The first-open flag is cleared before the chooser is launched,
 * so the chooser opens by itself on one launch at most.
 */
package com.telteza.sishupath;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.telteza.sishupath.ads.BannerAds;
import com.telteza.sishupath.themefragment.ThemeAFragment;
import com.telteza.sishupath.themefragment.ThemeBFragment;
import com.telteza.sishupath.themefragment.ThemeCFragment;
import com.telteza.sishupath.themefragment.ThemeDFragment;
import com.telteza.sishupath.util.ThemePrefs;

/**
 * Start screen: shows the menu fragment of the saved theme and a banner. The first open, and the
 * theme button, lead to ThemeActivity; an applied theme replaces the menu.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches, so that results from other launched screens do
     * not rebuild the menu.
     */
    static final int THEME_REQUEST = 1;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;
        // The ads SDK is initialized before BannerAds places the banner further down in this
        // method.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // The saved menu is placed first, so it already sits under the chooser when the first-open
        // check below launches it.
        showThemeMenu();
        findViewById(R.id.btnTheme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openThemeChoice();
            }
        });
        BannerAds.showBanner(this, findViewById(R.id.homeLayout), RelativeLayout.ALIGN_PARENT_BOTTOM, true);
        if (ThemePrefs.isFirstTimeOpen(context)) {
            // Cleared before the chooser opens, so leaving the chooser without applying a theme
            // does not bring it back on the next launch.
            ThemePrefs.setFirstTimeOpen(context, false);
            openThemeChoice();
        }
    }

    private void openThemeChoice() {
        startActivityForResult(new Intent(context, ThemeActivity.class), THEME_REQUEST);
    }

    /**
     * Theme values: 0 A, 1 B, 2 C, 3 D.
     */
    private void showThemeMenu() {
        Fragment fragment;
        // Any value other than 1, 2 or 3 falls to theme A; for example, 7 gives ThemeAFragment,
        // just as 0 does.
        switch (ThemePrefs.getTheme(context)) {
            case 1:
                fragment = ThemeBFragment.newInstance();
                break;
            case 2:
                fragment = ThemeCFragment.newInstance();
                break;
            case 3:
                fragment = ThemeDFragment.newInstance();
                break;
            default:
                fragment = ThemeAFragment.newInstance();
        }
        // replace swaps out whatever fragment the container holds, so calling this again after a
        // theme change leaves a single menu.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ThemeAdapter saves the theme before it closes ThemeActivity with RESULT_OK.
        if (requestCode == THEME_REQUEST && resultCode == RESULT_OK) {
            showThemeMenu();
        }
    }
}

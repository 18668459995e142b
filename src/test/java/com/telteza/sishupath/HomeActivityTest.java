/*
 * Drives HomeActivity under each of the four stored theme values and checks which activity each
 * menu button starts, reading Robolectric's record of started intents instead of launching them.
 * start saves the theme and clears the first-open flag before building, so the menu matches the
 * theme and the theme choice does not open. One test takes the first-open path instead: the choice
 * starts for result, a theme is applied there, and the result is handed back to HomeActivity by
 * hand. The ad tests turn test fill on through MobileAds, and the after hook turns it off.
 */
package com.telteza.sishupath;

import static com.telteza.sishupath.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.telteza.sishupath.ThemeFirst.ConsonantActivity;
import com.telteza.sishupath.ThemeFirst.NumberActivity;
import com.telteza.sishupath.ThemeFirst.RhymesActivity;
import com.telteza.sishupath.ThemeFirst.VowelActivity;
import com.telteza.sishupath.ThemeFirst.WriteActivity;
import com.telteza.sishupath.ThemeSecond.ConsanantBActivity;
import com.telteza.sishupath.ThemeSecond.NumberBActivity;
import com.telteza.sishupath.ThemeSecond.RhymsBActivity;
import com.telteza.sishupath.ThemeSecond.VowelBActivity;
import com.telteza.sishupath.ThemeSecond.WriteBActivity;
import com.telteza.sishupath.util.ThemePrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Per theme: its menu's button ids, then the screens they open, in the same order.
     */
    private final int[][] menuButtons = {
            {R.id.btnVowel, R.id.btnConsonant, R.id.btnNumber, R.id.btnWrite, R.id.btnRhym, R.id.btnLearnMore},
            {R.id.btnVowel, R.id.btnConsonant, R.id.btnNumber, R.id.btnWrite, R.id.btnRhym},
            {R.id.btnVowelC, R.id.btnConsonantC, R.id.btnNumberC, R.id.btnWriteC, R.id.btnRhymC},
            {R.id.btnVowelD, R.id.btnConsonantD, R.id.btnNumberD, R.id.btnWriteD, R.id.btnRhymD}};
    /**
     * Theme 0 opens these six screens, matching the first row of menuButtons, the only row with
     * the learn-more button.
     */
    private final Class<?>[] themeAScreens = {VowelActivity.class, ConsonantActivity.class, NumberActivity.class,
            WriteActivity.class, RhymesActivity.class, SishupathPlusActivity.class};
    /**
     * Themes 1 to 3 share these five screens; their rows in menuButtons differ only in the button
     * ids.
     */
    private final Class<?>[] themeBScreens = {VowelBActivity.class, ConsanantBActivity.class, NumberBActivity.class,
            WriteBActivity.class, RhymsBActivity.class};

    @After
    public void unfill() {
        // Fill is switched through a static call, so it is reset after each test and later tests
        // start with no ads filling.
        MobileAds.setTestFill(false);
    }

    private HomeActivity start(int theme) {
        // The theme is saved before the activity is built; clearing the first-open flag keeps
        // HomeActivity from starting the theme choice, which the first-open test shows it does
        // otherwise.
        ThemePrefs.saveTheme(context, theme);
        ThemePrefs.setFirstTimeOpen(context, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // idle runs work posted to the main looper during setup before any button is tapped.
        idle();
        return home;
    }

    private static String tap(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap reads only what its
        // own click started; null means the click started nothing, as when an interstitial shows
        // first.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void everyMenuButtonStartsItsScreen() {
        // Each pass builds a fresh HomeActivity and pairs buttons with screens index by index.
        // Example: theme 2, i 0 taps btnVowelC and expects VowelBActivity.
        for (int theme = 0; theme < 4; theme++) {
            HomeActivity home = start(theme);
            Class<?>[] screens = theme == 0 ? themeAScreens : themeBScreens;
            for (int i = 0; i < menuButtons[theme].length; i++) {
                assertEquals("theme " + theme, screens[i].getName(), tap(home, menuButtons[theme][i]));
            }
        }
    }

    @Test
    public void firstOpenLeadsToThemeChoiceAndAppliedThemeShowsItsMenu() {
        // Robolectric starts each test with empty preferences and nothing is saved here, so this
        // build takes the first-open path.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // Before any theme is chosen the menu still has the learn-more button, which only the
        // theme 0 row includes.
        assertNotNull(home.findViewById(R.id.btnLearnMore));
        ShadowActivity.IntentForResult choice = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ThemeActivity.class.getName(), choice.intent.getComponent().getClassName());
        // Opening the choice clears the first-open flag itself, before any theme is applied.
        assertFalse(ThemePrefs.isFirstTimeOpen(context));

        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class, choice.intent).setup().get();
        idle();
        RecyclerView list = themes.findViewById(R.id.recyclerView);
        // The item at list position 2 stores theme 2, as the next assertion checks; its holder
        // must be laid out or this line throws.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btnApply).performClick();
        assertEquals(2, ThemePrefs.getTheme(context));
        assertTrue(themes.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(themes).getResultCode());

        // Robolectric does not deliver the result on its own, so the result the choice set is
        // passed to HomeActivity with the intent it was started with.
        shadowOf(home).receiveResult(choice.intent, Activity.RESULT_OK, shadowOf(themes).getResultIntent());
        idle();
        // After theme 2 is applied the learn-more button is gone and the C-suffixed buttons lead
        // to the theme B screens.
        assertNull(home.findViewById(R.id.btnLearnMore));
        assertEquals(VowelBActivity.class.getName(), tap(home, R.id.btnVowelC));
        // The theme button opens the choice again.
        home.findViewById(R.id.btnTheme).performClick();
        assertEquals(ThemeActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void homeShowsBannerAtTheBottom() {
        ViewGroup layout = start(0).findViewById(R.id.homeLayout);
        // The banner is taken as the layout's last child; any view added after it in the layout
        // breaks this cast.
        AdView banner = (AdView) layout.getChildAt(layout.getChildCount() - 1);
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        // getRules holds RelativeLayout.TRUE at ALIGN_PARENT_BOTTOM when that rule is set on the
        // banner's layout params.
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }

    @Test
    public void eachMenuShowsOneInterstitialThenOpensWriteAndRhymes() {
        MobileAds.setTestFill(true);
        for (int theme = 0; theme < 4; theme++) {
            HomeActivity home = start(theme);
            Class<?>[] screens = theme == 0 ? themeAScreens : themeBScreens;
            // The first tap shows the loaded ad and opens nothing; the menu shows no second ad.
            assertNull("theme " + theme, tap(home, menuButtons[theme][3]));
            idle();
            // Index 3 is the write button and index 4 the rhymes button in every row of
            // menuButtons and in both screen arrays; the rhymes tap opening directly checks that
            // the menu shows only one ad.
            assertEquals(screens[3].getName(), tap(home, menuButtons[theme][3]));
            assertEquals(screens[4].getName(), tap(home, menuButtons[theme][4]));
        }
    }

    @Test
    public void learnMoreBackButtonClosesIt() {
        // The intent is built by hand because this test starts the learn-more screen directly, not
        // through the home menu.
        Intent learnMore = new Intent(context, SishupathPlusActivity.class);
        SishupathPlusActivity screen = Robolectric.buildActivity(SishupathPlusActivity.class, learnMore).setup().get();
        screen.findViewById(R.id.ibBack).performClick();
        assertTrue(screen.isFinishing());
    }
}

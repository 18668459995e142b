/*
 * Reads viewPager, poemTitles and titleText straight from RhymesActivity, which shares this
 * package. assertPoemShown compares the pager position, the title, the playing sound and every
 * card's background colour. The screen is checked after start, after a poem button click and after
 * a direct pager move, and back must then stop the sound.
 */
package com.telteza.sishupath.ThemeFirst;

import static com.telteza.sishupath.TestSupport.playingSound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.telteza.sishupath.R;
import com.telteza.sishupath.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RhymesActivityTest {
    private final int[] cards = {R.id.cv_1, R.id.cv_2, R.id.cv_3, R.id.cv_4, R.id.cv_5, R.id.cv_6, R.id.cv_7, R.id.cv_8};
    /**
     * Resting colours line up with cards by index; the shown poem's card turns colorWhite and
     * every other card keeps its colour here.
     */
    private final int[] restingColours = {R.color.sample_color1, R.color.sample_color2, R.color.sample_color10,
            R.color.sample_color4, R.color.sample_color5, R.color.sample_color12, R.color.sample_color11,
            R.color.sample_color8};

    private void assertPoemShown(RhymesActivity screen, int poem, int sound) {
        assertEquals(poem, screen.viewPager.getCurrentItem());
        assertEquals(screen.poemTitles[poem], screen.titleText.getText().toString());
        assertEquals(sound, playingSound());
        for (int i = 0; i < cards.length; i++) {
            // Example: for poem 4, card 4 must be colorWhite while card 2 keeps sample_color10.
            int colour = screen.getColor(i == poem ? R.color.colorWhite : restingColours[i]);
            assertEquals("card " + i, colour,
                    ((CardView) screen.findViewById(cards[i])).getCardBackgroundColor().getDefaultColor());
        }
    }

    @Test
    public void poemButtonOrSwipeShowsItsPoemOnAWhiteCard() throws Exception {
        TestSupport.registerSounds();
        RhymesActivity screen = Robolectric.buildActivity(RhymesActivity.class).setup().get();
        assertPoemShown(screen, 0, R.raw.bn_poem_1);
        screen.findViewById(R.id.poem_5).performClick();
        assertPoemShown(screen, 4, R.raw.bn_poem_5);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Moving the pager directly, with no button, must still update the title, the sound and
        // the cards.
        assertPoemShown(screen, 2, R.raw.bn_poem_3);

        screen.findViewById(R.id.ibBack).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(0, playingSound());
    }
}

/*
 * Walks RhymsBActivity's pager through all eight poems with the next button, jumps back to the
 * first with a poem button, replays with play and leaves with back. settle runs after each step
 * because the title, sound and arrow visibility are checked only after the pager has reported its
 * scroll. poemPager, poemTitles and poemResIds are read straight from the activity.
 */
package com.telteza.sishupath.ThemeSecond;

import static com.telteza.sishupath.TestSupport.playingSound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telteza.sishupath.R;
import com.telteza.sishupath.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RhymsBActivityTest {

    /**
     * Lets a page scroll finish, then draws a frame: the pager reports its scroll while drawing.
     */
    private static void settle(RhymsBActivity screen) {
        // One second of looper time is given for the page scroll to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The 320 by 470 bitmap only gives the draw a target; its pixels are never read.
        screen.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void nextAndPreviousFollowThePageAndPlayRepeatsIt() throws Exception {
        TestSupport.registerSounds();
        RhymsBActivity screen = Robolectric.buildActivity(RhymsBActivity.class).setup().get();
        settle(screen);
        View next = screen.findViewById(R.id.next_button);
        View previous = screen.findViewById(R.id.Previous_button);
        TextView title = screen.findViewById(R.id.viewpager_txtview);
        assertEquals(screen.poemResIds[0], playingSound());
        // On the first poem the previous button is gone; it is visible from poem 1 to 7, and next
        // disappears on the last poem.
        assertEquals(View.GONE, previous.getVisibility());

        for (int poem = 1; poem < 8; poem++) {
            next.performClick();
            settle(screen);
            assertEquals(poem, screen.poemPager.getCurrentItem());
            assertEquals(screen.poemTitles[poem], title.getText().toString());
            assertEquals(screen.poemResIds[poem], playingSound());
            assertEquals(View.VISIBLE, previous.getVisibility());
        }
        assertEquals(View.GONE, next.getVisibility());

        // poem_1 jumps from the last poem straight to index 0, so both arrows must switch back.
        screen.findViewById(R.id.poem_1).performClick();
        settle(screen);
        assertEquals(screen.poemTitles[0], title.getText().toString());
        assertEquals(View.GONE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        // Play must create a new player rather than restart the old one, which the size count
        // checks.
        int players = TestSupport.players.size();
        screen.findViewById(R.id.play_button).performClick();
        assertEquals(players + 1, TestSupport.players.size());
        assertEquals(screen.poemResIds[0], playingSound());

        // onBackPressed is called directly; it must finish the screen and leave no started player.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(0, playingSound());
    }
}

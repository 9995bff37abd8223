/*
 * Checks that MusicPlayer, given an asset name that cannot be opened, leaves getPlayer() null
 * instead of throwing or keeping a player.
 */
package com.jalvelix.baselib.utils;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's audio player over MediaPlayer. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    @Test
    public void anAssetThatCannotBeOpenedPlaysNothing() {
        MusicPlayer player = new MusicPlayer(RuntimeEnvironment.getApplication());
        player.playAssets("no_such_sound.mp3");
        assertNull(player.getPlayer());
    }
}

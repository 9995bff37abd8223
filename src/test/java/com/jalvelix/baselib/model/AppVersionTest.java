package com.jalvelix.baselib.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.jalvelix.baselib.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's update prompt: a skipped version is not offered again unless the update is forced. */
@RunWith(RobolectricTestRunner.class)
public class AppVersionTest {
    private final Gson gson = new Gson();

    private AppVersion version(String version, int forceUpdate) {
        return gson.fromJson("{\"version\":\"" + version + "\",\"forceUpdate\":" + forceUpdate + "}", AppVersion.class);
    }

    @Test
    public void skippedVersionIsNotShownAgain() {
        assertTrue(version("320", 0).needShow());

        // what AppUpdatePopup records when the user skips
        UserSession.setLastAppVersion("320");

        assertFalse(version("320", 0).needShow());
        assertTrue(version("321", 0).needShow());
    }

    @Test
    public void forcedUpdateIsShownEvenWhenSkipped() {
        UserSession.setLastAppVersion("330");

        assertTrue(version("330", 1).needShow());
    }
}

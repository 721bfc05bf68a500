/*
 * Checks the gesture-password try counter kept by ConfigRepoImpl in a private preferences file:
 * reading it, lowering it and resetting it. Later reads go through new repo instances, so only
 * stored values can pass.
 */
package com.lormevio.fund.lib_dependence.thirdparty.data.impl;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The gesture verify screen counts wrong tries in the stored config: 5 to start, kept across launches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigRepoImplTest {

    /**
     * Each call builds a fresh repo on the same "sp_config" file, so a value read here cannot come
     * from an earlier instance's memory.
     */
    private static ConfigRepoImpl open() {
        return new ConfigRepoImpl(new SharedPreferenceDataRepo(RuntimeEnvironment.getApplication(), "sp_config", Context.MODE_PRIVATE));
    }

    @Test
    public void wrongGesturesCountDownFromFiveAndAMatchResetsTheCount() {
        ConfigRepoImpl config = open();
        assertEquals(5, config.getGesturePasswordRestTimes());
        config.reduceGesturePasswordRestTimes();
        config.reduceGesturePasswordRestTimes();
        // Two reductions from 5 give 3.
        assertEquals(3, open().getGesturePasswordRestTimes());
        config.resetGesturePasswordRestTimes();
        assertEquals(5, open().getGesturePasswordRestTimes());
    }
}

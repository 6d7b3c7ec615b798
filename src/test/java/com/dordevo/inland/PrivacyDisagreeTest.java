package com.dordevo.inland;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.zeus.analytics.core.privacy.AnalyticsSDK;
import com.zeus.core.api.ZeusPlatform;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * The player refuses the privacy policy.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PrivacyDisagreeTest extends HostTest {

    /** Runs first: the dialog of the one-time setup. */
    @Test
    public void a_disagreeingStoresChoiceAndStartsNoAnalytics() {
        start();
        idle(800);
        // Refusing leaves the analytics store null and drops each later event with a log line.
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ZeusPlatform.getInstance().isAgreePrivacyPolicy());
        assertNull(AnalyticsSDK.getInstance().getStore());
        activity.CustomEvent("refused");
        assertTrue(logged("[event dropped, privacy policy not agreed] refused"));
    }

    /** A second activity does not run the setup again, so the refused dialog is not shown again. */
    @Test
    public void b_setupRunsOnce() {
        start();
        idle(800);
        assertTrue(ZeusPlatform.getInstance().isInit());
        // The setup already ran in the first test, so no dialog is shown this time.
        assertNull(dialog());
    }
}

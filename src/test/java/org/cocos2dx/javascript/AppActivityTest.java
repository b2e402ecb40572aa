/*
 * Drives AppActivity under Robolectric with the AppLovin and Adjust stubs, which log each load,
 * show and tracked event. The tests check behaviour through those log lines and through the views
 * in the content frame. The ad calls are static; the main looper is idled wherever work may be
 * posted, and tests that compare exact lists clear ShadowLog after launch.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * What the interstitial stub logs when showAd finds its ad ready; the same unit is shown on
     * request and on return from background.
     */
    private static final String INTERSTITIAL_SHOWN = "showAd 6036e1cfd8e2cf1d";
    /**
     * Logged when a return from background shows an interstitial, not by a direct showInterstitial
     * call.
     */
    private static final String BACKGROUND_INTERSTITIAL_EVENT = "trackEvent 6436kp";

    private ActivityController<AppActivity> controller;

    /** Launches AppActivity as the phone does, lets AppLovin's start and the first loads run. */
    private AppActivity launch() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        // The stubs mark an ad ready only in a runnable posted to the main looper, so without this
        // idle isInterstitialReady and isRewardReady would still be false.
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    /** Sends the game to the background and brings it back. */
    private void backFromBackground() {
        // Leaves and re-enters in Android's own callback order; the idle then runs anything the
        // activity posted along the way.
        controller.pause().stop().restart().start().resume();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Messages logged under one tag since the last ShadowLog.clear, in order; package-private and
     * static so InstallReportTest uses it too.
     */
    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The tests take child 1 as the splash image, 2 as the bottom banner (hidden as INVISIBLE) and
     * 3 as the MREC (hidden as GONE), so AppActivity must keep adding its views in that order.
     */
    private static View contentChild(AppActivity activity, int index) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    @Test
    public void launchShowsSplashAndLoadsHiddenAds() {
        AppActivity activity = launch();

        View splash = contentChild(activity, 1);
        assertTrue(splash instanceof ImageView);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().height);
        assertEquals(View.INVISIBLE, contentChild(activity, 2).getVisibility());
        assertEquals(View.GONE, contentChild(activity, 3).getVisibility());
        assertTrue(AppActivity.isInterstitialReady());
        assertTrue(AppActivity.isRewardReady());
        assertEquals(List.of("loadAd cb3b98ef006bc91a", "loadAd 6036e1cfd8e2cf1d", "loadAd 721bb2da1a9a8a13",
                "loadAd d70b9f6ff02ae300"), log("AppLovinSdk"));
    }

    @Test
    public void secondInstanceThatIsNotTaskRootReturnsEarly() {
        launch();
        ShadowLog.clear();
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class);
        // Set before setup so onCreate already sees a non-root activity; it then adds no views
        // beyond the first and loads no ads, yet the static call below still shows the first
        // launch's ad.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup();
        shadowOf(getMainLooper()).idle();

        assertEquals(1, ((ViewGroup) second.get().findViewById(android.R.id.content)).getChildCount());
        assertEquals(List.of(), log("AppLovinSdk"));

        AppActivity.showInterstitial();
        assertTrue(log("AppLovinSdk").contains(INTERSTITIAL_SHOWN));
    }

    @Test
    public void hideSplashHidesIt() {
        AppActivity activity = launch();
        AppActivity.hideSplash();
        // The splash ends GONE, not INVISIBLE; the idle lets a posted hide run first.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, contentChild(activity, 1).getVisibility());
    }

    @Test
    public void interstitialShowsAndTracksItsEvents() {
        launch();
        ShadowLog.clear();
        // The stub's showAd calls onAdDisplayed and onAdHidden synchronously, so both events are
        // logged at once, in this order.
        AppActivity.showInterstitial();
        assertTrue(log("AppLovinSdk").contains(INTERSTITIAL_SHOWN));
        assertEquals(List.of("trackEvent e0cfyc", "trackEvent gkfx1p"), log("Adjust"));
    }

    @Test
    public void rewardedVideoRewardsTheGameAndSkipsTheNextBackgroundInterstitial() {
        launch();
        ShadowLog.clear();
        AppActivity.showRewardVideo();
        // The game hears of the reward through this exact script call; gkfx1p is tracked here as
        // for the interstitial, then 7d3v22.
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("zy.AdHelper.onOpenAdsReward('reward','true');"), log("Cocos2dxJavascriptJavaBridge"));
        assertEquals(List.of("trackEvent gkfx1p", "trackEvent 7d3v22"), log("Adjust"));

        backFromBackground();
        assertFalse(log("AppLovinSdk").contains(INTERSTITIAL_SHOWN));
        assertFalse(log("Adjust").contains(BACKGROUND_INTERSTITIAL_EVENT));
    }

    @Test
    public void backFromBackgroundShowsAnInterstitialUnlessShareWasOpened() {
        launch();
        // After share, the first return tracks no background interstitial; the second shows and
        // tracks one, so the skip lasts a single return.
        AppActivity.share();
        backFromBackground();
        assertFalse(log("Adjust").contains(BACKGROUND_INTERSTITIAL_EVENT));

        backFromBackground();
        assertTrue(log("AppLovinSdk").contains(INTERSTITIAL_SHOWN));
        assertTrue(log("Adjust").contains(BACKGROUND_INTERSTITIAL_EVENT));
    }

    @Test
    public void bannerAndMrecShowOnlyOnceAppLovinIsUpAndHideAgain() {
        // Only created: show calls made before start and resume are not queued, since both views
        // are still hidden after resume and idle.
        controller = Robolectric.buildActivity(AppActivity.class).create();
        AppActivity.showBottomBanner();
        AppActivity.showMREC();
        controller.start().resume();
        shadowOf(getMainLooper()).idle();
        AppActivity activity = controller.get();
        assertEquals(View.INVISIBLE, contentChild(activity, 2).getVisibility());
        assertEquals(View.GONE, contentChild(activity, 3).getVisibility());

        AppActivity.showBottomBanner();
        AppActivity.showMREC();
        assertEquals(View.VISIBLE, contentChild(activity, 2).getVisibility());
        assertEquals(View.VISIBLE, contentChild(activity, 3).getVisibility());

        // Hiding restores the initial states: INVISIBLE for the banner, GONE for the MREC.
        AppActivity.hideBottomBanner();
        AppActivity.hideMREC();
        assertEquals(View.INVISIBLE, contentChild(activity, 2).getVisibility());
        assertEquals(View.GONE, contentChild(activity, 3).getVisibility());
    }

    @Test
    public void loadFailureRetriesBothFullScreenAdsWithBackOffAndDisplayFailureReloads() {
        AppActivity activity = launch();
        ShadowLog.clear();
        activity.onAdLoadFailed("721bb2da1a9a8a13", null);
        activity.onAdLoadFailed("721bb2da1a9a8a13", null);
        List<String> reload = List.of("loadAd 6036e1cfd8e2cf1d", "loadAd cb3b98ef006bc91a");

        // Nothing at 1999 ms, the interstitial unit and cb3b98ef006bc91a reloaded at exactly 2000
        // ms, then the same pair 2000 ms later, so two failures give two reloads 2000 ms apart,
        // not both at once.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(List.of(), log("AppLovinSdk"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(reload, log("AppLovinSdk"));
        ShadowLog.clear();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(List.of(), log("AppLovinSdk"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(reload, log("AppLovinSdk"));

        ShadowLog.clear();
        // A display failure reloads at once, with no idling, in the opposite order to the timed
        // retry.
        activity.onAdDisplayFailed(null, null);
        assertEquals(List.of("loadAd cb3b98ef006bc91a", "loadAd 6036e1cfd8e2cf1d"), log("AppLovinSdk"));
    }

    @Test
    public void logEventTracksMappedTokensWithRevenueAndOnlyLogsUnknownNames() {
        launch();
        ShadowLog.clear();
        // Known names become Adjust events, the revenue name with revenue in the stub's format; an
        // unknown name never reaches Adjust and only leaves a line under the AppActivity tag.
        AppActivity.logEvent("login");
        AppActivity.logEvent("ad_revenue_track_flag_100");
        AppActivity.logEvent("no_such_event");
        assertEquals(List.of("trackEvent mul5uk", "trackEvent bqzgnx revenue 0.5 USD"), log("Adjust"));
        assertTrue(log("AppActivity").contains("============LogEvent=========:no_such_event"));
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    public void deviceFactsComeFromManifestAndLocale() {
        launch();
        assertEquals("1.0.0", AppActivity.getPackageVersion());
        assertEquals("fr", AppActivity.getLanguage());
        assertEquals("CA", AppActivity.getCountry());
    }

    @Test
    public void vibratorVibratesForTheGivenTime() {
        AppActivity activity = launch();
        AppActivity.vibrator(300);
        assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void goAppShopOpensTheStorePage() {
        AppActivity activity = launch();
        AppActivity.goAppShop();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.clicksplay.merge2048", intent.getDataString());
    }

    @Test
    public void shareOpensAChooserWithTheTextAndLink() {
        AppActivity activity = launch();
        AppActivity.share();
        // share wraps its send intent in a chooser, so subject and text are read from
        // EXTRA_INTENT; only the end of the text is fixed.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Merge 2048", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://share.example/share.html"));
    }

    @Test
    public void isNetAvailableIsTrueWithWifiAndFalseWithoutANetwork() {
        AppActivity activity = launch();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with one network; giving it Wi-Fi capabilities makes it count as
        // available, and clearing all networks makes the answer false.
        Network network = connectivity.getAllNetworks()[0];
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(network, wifi);
        assertTrue(activity.isNetAvailable(activity));

        shadowOf(connectivity).clearAllNetworks();
        assertFalse(activity.isNetAvailable(activity));
    }

    @Test
    public void isNetAvailableIsFalseWithoutThePermission() {
        AppActivity activity = launch();
        // With no requested permissions in the package info the answer is false although a network
        // exists, so it depends on what the app declares, not only on the network.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .requestedPermissions = new String[0];
        assertFalse(activity.isNetAvailable(activity));
    }
}

/*
 * Checks the install report AppActivity makes on first launch: the advertising id goes to the
 * tracker, installed.txt keeps the id, isOran.txt keeps 1 or 0 from the answer, and a later launch
 * reads isOran.txt back without asking again. Each test talks HTTPS to a local MockWebServer that
 * startTracker sets up. The tests wait with idleUntil because the report finishes in real time,
 * not within one looper idle.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The install tracker is the game's server; here a MockWebServer on this machine stands in for
 * it, at tracker.example:443 (the test hosts file points that name at 127.0.0.1).
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReportTest {

    private final MockWebServer tracker = new MockWebServer();

    @Before
    public void startTracker() throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("tracker.example").build();
        tracker.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        tracker.start(InetAddress.getByName("tracker.example"), 443);
        // The default factory now trusts just the generated certificate, so the app's HTTPS
        // request accepts the mock server; the setting holds for the whole process.
        HttpsURLConnection.setDefaultSSLSocketFactory(
                new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
    }

    @After
    public void stopTracker() throws Exception {
        tracker.shutdown();
    }

    private static AppActivity launch() {
        return Robolectric.setupActivity(AppActivity.class);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of idling plus a 50 ms sleep, about 10 s, so off-thread work can finish
        // and what it posts can run; the final assert fails if done never became true.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static File file(AppActivity activity, String name) {
        return new File(activity.getFilesDir(), name);
    }

    private static String read(AppActivity activity, String name) throws Exception {
        return Files.readString(file(activity, name).toPath());
    }

    @Test
    public void firstLaunchReportsTheIdAndALaterLaunchReadsTheAnswerBack() throws Exception {
        tracker.enqueue(new MockResponse().setBody("1").setHeadersDelay(300, TimeUnit.MILLISECONDS));
        AppActivity first = launch();
        idleUntil(() -> file(first, "isOran.txt").exists());

        String id = AdvertisingIdClient.getAdvertisingIdInfo(first).getId();
        // The path carries the Play services advertising id as gps_adid, the same id that
        // installed.txt holds.
        assertEquals("/merge2048/install?os=android&gps_adid=" + id, tracker.takeRequest().getPath());
        assertEquals(id, read(first, "installed.txt"));
        assertEquals("1", read(first, "isOran.txt"));

        // With both files present a second launch yields 1 from getIsNetwork, and no request
        // arrives within 500 ms.
        launch();
        assertEquals(1, AppActivity.getIsNetwork());
        assertNull(tracker.takeRequest(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void anotherAnswerLeavesIsNetworkAtZeroAndStillWritesTheFiles() throws Exception {
        tracker.enqueue(new MockResponse().setBody("10").setHeadersDelay(300, TimeUnit.MILLISECONDS));
        AppActivity activity = launch();
        idleUntil(() -> file(activity, "isOran.txt").exists());

        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), read(activity, "installed.txt"));
        assertEquals("0", read(activity, "isOran.txt"));
        assertEquals(0, AppActivity.getIsNetwork());
    }

    @Test
    public void failedRequestOrMissingIdWritesNeitherFile() throws Exception {
        tracker.enqueue(new MockResponse().setResponseCode(500).setHeadersDelay(300, TimeUnit.MILLISECONDS));
        AppActivity activity = launch();
        idleUntil(() -> !AppActivityTest.log("Error.Response").isEmpty());
        assertEquals(1, tracker.getRequestCount());

        // Play services unavailable: the lookup hands a null id on.
        tracker.enqueue(new MockResponse().setBody("1"));
        // mTask is read without setAccessible, so the field is visible from this package;
        // handleAdvertisingId is not and needs it.
        Object task = AppActivity.class.getDeclaredField("mTask").get(activity);
        Method handleAdvertisingId = task.getClass().getDeclaredMethod("handleAdvertisingId", String.class);
        handleAdvertisingId.setAccessible(true);
        // The (Object) cast passes one null argument; a bare null would count as a null argument
        // array, and invoke would reject it for a one-parameter method.
        handleAdvertisingId.invoke(task, (Object) null);
        // The queued answer 1 would serve any request, so the count staying at 1 shows that a null
        // id sends none.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, tracker.getRequestCount());

        assertFalse(file(activity, "installed.txt").exists());
        assertFalse(file(activity, "isOran.txt").exists());
    }
}

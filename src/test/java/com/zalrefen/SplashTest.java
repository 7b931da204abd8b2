package com.zalrefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpsServer;
import com.zalrefen.activity.MainActivity;
import com.zalrefen.activity.SplashActivity;

import java.nio.file.Files;
import java.nio.file.Path;

import lookup.LookupServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void splashOpensTheListOrThisInstallsLink() throws Exception {
        Path table = folder.newFile("links.txt").toPath();
        // The stand-in's key store is this JVM's trust store too
        HttpsServer server = LookupServer.start(table, System.getProperty("javax.net.ssl.trustStore"),
                System.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
        try {
            assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());

            String id = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("just", null);
            Files.writeString(table, id + " https://example.org/offer\n");
            Intent view = launch();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://example.org/offer", view.getDataString());
        } finally {
            server.stop(0);
        }
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void anAnswerTooShortToHoldALinkOpensTheList() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        new SplashAsync(splash).onPostExecute("{}");
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the manifest's launcher activity and returns what it opens once the lookup is answered. */
    private static Intent launch() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Intent start = app.getPackageManager().getLaunchIntentForPackage("com.zalrefen");
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }
}

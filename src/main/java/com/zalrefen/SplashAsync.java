/*
 * Shows a splash step that asks a remote lookup endpoint about this install and then either opens
 * the app's own tip list or hands a link from the reply to another app. A per-install id is
 * created once in private preferences and sent as the user query value. The request runs in
 * doInBackground and its body is returned as one string. onPostExecute then starts the next screen
 * and finishes the splash. The context given to the constructor must be a SplashActivity, because
 * the final step casts it to one.
 */
package com.zalrefen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import com.zalrefen.activity.MainActivity;
import com.zalrefen.activity.SplashActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public class SplashAsync extends AsyncTask<Void, Void, String> {
    /**
     * Holds the launching context for both the background step and the main-thread step; every use
     * reads it again with get().
     */
    private AtomicReference<Context> context = new AtomicReference<>();
    private final String EXTRA = "?user=";

    public SplashAsync(Context context) {
        this.context.set(context);
    }

    /**
     * Runs off the main thread and returns the response body, or an empty string on any Exception,
     * so onPostExecute falls back to MainActivity.
     */
    @Override
    protected String doInBackground(Void... voids) {
        StringBuilder builder;
        HttpURLConnection connection = null;
        InputStreamReader streamReader = null;
        BufferedReader reader = null;
        try {
            try {
                // If getInstallId returned null, string concatenation would send the literal text
                // "null" as the user value.
                connection = (HttpURLConnection) new URL("https://tips-api.example/default/lookup?user=" + getInstallId(this.context.get())).openConnection();
                connection.connect();
                builder = new StringBuilder();
                streamReader = new InputStreamReader(connection.getInputStream());
                reader = new BufferedReader(streamReader);
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Lines are joined with no separator, so line breaks in the response are
                    // dropped before the substring cut in onPostExecute.
                    builder.append(line);
                }
                String string = builder.toString();
                try {
                    reader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                try {
                    streamReader.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
                if (connection != null) {
                    connection.disconnect();
                }
                return string;
            } catch (Exception e4) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
                if (streamReader != null) {
                    try {
                        streamReader.close();
                    } catch (IOException e6) {
                        e6.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
                return "";
            }
        } catch (Throwable th) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e7) {
                    e7.printStackTrace();
                }
            }
            if (streamReader != null) {
                try {
                    streamReader.close();
                } catch (IOException e8) {
                    e8.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            throw th;
        }
    }

    @Override
    protected void onPostExecute(String userLink) {
        // An answer shorter than the wrapper below holds no link
        if (userLink == null || userLink.length() < 11) {
            startActivityWith(new Intent(this.context.get(), MainActivity.class));
        } else if (userLink.contains("https://tips.example")) {
            startActivityWith(new Intent(this.context.get(), MainActivity.class));
        } else {
            // The link sits inside a fixed wrapper in the response; cut it out and open it
            startActivityWith(new Intent(Intent.ACTION_VIEW, Uri.parse(userLink.substring(9, userLink.length() - 2))));
        }
    }

    /**
     * Starts the next screen before finishing the splash, so the splash is not left in the back
     * stack.
     */
    private void startActivityWith(Intent intent) {
        this.context.get().startActivity(intent);
        ((SplashActivity) this.context.get()).finish();
    }

    // Returns the per-install id, creating and storing it on first use
    private String getInstallId(Context context) {
        // Looks up a private preferences file named "prefs", where the id is stored under the key
        // "just".
        SharedPreferences sharedPrefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        if (!sharedPrefs.contains("just")) {
            SharedPreferences.Editor prefEditor = sharedPrefs.edit();
            prefEditor.putString("just", UUID.randomUUID().toString());
            // commit() writes synchronously, so the contains check just below already sees the new
            // id.
            prefEditor.commit();
        }
        if (sharedPrefs.contains("just")) {
            return sharedPrefs.getString("just", null);
        }
        return null;
    }
}

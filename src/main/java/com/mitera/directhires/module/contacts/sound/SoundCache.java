package com.mitera.directhires.module.contacts.sound;

import com.mitera.directhires.base.App;
import com.monch.lbase.util.LText;
import com.monch.lbase.util.MD5;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the voice messages in the app's cache folder, so they play without waiting; each url is
 * fetched once, in the background.
 */
public class SoundCache {
    private static final SoundCache INSTANCE = new SoundCache();

    private final Set<String> pending = Collections.synchronizedSet(new HashSet<String>());

    private SoundCache() {
    }

    public static SoundCache getInstance() {
        return INSTANCE;
    }

    /** The file a sound url is kept in (it may not exist yet). */
    public File getFile(String url) {
        File dir = new File(App.get().getAppCacheDir(), "sound");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, MD5.convert(url));
    }

    /** Fetches the url into the cache unless it is there already; an empty url is ignored. */
    public void download(final String url) {
        if (LText.empty(url) || getFile(url).exists() || !pending.add(url)) {
            return;
        }
        App.get().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                File file = getFile(url);
                File part = new File(file.getPath() + ".part");
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(20000);
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    part.renameTo(file);
                } catch (Exception e) {
                    part.delete();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    pending.remove(url);
                }
            }
        });
    }
}

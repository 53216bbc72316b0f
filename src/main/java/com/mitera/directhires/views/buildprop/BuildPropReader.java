/*
 * Loads the system build.prop file from the root directory once, at creation, into a Properties
 * map and answers key lookups from that snapshot. create throws IOException if the file cannot be
 * opened or read.
 */
package com.mitera.directhires.views.buildprop;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildPropReader {

    private final Properties props;

    private BuildPropReader() throws IOException {
        props = new Properties();
        // try-with-resources closes the stream even when load throws.
        try (FileInputStream in = new FileInputStream(
                new File(Environment.getRootDirectory(), "build.prop"))) {
            props.load(in);
        }
    }

    public static BuildPropReader create() throws IOException {
        return new BuildPropReader();
    }

    public String getProperty(String key, String defaultvalue) {
        return props.getProperty(key, defaultvalue);
    }
}

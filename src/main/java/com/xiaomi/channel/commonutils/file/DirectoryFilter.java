/*
 * A FileFilter that accepts only directories, so listFiles returns just the subdirectories.
 */
package com.xiaomi.channel.commonutils.file;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilter implements FileFilter {
    DirectoryFilter() {
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}

/*
 * Runnable that opens the file in append mode, writes the content with a line separator, flushes
 * and closes.
 */
package com.webank.normal.tools;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

// Appends the content as one line to the end of the file.
final class FileWriteTask implements Runnable {
    final File file;
    final String content;

    FileWriteTask(File file, String content) {
        this.file = file;
        this.content = content;
    }

    @Override
    public void run() {
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new BufferedWriter(new FileWriter(this.file, true)));
            writer.println(this.content);
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}

/*
 * Static helpers for creating files, closing resources without throwing, building zip archives,
 * gzip compression and reading a stream to the end. zipFile opens the archive and hands it to
 * addToZip, which recurses through directories and copies file bytes. The archive is only finished
 * when closeQuietly closes the stream. Failures are logged or swallowed rather than thrown, so
 * callers learn of trouble only through false, null or unchanged return values.
 */
package com.xiaomi.channel.commonutils.file;

import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.xiaomi.channel.commonutils.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Writer;
import java.util.Date;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {
    /**
     * Lower-case extensions with no leading dot.
     */
    public static final String[] IMAGE_EXTENSIONS = new String[]{"jpg", "png", "bmp", "gif", "webp"};

    /**
     * Returns true if a non-directory already exists at the path, and false if the path is a
     * directory. Otherwise it creates any missing parent directories and returns the result of
     * createNewFile. A path with no parent throws inside the try and yields false.
     */
    public static boolean createFile(File file) {
        boolean created = false;
        try {
            if (!file.isDirectory()) {
                if (file.exists()) {
                    return true;
                }
                File parentFile = file.getParentFile();
                if (parentFile.exists() || parentFile.mkdirs()) {
                    created = file.createNewFile();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return created;
    }

    public static void closeQuietly(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Flush and close each have their own try, so a failed flush still lets close run. For a
     * ZipOutputStream, close also writes the archive's closing records.
     */
    public static void closeQuietly(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.flush();
            } catch (IOException e) {
            }
            try {
                outputStream.close();
            } catch (IOException e) {
            }
        }
    }

    public static void closeQuietly(ParcelFileDescriptor parcelFileDescriptor) {
        if (parcelFileDescriptor != null) {
            try {
                parcelFileDescriptor.close();
            } catch (IOException e) {
            }
        }
    }

    public static void closeQuietly(RandomAccessFile randomAccessFile) {
        if (randomAccessFile != null) {
            try {
                randomAccessFile.close();
            } catch (IOException e) {
            }
        }
    }

    public static void closeQuietly(Reader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
            }
        }
    }

    public static void closeQuietly(Writer writer) {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * A directory first gets its own entry, then its filtered regular-file children, then its
     * subdirectories, which recurse with the same filter. A regular file gets one entry holding
     * its bytes. Children are named by appending their names to the parent's entry name with
     * File.separator. An IOException is logged and ends only the current call, so entries already
     * written stay in the archive.
     */
    public static void addToZip(ZipOutputStream zipOutputStream, File file, String entryName, FileFilter fileFilter) {
        if (entryName == null) {
            entryName = "";
        }
        FileInputStream fileInputStream = null;
        try {
            File[] listFiles;
            if (file.isDirectory()) {
                if (fileFilter != null) {
                    listFiles = file.listFiles(fileFilter);
                } else {
                    listFiles = file.listFiles();
                }
                // With an empty name, as at the top of zipFile, this entry is just the separator,
                // and children below it get bare names such as "a.txt" instead of a leading
                // separator.
                zipOutputStream.putNextEntry(new ZipEntry(entryName + File.separator));
                if (!TextUtils.isEmpty(entryName)) {
                    entryName = entryName + File.separator;
                }
                for (int i = 0; listFiles != null && i < listFiles.length; i++) {
                    File child = listFiles[i];
                    // Files pass a null filter because the filter has already been applied when
                    // this directory was listed.
                    if (!child.isDirectory()) {
                        addToZip(zipOutputStream, child, entryName + listFiles[i].getName(), null);
                    }
                }
                // Subdirectories are added here, with the filter
                listFiles = file.listFiles(new DirectoryFilter());
                if (listFiles != null) {
                    for (File directory : listFiles) {
                        addToZip(zipOutputStream, directory, entryName + directory.getName(), fileFilter);
                    }
                }
                return;
            }
            ZipEntry zipEntry;
            // A file with no entry name is stored as the current epoch milliseconds followed by
            // ".txt".
            if (!TextUtils.isEmpty(entryName)) {
                zipEntry = new ZipEntry(entryName);
            } else {
                Date date = new Date();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(String.valueOf(date.getTime()));
                stringBuilder.append(".txt");
                zipEntry = new ZipEntry(stringBuilder.toString());
            }
            zipOutputStream.putNextEntry(zipEntry);
            fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                zipOutputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("zipFiction failed with exception:");
            stringBuilder.append(e.toString());
            Logger.warn(stringBuilder.toString());
        } finally {
            closeQuietly(fileInputStream);
        }
    }

    /**
     * Passing a null entry name means a source directory's contents sit at the archive root, while
     * a single source file gets a timestamp name. The destination is truncated first. If it cannot
     * be opened, the FileNotFoundException is ignored without logging.
     */
    public static void zipFile(File destination, File source) {
        ZipOutputStream zipOutputStream = null;
        try {
            zipOutputStream = new ZipOutputStream(new FileOutputStream(destination, false));
            addToZip(zipOutputStream, source, null, null);
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("zip file failure + ");
            stringBuilder.append(e.getMessage());
            Logger.log(stringBuilder.toString());
        } finally {
            closeQuietly(zipOutputStream);
        }
    }

    /**
     * finish writes the gzip trailer before the bytes are copied out. On any exception the same
     * input array is returned, uncompressed.
     */
    public static byte[] gzipCompress(byte[] data) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(data);
            gzipOutputStream.finish();
            gzipOutputStream.close();
            byte[] compressed = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            return compressed;
        } catch (Exception e) {
            return data;
        }
    }

    /**
     * Reads in 8192-byte chunks until read returns zero or less, then returns everything read. Any
     * exception gives null. The input stream is closed in every case, so the caller must not use
     * it afterwards.
     */
    public static byte[] readToByteArray(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (true) {
                int read = inputStream.read(buffer, 0, 8192);
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    return byteArrayOutputStream.toByteArray();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(byteArrayOutputStream);
        }
    }
}

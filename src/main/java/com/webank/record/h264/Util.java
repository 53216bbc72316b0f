/*
 * Rotates frames laid out as a width*height luma plane followed by height/2 rows of interleaved
 * two-byte chroma pairs, either into a caller's buffer or a freshly allocated 3*width*height/2
 * array, and writes a byte slice to a file. The result swaps width and height, and the chroma
 * loops step by two, so an even width is assumed.
 */
package com.webank.record.h264;

import com.webank.normal.tools.WLogger;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Util {


    /**
     * The output must hold at least 3*width*height/2 bytes; each output row k/height is input
     * column width-1-i read top to bottom.
     */
    public static void rotateNV21Degree270(byte[] input, byte[] output, int width, int height) {
        int nWidth = 0, nHeight = 0;
        int wh = 0;
        // nWidth and nHeight start at zero, so this branch runs for any nonzero size; with both
        // zero, every loop is skipped.
        if (width != nWidth || height != nHeight) {
            nWidth = width;
            nHeight = height;
            wh = width * height;
        }

        //旋转Y
        int k = 0;
        // For width 4, height 2: i=0 copies input[3] and input[7], the rightmost column.
        for (int i = 0; i < nWidth; i++) {
            int nPos = width - 1;
            for (int j = 0; j < nHeight; j++) {
                output[k] = input[nPos - i];
                k++;
                nPos += nWidth;
            }
        }

        int maxx = width - 1;
        // Chroma pair columns are taken from the right, each pair kept in its original byte order,
        // rows top to bottom.
        for (int i = maxx; i > 0; i -= 2) {
            for (int j = 0; j < nHeight >> 1; j++) {
                output[k++] = input[wh + j * width + i - 1];
                output[k++] = input[wh + j * width + i];
            }
        }
    }


    public static byte[] rotateNV21Degree270(byte[] input, int width, int height) {
        int nWidth = 0, nHeight = 0;
        int wh = 0;
        if (width != nWidth || height != nHeight) {
            nWidth = width;
            nHeight = height;
            wh = width * height;
        }
        byte[] output = new byte[3 * width * height / 2];
        //旋转Y
        int k = 0;
        for (int i = 0; i < nWidth; i++) {
            int nPos = width - 1;
            for (int j = 0; j < nHeight; j++) {
                output[k] = input[nPos - i];
                k++;
                nPos += nWidth;
            }
        }

        int maxx = width - 1;
        for (int i = maxx; i > 0; i -= 2) {
            for (int j = 0; j < nHeight >> 1; j++) {
                output[k++] = input[wh + j * width + i - 1];
                output[k++] = input[wh + j * width + i];
            }
        }
        return output;
    }


    /**
     * Each output row is input column i read from the bottom row up.
     */
    public static void rotateNV21Degree90(byte[] input, byte[] output, int width, int height) {
        int index = 0;
        //旋转Y
        for (int i = 0; i < width; i++) {
            for (int j = height - 1; j >= 0; j--) {
                output[index++] = input[width * j + i];
            }
        }
        // Chroma is filled backwards from the last byte; for width 4, height 2 it writes
        // output[11]=input[11], output[10]=input[10], then output[9]=input[9], output[8]=input[8].
        int position = width * height * 3 / 2 - 1;
        int maxx = width - 1;
        for (int i = maxx; i > 0; i -= 2) {
            for (int j = 0; j < height / 2; j++) {
                output[position--] = input[width * height + width * j + i];
                output[position--] = input[width * height + width * j + i - 1];
            }
        }
    }

    public static byte[] rotateNV21Degree90(byte[] input, int width, int height) {
        int index = 0;
        byte[] output = new byte[3 * width * height / 2];
        //旋转Y
        for (int i = 0; i < width; i++) {
            for (int j = height - 1; j >= 0; j--) {
                output[index++] = input[width * j + i];
            }
        }
        int position = width * height * 3 / 2 - 1;
        int maxx = width - 1;
        for (int i = maxx; i > 0; i -= 2) {
            for (int j = 0; j < height / 2; j++) {
                output[position--] = input[width * height + width * j + i];
                output[position--] = input[width * height + width * j + i - 1];
            }
        }
        return output;
    }

    /**
     * Failures are printed, not thrown, so callers cannot tell whether the write happened.
     */
    public static void save(byte[] data,int offset, int len,
                            String path ,boolean append) {

        // Integer division logs whole KiB, so lengths under 1024 log as 0.
        WLogger.e("videodata","data len = "+len/1024);
        FileOutputStream fopP = null;


        try {


            fopP = new FileOutputStream(path,append);
            fopP.write(data, offset, len);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fopP != null) {
                try {
                    // Runs even after a failed write, so the stream is always closed once opened.
                    fopP.flush();
                    fopP.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
        }
    }

}

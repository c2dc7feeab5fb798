/*
 * Blurs images with a radius-8 stack blur over the RGB channels. blur runs a horizontal pass into
 * per-channel arrays, then a vertical pass over those arrays, and writes the result back with each
 * pixel's original alpha. blurBitmap shrinks a bitmap tenfold before blurring. loadBlurredBitmap
 * downloads an image through a Firebase Performance-wrapped stream, copies it into memory with
 * copyStream, then decodes, shrinks and blurs it. The static bufferSize sizes every stream and
 * copy buffer.
 */
package com.torvolia.expressad.foundation.setup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The {@code BitmapBlur} class provides methods for applying a blur effect to a bitmap image.
 * It includes methods for blurring a bitmap and blurring an image loaded from a URL.
 */
public final class BitmapBlur {
    /**
     * This is read on each call, so changing it affects later loads; zero or less makes the
     * buffered stream constructors throw IllegalArgumentException, which is not caught.
     */
    public static int bufferSize = 2048;

    /**
     * Applies a fast blur effect to the given bitmap.
     *
     * @param bitmap The bitmap to blur.
     * @return The blurred bitmap.
     */
    private static Bitmap blur(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int widthMinus = width - 1;
        int heightMinus = height - 1;
        int size = width * height;
        int blurRadius = 8;
        // A radius of 8 gives a 17-tap window: the pixel itself plus 8 on each side.
        int kernelSize = blurRadius + blurRadius + 1;

        int[] red = new int[size];
        int[] green = new int[size];
        int[] blue = new int[size];

        int[] scratchBuffer = new int[Math.max(width, height)];

        // The triangle weights 1..9..1 sum to 9 + 2*(1+...+8) = 81 = (r+1)^2, so dv[sum] is the
        // weighted mean. The largest sum, 255*81 = 20655, stays below the table size of 256*81 =
        // 20736.
        int divisor = (blurRadius + 1) * (blurRadius + 1);
        int[] dv = new int[256 * divisor];
        for (int i = 0; i < dv.length; i++) {
            dv[i] = i / divisor;
        }

        // Circular buffer of the 17 RGB triples in the window. stackPos marks the centre, and slot
        // (stackPos + 9) % 17 holds the leftmost tap, which is overwritten by the pixel entering
        // on the right.
        int[][] kernel = new int[kernelSize][3];

        int yi = 0, yw = 0;
        for (int i = 0; i < height; ++i) {
            int rSum = 0, gSum = 0, bSum = 0;
            int rInSum = 0, gInSum = 0, bInSum = 0;
            int rOutSum = 0, gOutSum = 0, bOutSum = 0;

            for (int j = -blurRadius; j <= blurRadius; ++j) {
                // Taps left of column 0 repeat pixel 0 and taps past the end repeat the last
                // pixel, so rows narrower than 17 stay in bounds.
                int p = pixels[yi + Math.min(widthMinus, Math.max(j, 0))];
                int[] aBuffer = kernel[j + blurRadius];
                aBuffer[0] = (p & 0xff0000) >> 16;
                aBuffer[1] = (p & 0x00ff00) >> 8;
                aBuffer[2] = p & 0x0000ff;

                // The weight falls from 9 at the centre to 1 at the ends; the out sums collect the
                // centre and left taps, and the in sums collect the right taps.
                int rbs = blurRadius + 1 - Math.abs(j);
                rSum += aBuffer[0] * rbs;
                gSum += aBuffer[1] * rbs;
                bSum += aBuffer[2] * rbs;

                if (j > 0) {
                    rInSum += aBuffer[0];
                    gInSum += aBuffer[1];
                    bInSum += aBuffer[2];
                } else {
                    rOutSum += aBuffer[0];
                    gOutSum += aBuffer[1];
                    bOutSum += aBuffer[2];
                }
            }

            int stackPos = blurRadius;
            for (int j = 0; j < width; ++j) {
                red[yi] = dv[rSum];
                green[yi] = dv[gSum];
                blue[yi] = dv[bSum];

                // Each step moves the window one pixel. Every tap at or left of the centre loses
                // one weight (minus the out sums), the entering pixel joins the in sums, and every
                // right tap gains one weight (plus the in sums).
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;

                // entry leaving the window
                int[] aBuffer = kernel[(stackPos + blurRadius + 1) % kernelSize];

                rOutSum -= aBuffer[0];
                gOutSum -= aBuffer[1];
                bOutSum -= aBuffer[2];

                // The clamped next-column index depends only on j, so it is computed on the first
                // row and reused for every later row.
                if (i == 0) {
                    scratchBuffer[j] = Math.min(j + blurRadius + 1, widthMinus);
                }

                int p = pixels[yw + scratchBuffer[j]];
                aBuffer[0] = (p & 0xff0000) >> 16;
                aBuffer[1] = (p & 0x00ff00) >> 8;
                aBuffer[2] = p & 0x0000ff;

                rInSum += aBuffer[0];
                gInSum += aBuffer[1];
                bInSum += aBuffer[2];

                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;

                // The centre advances one slot, and the new centre pixel moves from the in side to
                // the out side.
                stackPos = (stackPos + 1) % kernelSize;
                aBuffer = kernel[stackPos];

                rOutSum += aBuffer[0];
                gOutSum += aBuffer[1];
                bOutSum += aBuffer[2];

                rInSum -= aBuffer[0];
                gInSum -= aBuffer[1];
                bInSum -= aBuffer[2];

                yi++;
            }
            yw += width;
        }

        for (int i = 0; i < width; ++i) {
            int rSum = 0, gSum = 0, bSum = 0;
            int rInSum = 0, gInSum = 0, bInSum = 0;
            int rOutSum = 0, gOutSum = 0, bOutSum = 0;
            // This starts 8 rows above the image; Math.max(0, yp) clamps those taps to row 0.
            int yp = -blurRadius * width;

            for (int j = -blurRadius; j <= blurRadius; ++j) {
                int index = Math.max(0, yp) + i;

                int[] aBuffer = kernel[j + blurRadius];
                aBuffer[0] = red[index];
                aBuffer[1] = green[index];
                aBuffer[2] = blue[index];

                int rbs = blurRadius + 1 - Math.abs(j);
                rSum += red[index] * rbs;
                gSum += green[index] * rbs;
                bSum += blue[index] * rbs;

                if (j > 0) {
                    rInSum += aBuffer[0];
                    gInSum += aBuffer[1];
                    bInSum += aBuffer[2];
                } else {
                    rOutSum += aBuffer[0];
                    gOutSum += aBuffer[1];
                    bOutSum += aBuffer[2];
                }

                // Advancing stops at the last row, so in images shorter than the window the lower
                // taps repeat that row.
                if (j < heightMinus) {
                    yp += width;
                }
            }

            yi = i;
            int stackPos = blurRadius;
            for (int j = 0; j < height; ++j) {
                // keep the original alpha channel
                pixels[yi] = (pixels[yi] & ~0xffffff) | (dv[rSum] << 16) | (dv[gSum] << 8) | dv[bSum];

                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;

                // entry leaving the window
                int[] aBuffer = kernel[(stackPos + blurRadius + 1) % kernelSize];

                rOutSum -= aBuffer[0];
                gOutSum -= aBuffer[1];
                bOutSum -= aBuffer[2];

                if (i == 0) {
                    // Stores a row offset (row times width), computed on the first column and
                    // reused by the later columns.
                    scratchBuffer[j] = Math.min(j + blurRadius + 1, heightMinus) * width;
                }

                int p = i + scratchBuffer[j];
                aBuffer[0] = red[p];
                aBuffer[1] = green[p];
                aBuffer[2] = blue[p];

                rInSum += aBuffer[0];
                gInSum += aBuffer[1];
                bInSum += aBuffer[2];

                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;

                stackPos = (stackPos + 1) % kernelSize;
                aBuffer = kernel[stackPos];

                rOutSum += aBuffer[0];
                gOutSum += aBuffer[1];
                bOutSum += aBuffer[2];

                rInSum -= aBuffer[0];
                gInSum -= aBuffer[1];
                bInSum -= aBuffer[2];

                yi += width;
            }
        }
        // Writes into the bitmap that was passed in and returns that same object, so it must be
        // mutable for setPixels.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Blurs the given bitmap.
     *
     * @param bitmap The bitmap to blur.
     * @return The blurred bitmap.
     */
    public static Bitmap blurBitmap(Bitmap bitmap) {
        // Each side must be at least 10 pixels, since integer division gives 0 otherwise and
        // createScaledBitmap rejects a zero size. With filtering off, scaling uses
        // nearest-neighbour sampling.
        Bitmap soft = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 10, bitmap.getHeight() / 10, false);
        return blur(soft);
    }

    /**
     * Loads an image from a URL and applies a blur effect to it.
     *
     * @param url The URL of the image to blur.
     * @param inSampleSize The factor by which the image is scaled down before blurring.
     * @return The blurred bitmap, or null if an error occurs.
     */
    private static Bitmap loadBlurredBitmap(String url, int inSampleSize) {
        Bitmap blurredBitmap = null;

        // Zero or a negative value falls back to 10, the factor blurBitmap uses.
        if (inSampleSize <= 0) {
            inSampleSize = 10;
        }

        try {
            BufferedInputStream bis = new BufferedInputStream(FirebasePerfUrlConnection.openStream(new URL(url)), bufferSize);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            BufferedOutputStream bos = new BufferedOutputStream(baos, bufferSize);
            copyStream(bis, bos);
            // BufferedOutputStream holds up to bufferSize bytes, so without flush toByteArray
            // would miss the image's tail.
            bos.flush();
            byte[] imageData = baos.toByteArray();
            Bitmap sampleBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            Bitmap sourceBitmap = Bitmap.createScaledBitmap(sampleBitmap, sampleBitmap.getWidth() / inSampleSize, sampleBitmap.getHeight() / inSampleSize, false);
            blurredBitmap = blur(sourceBitmap);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return blurredBitmap;
    }

    /**
     * Copies the content of an input stream to an output stream.
     *
     * @param is The input stream.
     * @param os The output stream.
     * @throws IOException If an I/O error occurs.
     */
    private static void copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[bufferSize];
        int n;
        // read may return fewer bytes than the buffer holds, so only n bytes are written; -1 marks
        // the end of the stream.
        while ((n = is.read(buffer)) != -1) {
            os.write(buffer, 0, n);
        }
    }
}

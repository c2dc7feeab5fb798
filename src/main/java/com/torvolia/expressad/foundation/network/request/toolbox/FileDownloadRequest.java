/*
 * Downloads a response body into a sibling ".tmp" file, and on parsing renames that file over the
 * target. download streams the body, unzipping it when gzip-encoded, reports progress for each
 * chunk and stops once the request is cancelled. parseNetworkResponse checks the temp file and
 * renames it, returning status 4 when the file is missing, empty or cannot be moved, and -2 when
 * cancelled. A target whose length already equals Content-Length is handed over without reading
 * the body.
 */
package com.torvolia.expressad.foundation.network.request.toolbox;

import android.text.TextUtils;

import com.torvolia.expressad.foundation.request.ProgressListener;
import com.torvolia.expressad.foundation.request.Request2;
import com.torvolia.expressad.foundation.request.Response2;
import com.torvolia.expressad.foundation.network.request.http.HttpResponse;
import com.torvolia.expressad.foundation.network.request.http.NetworkResponse;
import com.torvolia.expressad.foundation.network.request.error.RequestError;
import com.torvolia.expressad.foundation.net.http.params.HttpHeaderParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.zip.GZIPInputStream;

public class FileDownloadRequest extends Request2<Void> {
    private static final String TAG = "o";
    private File targetFile;
    private File tempFile;

    public FileDownloadRequest(File file, String url) {
        super(url);
        targetFile = file;
        // The temp path is the target path plus ".tmp", so a/b.apk becomes a/b.apk.tmp.
        tempFile = new File(file + ".tmp");
    }

    @Override
    public final int getMethod() {
        return 0;
    }

    @Override
    public final Response2<Void> parseNetworkResponse(NetworkResponse response) {
        if (!isCanceled()) {
            // An unreadable or zero-length temp file counts as a failed download.
            if (!tempFile.canRead() || tempFile.length() <= 0L) {
                return Response2.error(new RequestError(4, response));
            }

            // renameTo reports failure by returning false rather than throwing, so a failed move
            // also ends in status 4.
            if (tempFile.renameTo(targetFile)) {
                return Response2.success(null, response);
            }

            return Response2.error(new RequestError(4, response));
        }

        return Response2.error(new RequestError(-2, response));
    }

    @Override
    public final byte[] download(HttpResponse httpResponse, ProgressListener progressListener) throws IOException {
        // A missing header leaves the length at 0, which disables the reuse check; a non-numeric
        // value throws NumberFormatException out of download.
        String contentLength = HttpHeaderParser.getHeaderValue(httpResponse.getHeaders(), "Content-Length");

        long fileContentLength = 0L;

        if (!TextUtils.isEmpty(contentLength)) {
            fileContentLength = Long.valueOf(contentLength);
        }

        long localFileLength = 0L;

        if (fileContentLength > 0L) {
            localFileLength = targetFile.length();
        }

        // A complete file already exists: hand it over as the temp file so parsing moves it back
        if (fileContentLength > 0L && localFileLength == fileContentLength) {
            targetFile.renameTo(tempFile);
            progressListener.onProgress(this, fileContentLength, localFileLength);
            return null;
        }

        // Opening in "rw" mode creates the temp file, and setLength(0) drops any earlier partial
        // content, so every download writes from byte 0.
        RandomAccessFile randomAccessFile = new RandomAccessFile(tempFile.getAbsolutePath(), "rw");
        randomAccessFile.setLength(0L);
        long size = 0L;

        InputStream inputStream = null;

        try {
            inputStream = httpResponse.getContent();
            // The stream is wrapped only if it is not already a GZIPInputStream, so the data is
            // not decompressed twice.
            if (HttpHeaderParser.isGzipEncoded(httpResponse.getHeaders())) {
                if (!(inputStream instanceof GZIPInputStream)) {
                    inputStream = new GZIPInputStream(inputStream);
                }
            }
            byte[] buffer = new byte[6144];

            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                randomAccessFile.write(buffer, 0, read);
                size += (long) read;
                // Progress is reported after every chunk of up to 6144 bytes; the total is 0 when
                // the server sent no length.
                progressListener.onProgress(this, fileContentLength, size);
                // Cancellation is checked only after a chunk is written, so one more buffer may
                // land in the temp file before the loop stops.
                if (isCanceled()) {
                    progressListener.onCancel(this);
                    break;
                }
            }
        } finally {
            if (inputStream != null) {
                try {
                    // A failure to close the stream is swallowed, so the file is still closed
                    // below.
                    inputStream.close();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            randomAccessFile.close();
        }
        // The body is never kept in memory; the file on disk is the result.
        return null;
    }
}

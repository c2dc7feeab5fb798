/*
 * Holds one request body part backed by a byte array, an input stream or a file, plus its part
 * name, file name and MIME type. Only the File constructor is public: it opens a FileInputStream
 * at once and takes the length from the file. The two private constructors are reachable only from
 * inside the class. The getters return the stored values as they are, and getData or getStream is
 * null depending on which constructor built the part.
 */
package com.torvolia.expressad.foundation.request.part;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * A request body part holding a file, a stream or bytes.
 */
public final class FormPart implements Serializable {

    /**
     * Used whenever no content type is given to the byte or File constructor.
     */
    private String mimeType = "application/octet-stream";
    private String name;
    private String fileName;
    private byte[] data;
    private InputStream stream;
    private long length;
    private File file;

    private void setFileName(String string) {
        this.fileName = string;
    }

    private FormPart(String name, byte[] b, long length, String fileName,
                    String contentType) {
        this.name = name;
        this.fileName = fileName;
        this.data = b;
        this.length = length;
        if (contentType != null) {
            this.mimeType = contentType;
        }
    }
    /**
     * Unlike the other constructors, this one assigns contentType even when it is null, replacing
     * the octet-stream default.
     */
    private FormPart(InputStream stream, int length, String name, String fileName,
                    String contentType) {
        this.name = name;
        this.fileName = fileName;
        this.stream = stream;
        this.length = length;
        this.mimeType = contentType;
    }
    public FormPart(String name, File file, String fileName, String contentType) {
        this.name = name;
        this.fileName = fileName;
        // If the file cannot be opened, the exception is only printed and stream stays null.
        // file.length() still runs and returns 0 for a missing file.
        try {
            this.stream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        this.length = file.length();
        if (contentType != null) {
            this.mimeType = contentType;
        }
        // The File is kept so that callers can reach the source through getFile.
        this.file = file;
    }

    public final File getFile() {
        return file;
    }

    private void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    private void setName(String name) {
        this.name = name;
    }

    public final InputStream getStream() {
        return stream;
    }

    public final long getLength() {
        return length;
    }

    public final byte[] getData() {
        return data;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getMimeType() {
        return mimeType;
    }

    public final String getName() {
        return name;
    }
}

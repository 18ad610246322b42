package mjpeg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

import kotlin.text.StringsKt;

/**
 * Read Motion-JPEG streams in a convenient way
 */
public final class JpegFrameReader extends DataInputStream {
    public final static byte[] SOI_MARKER = new byte[]{
            (byte) 0xFF, (byte) 0xD8
    };
    public final static byte[] EOI_MARKER = new byte[]{
            (byte) 0xFF, (byte) 0xD9
    };
    private final static int MAX_MARKER_DISTANCE = 40100;

    /** length of jpeg frame */
    public int frameLength = -1;

    /**
     * create a jpeg-frame reader
     *
     * @param inputStream the {@link InputStream} to create the reader from
     */
    public JpegFrameReader(InputStream inputStream) {
        super(new BufferedInputStream(inputStream));
    }

    /**
     * Find the markerSequence in the stream
     *
     * @param stream         The stream to look in for marker
     * @param markerSequence sequence of marker bytes to find
     * @return The number of bytes read up to the end of the marker, or -1 if it was not found
     * @throws IOException when more bytes cannot be read
     */
    public final int findMarker(DataInputStream stream, final byte[] markerSequence) throws IOException {
        int currentByteValue;
        int indexInMarker = 0;
        for (int offset = 0; offset < MAX_MARKER_DISTANCE; offset++) {
            currentByteValue = stream.readUnsignedByte();
            if ((byte) currentByteValue != markerSequence[indexInMarker]) {
                // reset
                indexInMarker = 0;
            } else if ((indexInMarker += 1) == markerSequence.length) return offset + 1;
        }
        return -1;
    }

    /**
     * Extract the Content-Length header value from a byte sequence.
     *
     * @param headerBytes The byte sequence that contains the headers
     * @return the content length, or -1 if none was found
     * @throws java.io.IOException when headerBytes can not be parsed
     */
    public final int parseContentLength(final byte[] headerBytes) throws IOException {
        final ByteArrayInputStream headerIn = new ByteArrayInputStream(headerBytes);
        final Properties props = new Properties();
        props.load(headerIn);
        String value = props.getProperty("Content-Length");
        if (value != null) {
            return Integer.parseInt(value);
        }
        for (String key : props.stringPropertyNames()) {
            Locale locale = Locale.ROOT;
            String upperKey = key.toUpperCase(locale);
            String upperName = "Content-Length".toUpperCase(locale);
            if (upperKey.equals(upperName)) {
                String keyValue = props.getProperty(key);
                Integer intOrNull = StringsKt.toIntOrNull(keyValue);
                if (intOrNull != null) {
                    return intOrNull.intValue();
                }
                return -1;
            }

        }
        return -1;
    }

    /**
     * This method attempts to read a single Jpeg frame from this reader. A valid Jpeg frame starts with a
     * {@code SOI} marker; its length is taken from the {@code Content-Length} header, or, if that is missing or
     * cannot be parsed, from the position of the following {@code EOI} marker.
     *
     * @return the decoded frame, or {@code null} if no start marker was found
     * @throws IOException when the reader is interrupted prematurely
     */
    public final Bitmap readFrame() throws IOException {
        byte[] content;
        int headerLength;
        int soiLength = -1;

        // find the image beginning
        mark(MAX_MARKER_DISTANCE);
        try {
            int markerEnd = findMarker(this, SOI_MARKER);
            if (markerEnd >= 0) {
                soiLength = markerEnd - 2;
            }
        } catch (IOException e) {
            // a failed read is treated like a missing start marker
        }

        // Without this start marker a JPEG isn't recognized at all
        if (soiLength < 0) return null;

        reset();

        // The bytes in front of the start marker hold the headers of this frame.
        headerLength = soiLength;
        content = new byte[headerLength];
        readFully(content);

        try {
            this.frameLength = parseContentLength(content);
        } catch (NumberFormatException nfe) {
            this.frameLength = findMarker(this, EOI_MARKER);
        }
        if (this.frameLength < 0) {
            this.frameLength = findMarker(this, EOI_MARKER);
        }
        if (this.frameLength < 0) {
            throw new IOException("Invalid frame length");
        }

        // reverse streams state back to marker start, copy frame and decode image
        reset();

        skipBytes(headerLength);
        content = readBytes(frameLength);

        return BitmapFactory.decodeStream(new ByteArrayInputStream(content));
    }

    private byte[] readBytes(int length) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, MAX_MARKER_DISTANCE));
        byte[] buffer = new byte[8192];
        int remaining = length;
        while (remaining > 0) {
            int count = read(buffer, 0, Math.min(buffer.length, remaining));
            if (count < 0) throw new EOFException();
            out.write(buffer, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }
}

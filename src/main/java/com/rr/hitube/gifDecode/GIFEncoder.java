/*
 * Encodes Android bitmaps into an endlessly looping GIF file on disk, one image block per frame.
 * start() opens the stream and writes the header, then passes the bitmap kept by init() through
 * addFrame(). Each addFrame() reads the pixels at canvas size, and quantise() builds a local
 * palette and index array for that frame. compress() then LZW-packs the indices into
 * length-prefixed sub-blocks through writeCode() and writeByte(). Any write failure closes the
 * stream, so later addFrame() and finish() calls return false.
 */
package com.rr.hitube.gifDecode;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Writes an endlessly looping GIF89a: each frame gets its own 256-colour median-cut palette and is
 * LZW compressed. Usage: init(first frame), start(path), addFrame(...)*, finish().
 */
public class GIFEncoder {

    /**
     * Frame delay in hundredths of a second, written into every graphic control extension: 10
     * gives 100 ms per frame.
     */
    private static final int DELAY_CS = 10;
    /**
     * GIF LZW codes are at most 12 bits wide, so codes run from 0 to 4095.
     */
    private static final int MAX_CODES = 4096;
    /**
     * A power of two, so probing can wrap with a mask. The 3838 possible added entries (codes 258
     * to 4095) always leave empty slots, so probing ends.
     */
    private static final int HASH_SIZE = 8192;

    private int width;
    private int height;
    private Bitmap firstFrame;
    private OutputStream out;

    /**
     * Open-addressing table from (prefix code << 8 | next index) to the LZW code for that string.
     * -1 marks an empty slot, and no key can equal it because keys are non-negative.
     */
    private final int[] hashKeys = new int[HASH_SIZE];
    private final int[] hashCodes = new int[HASH_SIZE];
    private final byte[] block = new byte[255];
    private int blockLen;
    /**
     * Codes are packed least significant bit first; bitCount is how many low bits of bitBuf are
     * still unwritten.
     */
    private int bitBuf;
    private int bitCount;

    /** Takes the canvas size from the first frame, which start() writes as frame one. */
    public void init(Bitmap first) {
        firstFrame = first;
        width = first.getWidth();
        height = first.getHeight();
    }

    public boolean start(String path) {
        try {
            File parent = new File(path).getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new BufferedOutputStream(new FileOutputStream(path));
            writeHeader();
        } catch (IOException e) {
            close();
            return false;
        }
        // Without init() the header alone makes start() succeed; otherwise the result is that of
        // writing the first frame.
        return firstFrame == null || addFrame(firstFrame);
    }

    public boolean addFrame(Bitmap bitmap) {
        // Fails before init() (canvas size 0) or once finish() or a write error has closed the
        // stream.
        if (out == null || bitmap == null || width <= 0 || height <= 0) {
            return false;
        }
        Bitmap frame = bitmap;
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            // Frames of another size are scaled with filtering to the init() canvas, so every
            // image block covers the whole logical screen.
            frame = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        // Only the scaled copy made here is recycled; the caller's bitmap is left alone.
        if (frame != bitmap) {
            frame.recycle();
        }
        try {
            writeFrame(pixels);
            return true;
        } catch (IOException e) {
            close();
            return false;
        }
    }

    public boolean finish() {
        if (out == null) {
            return false;
        }
        try {
            out.write(0x3b);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close();
            // Cleared so that a later start() on a new path does not write this bitmap again.
            firstFrame = null;
        }
    }

    private void close() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            out = null;
        }
    }

    private void writeHeader() throws IOException {
        out.write("GIF89a".getBytes("US-ASCII"));
        writeShort(width);
        writeShort(height);
        // Packed field 0x70: no global colour table, since each frame carries its own, and colour
        // resolution 8 bits. Background index and aspect ratio follow as 0.
        out.write(new byte[]{0x70, 0, 0});
        out.write(new byte[]{0x21, (byte) 0xff, 0x0b});
        out.write("NETSCAPE2.0".getBytes("US-ASCII"));
        // NETSCAPE2.0 sub-block: 3 bytes, id 1 and a little-endian loop count of 0, which means
        // loop forever, then the terminator.
        out.write(new byte[]{3, 1, 0, 0, 0});
    }

    private void writeFrame(int[] pixels) throws IOException {
        // 256 RGB triples; entries past the boxes that quantise() fills stay black.
        byte[] palette = new byte[768];
        byte[] indices = quantise(pixels, palette);
        // Graphic control extension (disposal 1, delay DELAY_CS, no transparency), then the image
        // descriptor with left and top offsets 0.
        out.write(new byte[]{0x21, (byte) 0xf9, 4, 0x04, DELAY_CS, 0, 0, 0, 0x2c, 0, 0, 0, 0});
        writeShort(width);
        writeShort(height);
        // Local colour table flag with size field 7, i.e. 2^(7+1) = 256 entries, which matches the
        // 768-byte palette.
        out.write(0x87);
        out.write(palette);
        // LZW minimum code size 8: clear is 256, end is 257, and codes start 9 bits wide.
        out.write(8);
        compress(indices);
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    /** Median cut over a 15-bit colour histogram; fills palette (RGB triples) and returns the pixel indices. */
    private static byte[] quantise(int[] pixels, byte[] palette) {
        // Pixel count per 15-bit colour. cols then lists the n distinct colours in ascending
        // order, and each box is a range [lo, hi) of cols.
        int[] hist = new int[32768];
        for (int p : pixels) {
            hist[rgb15(p)]++;
        }
        int[] cols = new int[32768];
        int n = 0;
        for (int c = 0; c < hist.length; c++) {
            if (hist[c] > 0) {
                cols[n++] = c;
            }
        }
        int[] lo = new int[256];
        int[] hi = new int[256];
        int[] range = new int[256];
        int[] channel = new int[256];
        hi[0] = n;
        measure(cols, 0, lo, hi, range, channel);
        int boxes = 1;
        // Each pass splits the box with the widest channel extent. It stops at 256 boxes or when
        // no box holds two colours.
        while (boxes < 256) {
            int best = -1;
            for (int b = 0; b < boxes; b++) {
                if (range[b] > 0 && (best < 0 || range[b] > range[best])) {
                    best = b;
                }
            }
            if (best < 0) {
                break;
            }
            int shift = 10 - 5 * channel[best];
            for (int i = lo[best]; i < hi[best]; i++) {
                // Copies the chosen channel's 5-bit value above the 15 colour bits, so a plain int
                // sort orders the box by that channel, with ties broken by full colour. The tag is
                // masked off below.
                cols[i] |= ((cols[i] >> shift) & 31) << 15;
            }
            Arrays.sort(cols, lo[best], hi[best]);
            long total = 0;
            for (int i = lo[best]; i < hi[best]; i++) {
                cols[i] &= 0x7fff;
                total += hist[cols[i]];
            }
            // Splits at the first colour where the cumulative pixel count reaches half the box
            // total, and mid stays at most hi-1, so both halves keep a colour. E.g. counts 5, 1,
            // 1, 1 (total 8): acc 5 gives 10 >= 8, so mid = lo+1.
            int mid = hi[best] - 1;
            long acc = 0;
            for (int i = lo[best]; i < hi[best] - 1; i++) {
                acc += hist[cols[i]];
                if (acc * 2 >= total) {
                    mid = i + 1;
                    break;
                }
            }
            lo[boxes] = mid;
            hi[boxes] = hi[best];
            hi[best] = mid;
            measure(cols, best, lo, hi, range, channel);
            measure(cols, boxes, lo, hi, range, channel);
            boxes++;
        }
        int[] lut = new int[32768];
        // Palette entry b is the pixel-weighted mean of its colours widened to 8 bits, and lut
        // maps each colour to its box.
        for (int b = 0; b < boxes; b++) {
            long r = 0, g = 0, bl = 0, count = 0;
            for (int i = lo[b]; i < hi[b]; i++) {
                int c = cols[i];
                int w = hist[c];
                r += (long) w * expand(c >> 10);
                g += (long) w * expand(c >> 5);
                bl += (long) w * expand(c);
                count += w;
                lut[c] = b;
            }
            if (count > 0) {
                palette[b * 3] = (byte) (r / count);
                palette[b * 3 + 1] = (byte) (g / count);
                palette[b * 3 + 2] = (byte) (bl / count);
            }
        }
        byte[] indices = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            indices[i] = (byte) lut[rgb15(pixels[i])];
        }
        return indices;
    }

    private static int rgb15(int argb) {
        // Keeps the top 5 bits of each channel as R5G5B5, dropping alpha. E.g. 0xFFFF8000 gives
        // red 31, green 16, blue 0, i.e. 0x7E00. The masks discard the sign bits that the shift
        // brings in.
        return ((argb >> 9) & 0x7c00) | ((argb >> 6) & 0x3e0) | ((argb >> 3) & 0x1f);
    }

    private static int expand(int c5) {
        // Widens 5 bits to 8 by repeating the top bits in the low three: 31 gives 255, 16 gives
        // 132.
        c5 &= 31;
        return (c5 << 3) | (c5 >> 2);
    }

    /** Stores the widest channel of box b and its extent (0 when the box cannot be split). */
    private static void measure(int[] cols, int b, int[] lo, int[] hi, int[] range, int[] channel) {
        range[b] = 0;
        if (hi[b] - lo[b] < 2) {
            return;
        }
        for (int ch = 0; ch < 3; ch++) {
            int shift = 10 - 5 * ch;
            int min = 31, max = 0;
            for (int i = lo[b]; i < hi[b]; i++) {
                int v = (cols[i] >> shift) & 31;
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
            // Strict comparison, so on equal extents red wins over green and green over blue.
            if (max - min > range[b]) {
                range[b] = max - min;
                channel[b] = ch;
            }
        }
    }

    /** GIF variant of LZW with 8-bit roots, variable code width up to 12 bits and a clear code when the table fills. */
    private void compress(byte[] data) throws IOException {
        final int clear = 256;
        final int eoi = 257;
        int codeSize = 9;
        int next = eoi + 1;
        // The dictionary and bit state are shared fields, so they are reset for each frame.
        Arrays.fill(hashKeys, -1);
        blockLen = 0;
        bitBuf = 0;
        bitCount = 0;
        writeCode(clear, codeSize);
        int prefix = data.length > 0 ? data[0] & 0xff : 0;
        for (int i = 1; i < data.length; i++) {
            int k = data[i] & 0xff;
            int key = (prefix << 8) | k;
            // Multiplicative hash; the unsigned shift keeps the product's top 13 bits, a slot from
            // 0 to 8191.
            int slot = (key * 0x9e3779b1) >>> 19;
            while (hashKeys[slot] != -1 && hashKeys[slot] != key) {
                slot = (slot + 1) & (HASH_SIZE - 1);
            }
            if (hashKeys[slot] == key) {
                prefix = hashCodes[slot];
                continue;
            }
            // Unknown string: emit the matched prefix's code, then add prefix+k as the next code.
            writeCode(prefix, codeSize);
            if (next < MAX_CODES) {
                hashKeys[slot] = key;
                hashCodes[slot] = next++;
                // Widens once next passes the current range. After 511 is assigned next is 512,
                // not over 512; after 512 it is 513, so codes become 10 bits.
                if (next > (1 << codeSize) && codeSize < 12) {
                    codeSize++;
                }
            } else {
                // Table full: sends clear at 12 bits and restarts with 9-bit codes and an empty
                // dictionary.
                writeCode(clear, codeSize);
                Arrays.fill(hashKeys, -1);
                codeSize = 9;
                next = eoi + 1;
            }
            prefix = k;
        }
        writeCode(prefix, codeSize);
        // Counts one more table entry after the last code and widens if that crosses a power of
        // two, so EOI is written at the resulting width.
        if (next < MAX_CODES && ++next > (1 << codeSize) && codeSize < 12) {
            codeSize++;
        }
        writeCode(eoi, codeSize);
        // Seven zero bits push any partial byte out of bitBuf.
        writeCode(0, 7);
        if (blockLen > 0) {
            out.write(blockLen);
            out.write(block, 0, blockLen);
        }
        out.write(0);
    }

    private void writeCode(int code, int size) throws IOException {
        // Fewer than 8 bits are pending on entry and codes are at most 12 bits wide, so bitBuf
        // stays within 20 bits.
        bitBuf |= code << bitCount;
        bitCount += size;
        while (bitCount >= 8) {
            writeByte(bitBuf & 0xff);
            bitBuf >>>= 8;
            bitCount -= 8;
        }
    }

    private void writeByte(int b) throws IOException {
        block[blockLen++] = (byte) b;
        // Data sub-blocks hold at most 255 bytes, each preceded by its length.
        if (blockLen == 255) {
            out.write(255);
            out.write(block, 0, 255);
            blockLen = 0;
        }
    }
}

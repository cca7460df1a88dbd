/*
 * Reads the whole file into data once and picks a parser from its first bytes: the AMR magic, a
 * RIFF header whose bytes 8 to 11 read WAVE, or else MP3. The AMR and MP3 parsers record one start
 * offset and start time per frame plus an end entry, and cut binary-searches those times to map
 * milliseconds to a frame range. The WAV parser keeps the fmt chunk, rate, block size and data
 * range, and cut writes a fresh RIFF header around the chosen samples. All fields are set during
 * construction; getDurationMs and cut only read them.
 */
package app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Reads the frame layout of an MP3 (MPEG layer III), AMR-NB or WAV file and writes a part of it
 * to a new file of the same format: MP3 and AMR are cut on frame bounds (AMR behind its header),
 * WAV on sample bounds with its header fixed for the new length.
 */
public class AudioCutter {
    public static final int MP3 = 0;
    public static final int AMR = 1;
    public static final int WAV = 2;

    public static final byte[] AMR_MAGIC = "#!AMR\n".getBytes();

    /* speech bytes after the one-byte frame header, by frame type; 0 for types without speech */
    public static final int[] AMR_SIZES = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};

    /* layer III kbit/s by bitrate index: MPEG-1, then MPEG-2/2.5 */
    public static final int[][] MP3_BITRATES = {
            {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
            {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
    public static final int[] MP3_SAMPLE_RATES = {44100, 48000, 32000};

    public final byte[] data;
    public int format;
    public String extension;
    public String mimeType;

    /* MP3 and AMR: start offset of every frame, then the end of the last one */
    public long[] offsets;
    /* MP3 and AMR: start time of every frame in microseconds, then the total */
    public long[] times;
    public int frameCount;
    /**
     * Bytes copied from the start of data ahead of every AMR or MP3 cut: the 6-byte magic for AMR,
     * 0 for MP3, whose ID3 tag is therefore left out.
     */
    public int headerLength;

    /* WAV */
    public byte[] fmtChunk;
    public int dataOffset;
    public int dataSize;
    public int blockAlign;
    public int sampleRate;

    public AudioCutter(File file) throws IOException {
        data = Files.readAllBytes(file.toPath());
        if (startsWith(AMR_MAGIC)) {
            readAmr();
        } else if (startsWith("RIFF".getBytes()) && data.length >= 12
                && new String(data, 8, 4, "US-ASCII").equals("WAVE")) {
            readWav();
        } else {
            readMp3();
        }
    }

    /** Length of the whole sound in milliseconds. */
    public int getDurationMs() {
        if (format == WAV) {
            // Whole sample frames times 1000 over the rate, e.g. 176400 bytes at blockAlign 4 and
            // 44100 Hz give 44100 frames and 1000 ms.
            return (int) ((long) dataSize / blockAlign * 1000L / sampleRate);
        }
        return (int) (times[frameCount] / 1000);
    }

    /**
     * Writes the part from startMs to endMs into out and returns its length in milliseconds.
     * MP3 and AMR take every frame that overlaps the part.
     */
    public int cut(File out, int startMs, int endMs) throws IOException {
        try (OutputStream os = new FileOutputStream(out)) {
            if (format == WAV) {
                long totalFrames = dataSize / blockAlign;
                // Milliseconds become sample frames in long arithmetic, e.g. 1000 ms at 44100 Hz
                // is frame 44100; times past the end clamp to totalFrames.
                long first = Math.min((long) startMs * sampleRate / 1000, totalFrames);
                long last = Math.min((long) endMs * sampleRate / 1000, totalFrames);
                int length = (int) ((last - first) * blockAlign);
                // RIFF chunks must have even length, so an odd data length gets one zero byte
                // counted in the RIFF size but not in the data chunk's own size.
                int dataPad = length & 1;
                os.write("RIFF".getBytes());
                // The RIFF size counts everything after this field: "WAVE" (4), the fmt header (8)
                // and body, the data header (8), the samples and the pad.
                writeInt(os, 4 + 8 + fmtChunk.length + 8 + length + dataPad);
                os.write("WAVE".getBytes());
                os.write("fmt ".getBytes());
                writeInt(os, fmtChunk.length);
                os.write(fmtChunk);
                os.write("data".getBytes());
                writeInt(os, length);
                os.write(data, (int) (dataOffset + first * blockAlign), length);
                if (dataPad == 1) {
                    os.write(0);
                }
                return (int) ((last - first) * 1000 / sampleRate);
            }
            // Start snaps back to the frame holding startMs and the end forward to the next frame
            // bound, widening the request to whole frames; the max below keeps the range
            // non-negative when endMs comes first.
            int first = frameAt(startMs * 1000L);
            int last = Math.max(first, frameAfter(endMs * 1000L));
            // AMR needs its header in front of the frames; an MP3 is a bare run of frames.
            os.write(data, 0, headerLength);
            os.write(data, (int) offsets[first], (int) (offsets[last] - offsets[first]));
            // E.g. MPEG-1 at 44100 Hz has 26122 us frames: start 30 ms gives frame 1, end 60 ms
            // gives bound 3, so frames 1 and 2 are written and 52 is returned.
            return (int) ((times[last] - times[first]) / 1000);
        }
    }

    /* index of the frame that holds the given time */
    private int frameAt(long us) {
        int i = Arrays.binarySearch(times, 0, frameCount + 1, us);
        if (i < 0) {
            // A miss becomes the frame before the insertion point, e.g. 30000 us between 26122 and
            // 52244 gives insertion point 2 and frame 1; a negative time gives -1, clamped to 0.
            i = -i - 2;
        }
        return Math.max(0, Math.min(i, frameCount));
    }

    /* index of the first frame bound at or after the given time */
    private int frameAfter(long us) {
        int i = Arrays.binarySearch(times, 0, frameCount + 1, us);
        if (i < 0) {
            // A miss gives the insertion point itself, the first bound after the time; a time past
            // the total gives frameCount + 1, clamped to the end entry.
            i = -i - 1;
        }
        return Math.min(i, frameCount);
    }

    private void readAmr() throws IOException {
        format = AMR;
        extension = ".amr";
        mimeType = "audio/amr";
        headerLength = AMR_MAGIC.length;
        // Every frame takes at least one byte, so data.length + 1 slots hold all frames and the
        // end entry.
        offsets = new long[data.length + 1];
        times = new long[data.length + 1];
        int pos = headerLength;
        int n = 0;
        while (pos < data.length) {
            // Bits 3 to 6 of the frame's first byte select its type; the frame is that byte plus
            // the type's speech bytes, so types with 0 make one-byte frames.
            int size = 1 + AMR_SIZES[(data[pos] >> 3) & 0x0F];
            if (pos + size > data.length) {
                break;
            }
            offsets[n] = pos;
            // AMR frames last 20 ms each, so frame n starts at n * 20000 us.
            times[n] = n * 20000L;
            n++;
            pos += size;
        }
        finish(n, pos, n * 20000L);
    }

    private void readMp3() throws IOException {
        format = MP3;
        extension = ".mp3";
        mimeType = "audio/mpeg";
        headerLength = 0;
        int pos = 0;
        if (startsWith("ID3".getBytes()) && data.length >= 10) {
            // The ID3v2 size is four 7-bit bytes after a 10-byte header, e.g. size bytes 0, 0, 2,
            // 1 give 2 * 128 + 1 = 257 and pos 267; flag 0x10 adds a 10-byte footer.
            pos = 10 + ((data[6] & 0x7F) << 21 | (data[7] & 0x7F) << 14 | (data[8] & 0x7F) << 7 | (data[9] & 0x7F));
            if ((data[5] & 0x10) != 0) {
                pos += 10;
            }
        }
        // The smallest accepted frame is 24 bytes (MPEG-2, 8 kbit/s, 24000 Hz: 72 * 8000 / 24000),
        // so length / 24 + 2 slots hold every frame plus the end entry.
        offsets = new long[data.length / 24 + 2];
        times = new long[data.length / 24 + 2];
        int n = 0;
        long time = 0;
        int end = pos;
        while (pos + 4 <= data.length) {
            int h = (data[pos] & 0xFF) << 24 | (data[pos + 1] & 0xFF) << 16 | (data[pos + 2] & 0xFF) << 8 | (data[pos + 3] & 0xFF);
            int version = (h >> 19) & 3;
            int layer = (h >> 17) & 3;
            int bitrateIndex = (h >> 12) & 15;
            int rateIndex = (h >> 10) & 3;
            // Needs the 11 sync bits, a non-reserved version, layer III, a bitrate index other
            // than free or invalid and a valid rate; anything else moves one byte on to find the
            // next sync.
            if ((h & 0xFFE00000) != 0xFFE00000 || version == 1 || layer != 1
                    || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                pos++;
                continue;
            }
            boolean mpeg1 = version == 3;
            // MPEG-2 (version 2) halves the base rate and MPEG-2.5 (version 0) quarters it, e.g.
            // index 0 gives 22050 or 11025 Hz.
            int rate = MP3_SAMPLE_RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            int padding = (h >> 9) & 1;
            int bitrate = MP3_BITRATES[mpeg1 ? 0 : 1][bitrateIndex] * 1000;
            int samples = mpeg1 ? 1152 : 576;
            // E.g. MPEG-1 at 128 kbit/s and 44100 Hz: 144 * 128000 / 44100 = 417 bytes, plus 1
            // when padded.
            int size = samples / 8 * bitrate / rate + padding;
            if (pos + size > data.length) {
                break;
            }
            // A Xing/Info or VBRI frame at the start describes the whole file and holds no sound.
            if (n == 0 && isInfoFrame(pos, h, mpeg1)) {
                pos += size;
                continue;
            }
            offsets[n] = pos;
            times[n] = time;
            n++;
            time += samples * 1000000L / rate;
            pos += size;
            end = pos;
        }
        finish(n, end, time);
    }

    private boolean isInfoFrame(int pos, int h, boolean mpeg1) throws IOException {
        boolean mono = ((h >> 6) & 3) == 3;
        // Side information is 17 or 32 bytes for MPEG-1 and 9 or 17 for MPEG-2/2.5, mono first; a
        // Xing or Info tag follows it right after the 4-byte header.
        int side = mpeg1 ? (mono ? 17 : 32) : (mono ? 9 : 17);
        String tag = pos + 4 + side + 4 <= data.length ? new String(data, pos + 4 + side, 4, "US-ASCII") : "";
        String vbri = pos + 36 + 4 <= data.length ? new String(data, pos + 36, 4, "US-ASCII") : "";
        return tag.equals("Xing") || tag.equals("Info") || vbri.equals("VBRI");
    }

    private void readWav() throws IOException {
        format = WAV;
        extension = ".wav";
        mimeType = "audio/x-wav";
        int pos = 12;
        while (pos + 8 <= data.length) {
            String id = new String(data, pos, 4, "US-ASCII");
            int size = readInt(pos + 4);
            if (id.equals("fmt ")) {
                fmtChunk = Arrays.copyOfRange(data, pos + 8, pos + 8 + size);
                sampleRate = readInt(pos + 12);
                blockAlign = (data[pos + 20] & 0xFF) | (data[pos + 21] & 0xFF) << 8;
            } else if (id.equals("data")) {
                dataOffset = pos + 8;
                dataSize = Math.min(size, data.length - dataOffset);
                break;
            }
            // A chunk of odd size is followed by one pad byte, e.g. size 17 moves pos by 8 + 17 +
            // 1 = 26.
            pos += 8 + size + (size & 1);
        }
        // dataOffset 0 means no data chunk, as chunks start at 12 or later; a zero blockAlign or
        // sampleRate would divide by zero in getDurationMs and cut.
        if (fmtChunk == null || dataOffset == 0 || blockAlign == 0 || sampleRate == 0) {
            throw new IOException("not a PCM wave file");
        }
    }

    private void finish(int n, long end, long total) throws IOException {
        if (n == 0) {
            throw new IOException("no audio frames");
        }
        frameCount = n;
        // The end entry lets cut and getDurationMs treat index frameCount like any other frame
        // start.
        offsets[n] = end;
        times[n] = total;
    }

    private boolean startsWith(byte[] magic) {
        if (data.length < magic.length) {
            return false;
        }
        for (int i = 0; i < magic.length; i++) {
            if (data[i] != magic[i]) {
                return false;
            }
        }
        return true;
    }

    private int readInt(int pos) {
        return (data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8 | (data[pos + 2] & 0xFF) << 16 | (data[pos + 3] & 0xFF) << 24;
    }

    private static void writeInt(OutputStream os, int value) throws IOException {
        // OutputStream.write(int) keeps only the low 8 bits, so these four calls write the value
        // little-endian, as RIFF stores it.
        os.write(value);
        os.write(value >> 8);
        os.write(value >> 16);
        os.write(value >> 24);
    }
}

/*
 * Turns an audio file path into a SoundFile of interleaved 16-bit samples. load peeks at the first
 * 12 bytes. A RIFF/WAVE header sends that same stream on to readWav, which walks the chunks and
 * converts the data chunk itself. Any other file has its stream closed and goes to decode, which
 * reopens the path with MediaExtractor and runs the first audio track through a MediaCodec
 * decoder. Both paths report progress between reads and return null as soon as the listener
 * answers false.
 */
package jacob.audio;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Loads an audio file into a SoundFile: 16-bit PCM WAV is read directly, any other format is
 * decoded with the device's codecs.
 */
public final class AudioFileUtils {

    /**
     * Only static methods; no instances are made.
     */
    private AudioFileUtils() {
    }

    /**
     * Returns null when the listener asked to stop; throws when the file cannot be read or decoded.
     */
    public static SoundFile load(String path, ProgressListener listener) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
        try {
            byte[] head = new byte[12];
            in.readFully(head);
            String tags = new String(head, StandardCharsets.US_ASCII);
            // Bytes 0-3 must be "RIFF" and 8-11 "WAVE"; the RIFF size in bytes 4-7 is not checked.
            if (tags.startsWith("RIFF") && tags.endsWith("WAVE"))
                return readWav(in, listener);
        } finally {
            // This finally runs only after readWav has returned, so the WAV path reads everything
            // through this stream first; decode opens its own.
            in.close();
        }
        return decode(path, listener);
    }

    /** Reads the chunks after the RIFF header: "fmt " must come before "data"; others are skipped. */
    private static SoundFile readWav(DataInputStream in, ProgressListener listener) throws IOException {
        int channels = 0, rate = 0;
        byte[] id = new byte[4];
        while (true) {
            in.readFully(id);
            // WAV fields are little-endian but DataInputStream reads big-endian, hence every
            // reverseBytes.
            int size = Integer.reverseBytes(in.readInt());
            String chunk = new String(id, StandardCharsets.US_ASCII);
            if (chunk.equals("fmt ")) {
                short format = Short.reverseBytes(in.readShort());
                channels = Short.reverseBytes(in.readShort());
                rate = Integer.reverseBytes(in.readInt());
                // Skips the byte rate (4) and block align (2); with format, channels, rate and
                // bits per sample that makes the 16 bytes of a basic fmt chunk, and size - 16
                // skips any extension.
                in.skipBytes(6);
                if (format != 1 || Short.reverseBytes(in.readShort()) != 16)
                    throw new IOException("Not 16-bit PCM");
                in.skipBytes(size - 16);
            } else if (chunk.equals("data") && channels > 0) {
                // An odd size is rounded down to whole samples, e.g. 10001 becomes 10000 bytes,
                // 5000 samples. A data chunk met before fmt has channels 0 and is skipped instead.
                byte[] data = new byte[size & ~1];
                for (int off = 0; off < data.length; off += 65536) {
                    // Reported before each 64 KiB block, e.g. 0, 0.33, 0.66, 0.98 for a
                    // 200000-byte chunk.
                    if (!listener.reportProgress((double) off / data.length))
                        return null;
                    in.readFully(data, off, Math.min(65536, data.length - off));
                }
                short[] samples = new short[data.length / 2];
                ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
                return new SoundFile(rate, channels, samples);
            } else {
                // RIFF pads odd-sized chunks with one byte, so this lands on the next chunk
                // header.
                in.skipBytes(size + (size & 1));
            }
        }
    }

    /** Decodes the first audio track to 16-bit PCM through MediaExtractor and MediaCodec. */
    private static SoundFile decode(String path, ProgressListener listener) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(path);
        MediaFormat format = null;
        // The loop ends at the first track whose MIME type starts with audio/, e.g. track 1 behind
        // a video track 0.
        for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
            if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
            }
        }
        if (format == null) {
            extractor.release();
            throw new IOException("No audio track in " + path);
        }
        int rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        // Without a duration the reported progress stays 0.
        long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
        MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        try {
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            while (true) {
                // After end of stream has been queued, only output is drained. The 10000 µs wait
                // gives -1 when no input buffer is free.
                int in = inputDone ? -1 : codec.dequeueInputBuffer(10000);
                if (in >= 0) {
                    int n = extractor.readSampleData(codec.getInputBuffer(in), 0);
                    // A negative count means no samples are left; an empty buffer flagged
                    // END_OF_STREAM tells the decoder to flush.
                    if (n < 0) {
                        codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        long timeUs = extractor.getSampleTime();
                        // Returning null still runs the finally, which releases codec and
                        // extractor.
                        if (!listener.reportProgress(durationUs > 0 ? (double) timeUs / durationUs : 0))
                            return null;
                        codec.queueInputBuffer(in, 0, n, timeUs, 0);
                        extractor.advance();
                    }
                }
                int out = codec.dequeueOutputBuffer(info, 10000);
                // The decoded rate and channel count can differ from the container's, so the
                // output format's values replace them.
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    rate = codec.getOutputFormat().getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channels = codec.getOutputFormat().getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                } else if (out >= 0) {
                    byte[] chunk = new byte[info.size];
                    ByteBuffer buffer = codec.getOutputBuffer(out);
                    buffer.position(info.offset);
                    buffer.get(chunk);
                    pcm.write(chunk, 0, chunk.length);
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
                        break;
                }
            }
        } finally {
            codec.release();
            extractor.release();
        }
        short[] samples = new short[pcm.size() / 2];
        // The decoder writes PCM in native byte order, unlike WAV's fixed little-endian. An odd
        // trailing byte is dropped by the division.
        ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.nativeOrder()).asShortBuffer().get(samples);
        return new SoundFile(rate, channels, samples);
    }
}

/*
 * Holds a decoded sound and writes a time range of it to a file. index maps milliseconds to a
 * position in the interleaved samples, and both savers clip the length at the end of the array.
 * saveAsWav puts a 44-byte header and the samples into one little-endian buffer and writes it at
 * once. saveAsM4a feeds the samples through an AAC encoder and hands its output to a MediaMuxer.
 */
package jacob.audio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * A loaded sound: sample rate, channel count and interleaved 16-bit samples. Writes a part of
 * itself as 16-bit PCM WAV, or as AAC in M4A with the device's encoder.
 */
public class SoundFile {
    public final int sampleRate;
    public final int channels;
    /**
     * Interleaved: frame f holds samples f * channels up to f * channels + channels - 1.
     */
    public final short[] samples;

    SoundFile(int sampleRate, int channels, short[] samples) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.samples = samples;
    }

    /** Index in samples of the frame at millis. */
    private int index(int millis) {
        // The long product keeps millis * sampleRate from overflowing. At 44100 Hz stereo, 1500 ms
        // gives 66150 frames and index 132300.
        return (int) ((long) millis * sampleRate / 1000) * channels;
    }

    /** Writes lengthMs from startMs (cut at the end of the sound) as a 16-bit PCM WAV file. */
    public void saveAsWav(File file, int startMs, int lengthMs) throws IOException {
        int from = index(startMs);
        int count = Math.min(index(lengthMs), samples.length - from);
        // The RIFF size is the file length minus 8. For 1 s of 8000 Hz mono, count is 8000, giving
        // a 16044-byte file and a RIFF size of 16036.
        ByteBuffer b = ByteBuffer.allocate(44 + count * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + count * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(count * 2);
        // The short view starts at position 44, after the header, and keeps the little-endian
        // order.
        b.asShortBuffer().put(samples, from, count);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(b.array());
        } finally {
            out.close();
        }
    }

    /**
     * Writes lengthMs from startMs as AAC in an M4A file; throws IOException when the device has
     * no AAC encoder.
     */
    public void saveAsM4a(File file, int startMs, int lengthMs) throws IOException {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000 * channels);
        String encoder = new MediaCodecList(MediaCodecList.REGULAR_CODECS).findEncoderForFormat(format);
        // Checked before the codec and muxer are created.
        if (encoder == null)
            throw new IOException("No AAC encoder");
        int from = index(startMs);
        int end = from + Math.min(index(lengthMs), samples.length - from);
        MediaCodec codec = MediaCodec.createByCodecName(encoder);
        MediaMuxer muxer = new MediaMuxer(file.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int pos = from, track = -1;
            boolean inputDone = false;
            while (true) {
                int in = inputDone ? -1 : codec.dequeueInputBuffer(10000);
                if (in >= 0) {
                    ByteBuffer buffer = codec.getInputBuffer(in);
                    // Only whole frames go in: 8190 free bytes in stereo hold 4095 shorts, cut to
                    // 4094, unless fewer remain before end. Once nothing remains, n is 0 and the
                    // empty buffer carries END_OF_STREAM.
                    int n = Math.min(buffer.remaining() / 2 / channels * channels, end - pos);
                    buffer.order(ByteOrder.nativeOrder()).asShortBuffer().put(samples, pos, n);
                    // For example, 88200 samples past from in 44100 Hz stereo is 44100 frames,
                    // 1000000 µs.
                    long timeUs = (long) (pos - from) / channels * 1000000 / sampleRate;
                    inputDone = n == 0;
                    codec.queueInputBuffer(in, 0, n * 2, timeUs, inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    pos += n;
                }
                int out = codec.dequeueOutputBuffer(info, 10000);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The muxer needs the encoder's output format, which arrives only here;
                    // addTrack must precede start, and both must precede any writeSampleData.
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                } else if (out >= 0) {
                    // Config buffers are left out because their data comes with the track's
                    // format; empty buffers are skipped too.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0)
                        muxer.writeSampleData(track, codec.getOutputBuffer(out), info);
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
                        break;
                }
            }
            // Finalizes the MP4 once the end-of-stream buffer has come out.
            muxer.stop();
        } finally {
            codec.release();
            muxer.release();
        }
    }
}

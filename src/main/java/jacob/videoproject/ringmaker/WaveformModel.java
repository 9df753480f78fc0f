package jacob.videoproject.ringmaker;

import jacob.audio.SoundFile;

/**
 * The levels to draw for a loaded sound: one per waveform pixel, FRAMES_PER_SECOND of them per
 * second, each the frame's peak relative to the loudest frame (0 to 1).
 */
public class WaveformModel {
    public static final int FRAMES_PER_SECOND = 100;

    final float[] levels;

    public WaveformModel(SoundFile sound) {
        int rate = sound.sampleRate, channels = sound.channels;
        // Counts whole 10 ms frames and drops the last partial one. For example, 10 s of 44100 Hz
        // stereo is 882000 samples, 441000 frames and 1000 levels. A rate or channel count of 0
        // throws ArithmeticException.
        levels = new float[(int) ((long) sound.samples.length / channels * FRAMES_PER_SECOND / rate)];
        // Starting at 1 keeps a silent sound at all zeros instead of NaN.
        int loudest = 1;
        for (int f = 0; f < levels.length; f++) {
            // Bounds come from f * rate / 100 each time, so uneven frames do not drift: at 22050
            // Hz they start at 0, 220 and 441.
            int from = (int) ((long) f * rate / FRAMES_PER_SECOND) * channels;
            int to = (int) ((long) (f + 1) * rate / FRAMES_PER_SECOND) * channels;
            int peak = 0;
            // abs on the int-widened value turns -32768 into 32768 without overflow.
            for (int i = from; i < to; i++)
                peak = Math.max(peak, Math.abs(sound.samples[i]));
            levels[f] = peak;
            loudest = Math.max(loudest, peak);
        }
        for (int f = 0; f < levels.length; f++)
            levels[f] /= loudest;
    }
}

package jacob.videoconverter.videotomp3;

/**
 * Hands on the attribute set that CustomTextView reads; index 0 is the font's asset path.
 */
public final class Styleable {
    public static final int[] CustomTextView = R.styleable.CustomTextView;
}

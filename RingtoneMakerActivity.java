package jacob.videoconverter.videotomp3;
public class RingtoneMakerActivity extends android.app.Activity {}

package jacob.videoconverter.videotomp3;

/**
 * Its only override, c, is empty.
 */
class ConvertorFfmpegHandler extends com.github.hiteshsondhi88.libffmpeg.k {
	final ConvertorActivity activity;

	ConvertorFfmpegHandler(ConvertorActivity act) {
		activity = act;
	}

	@Override
	public void c() {

	}

};

/*
 * Response handler used while the FFmpeg binary loads. A failed load produces no message and no
 * change on the conversion screen.
 */
package jacob.videoconverter.videotomp3;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

/**
 * Its only override, onFailure, is empty.
 */
class ConvertorFfmpegHandler extends LoadBinaryResponseHandler {
	final ConvertorActivity activity;

	ConvertorFfmpegHandler(ConvertorActivity act) {
		activity = act;
	}

	@Override
	public void onFailure() {

	}

};

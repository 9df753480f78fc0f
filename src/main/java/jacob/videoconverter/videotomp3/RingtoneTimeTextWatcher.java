/*
 * Applies typed times to the selection. After each edit, the focused start or end field is parsed
 * as a decimal number, converted to waveform pixels and stored as that position. The display is
 * then redrawn. Only afterTextChanged does any work.
 */
package jacob.videoconverter.videotomp3;

import android.text.Editable;
import android.text.TextWatcher;

class RingtoneTimeTextWatcher implements TextWatcher {
	final RingtoneMakerActivity activity;

	RingtoneTimeTextWatcher(RingtoneMakerActivity act) {
		activity = act;
	}
	
    public void beforeTextChanged(
        CharSequence s, int start, int count, int after) {
    }
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    public void afterTextChanged(Editable s) {
        if (activity.startText.hasFocus()) {
            // Text that is not a number, such as "1:30", throws NumberFormatException, which is
            // ignored, so the previous start position stays.
            try {
                activity.startPos = activity.waveformView.toPixels(
                    Double.parseDouble(activity.startText.getText().toString()));
                activity.updateDisplay();
            } catch (NumberFormatException e) {
            }
        }
        if (activity.endText.hasFocus()) {
            // The same applies to the end field, where unparsable text keeps the previous end.
            try {
                activity.endPos = activity.waveformView.toPixels(
                    Double.parseDouble(activity.endText.getText().toString()));
                activity.updateDisplay();
            } catch (NumberFormatException e) {
            }
        }
    }
}

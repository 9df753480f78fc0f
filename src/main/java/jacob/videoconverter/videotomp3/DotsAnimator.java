/*
 * Advances the active dot of a DotsProgressBar back and forth, redraws the bar, and schedules the
 * bar's update runnable again after 300 ms to keep the animation going.
 */
package jacob.videoconverter.videotomp3;

class DotsAnimator implements Runnable {
    final DotsProgressBar progressBar;

    DotsAnimator(DotsProgressBar dotsProgressBar) {
        this.progressBar = dotsProgressBar;
    }

    @Override
    public void run() {
        this.progressBar.activeIndex += this.progressBar.animationStep;
        // With three dots the index runs 0,1,2,1,0,1,2 and so on. Going below zero turns it around
        // at 1, and going past the last dot turns it around at dotsCount-2.
        if (this.progressBar.activeIndex < 0) {
            this.progressBar.activeIndex = 1;
            this.progressBar.animationStep = 1;
        } else if (this.progressBar.activeIndex > this.progressBar.dotsCount - 1) {
            // With a single dot, dotsCount-2 is negative, so the index stays at 0 and the step
            // stays forward.
            if (this.progressBar.dotsCount - 2 >= 0) {
                this.progressBar.activeIndex = this.progressBar.dotsCount - 2;
                this.progressBar.animationStep = -1;
            } else {
                this.progressBar.activeIndex = 0;
                this.progressBar.animationStep = 1;
            }
        }
        this.progressBar.invalidate();
        this.progressBar.handler.postDelayed(this.progressBar.updateRunnable, 300);
    }
}

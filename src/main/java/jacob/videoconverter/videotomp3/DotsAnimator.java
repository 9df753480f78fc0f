package jacob.videoconverter.videotomp3;

/**
 * Moves the highlighted dot back and forth, bouncing at both ends, and reschedules itself every
 * 300 ms.
 */
class DotsAnimator implements Runnable {
    final DotsProgressBar progressBar;

    DotsAnimator(DotsProgressBar dotsProgressBar) {
        this.progressBar = dotsProgressBar;
    }

    @Override
    public void run() {
        this.progressBar.position += this.progressBar.step;
        // Moving left past zero bounces to position 1 heading right.
        if (this.progressBar.position < 0) {
            this.progressBar.position = 1;
            this.progressBar.step = 1;
        } else if (this.progressBar.position > this.progressBar.dotCount - 1) {
            // With a single dot, position dotCount - 2 would be negative, so it stays on dot 0.
            if (this.progressBar.dotCount - 2 >= 0) {
                this.progressBar.position = this.progressBar.dotCount - 2;
                this.progressBar.step = -1;
            } else {
                this.progressBar.position = 0;
                this.progressBar.step = 1;
            }
        }
        this.progressBar.invalidate();
        this.progressBar.host.postDelayed(this.progressBar.animationTask, 300);
    }
}

/*
 * Draws a horizontal row of dotsCount filled circles: the one at activeIndex is black and the
 * others are translucent black. The animation runnable is posted on handler from every constructor
 * through init, and it is removed when the view is detached. The measured height is always one dot
 * diameter plus vertical padding.
 */
package jacob.videoconverter.videotomp3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DotsProgressBar extends View {

	private Paint					activePaint			= new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint					inactivePaint		= new Paint(Paint.ANTI_ALIAS_FLAG);

	private float					dotRadius;
	private int						viewWidth;
	private int						viewHeight;
	Handler							handler				= new Handler();
	int								activeIndex			= 0;
	private int						dotSpacing			= 7;
	int								dotsCount			= 4;
	int								animationStep		= 1;

	Runnable updateRunnable = new DotsAnimator(DotsProgressBar.this);

	public DotsProgressBar(Context ctx) {
		super(ctx);
		init(ctx);
	}

	public DotsProgressBar(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		init(ctx);
	}

	public DotsProgressBar(Context ctx, AttributeSet attrs, int defStyle) {
		super(ctx, attrs, defStyle);
		init(ctx);
	}

	private void init(Context ctx) {
		dotRadius = 5f;
		activePaint.setStyle(Paint.Style.FILL);
		activePaint.setColor(Color.BLACK);

		inactivePaint.setStyle(Paint.Style.FILL);
		inactivePaint.setColor(0x33000000);
		startAnimation();
	}

	public void startAnimation() {
		// -1 matches no index, so no dot is highlighted until the runnable changes activeIndex.
		activeIndex = -1;
		// Removing first keeps repeated calls from stacking several runnables on the handler.
		handler.removeCallbacks(updateRunnable);
		handler.post(updateRunnable);
	}

	@Override
	protected void onDetachedFromWindow() {
		// The animation reposts itself, so it stops once the view leaves its window.
		handler.removeCallbacks(updateRunnable);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Example: width 100, 4 dots, radius 5 and spacing 7 give (100 - 40 - 21) / 2 = 19.5. Each
		// later dot is 17 further to the right.
		float posX = (viewWidth - (dotsCount * dotRadius * 2) - (dotsCount - 1)
				* dotSpacing)
				/ 2;

		float posY = viewHeight / 2;

		for (int i = 0; i < dotsCount; i++) {
			if (i == activeIndex) {
				canvas.drawCircle(posX, posY, dotRadius, activePaint);
			} else {
				canvas.drawCircle(posX, posY, dotRadius, inactivePaint);
			}

			posX += dotRadius * 2 + dotSpacing;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		// The height spec is ignored; radius 5 with no padding gives a height of 10.
		viewHeight = (int) dotRadius * 2 + getPaddingBottom()
				+ getPaddingTop();

		setMeasuredDimension(viewWidth, viewHeight);
	}

	/**
	 * Does not invalidate, so the new count appears only at the next draw.
	 */
	public void setDotsCount(int dotsCount) {
		this.dotsCount = dotsCount;
	}

}

// Stand-in for ENViews (codeest): the round play/pause button. It draws a ring with a play
// triangle that fades into two pause bars while playing (and back), over setDuration ms.
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int duration = 1200;
    private boolean playing;
    /** 0: play triangle shown, 1: pause bars shown. */
    private float progress;
    private ValueAnimator animator;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Turns to the "playing" face (pause bars). */
    public void play() {
        if (!playing) {
            playing = true;
            animateTo(1f);
        }
    }

    /** Turns to the "paused" face (play triangle). */
    public void pause() {
        if (playing) {
            playing = false;
            animateTo(0f);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = size / 20f;
        float radius = size / 2f - stroke;
        float half = radius / 2.5f;
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setAlpha((int) (255 * progress));
        paint.setStrokeWidth(stroke * 1.5f);
        canvas.drawLine(cx - half / 2, cy - half, cx - half / 2, cy + half, paint);
        canvas.drawLine(cx + half / 2, cy - half, cx + half / 2, cy + half, paint);
        paint.setAlpha((int) (255 * (1 - progress)));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(cx - half * 0.7f, cy - half);
        path.lineTo(cx + half, cy);
        path.lineTo(cx - half * 0.7f, cy + half);
        path.close();
        canvas.drawPath(path, paint);
    }
}

/*
 * Zooms the view itself rather than its drawable: each pinch step multiplies the running scale by
 * the detector's factor, clamps it to between 1 and MAX_SCALE, and applies it around the pinch
 * focus as pivot.
 */
package si.sylevan.arso.meteo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** An ImageView that the user zooms by pinching, from its own size up to four times it. */
public class TouchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, scale 3 with factor 1.5 gives 4.5, which is clamped to 4; factor
                // 0.2 from 3 gives 0.6, which is raised to 1.
                scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true claims the gesture from its ACTION_DOWN, so the detector also receives
        // the later pointer and move events.
        return true;
    }
}

package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in: the support library's drawer layout. Its first child is the content, its last the
 * start-side drawer, which is hidden until opened; the shadow covers the content while it is open.
 * Like the real one, it tells its listener of a change once the drawer has moved, not at once.
 */
public class DrawerLayout extends FrameLayout {

    /** Told when the drawer has opened or closed. */
    public interface DrawerListener {

        void a(View drawerView);

        void b(View drawerView);
    }

    private DrawerListener listener;
    private Drawable shadow;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getDrawer().setVisibility(GONE);
    }

    public View getDrawer() {
        return getChildAt(getChildCount() - 1);
    }

    public boolean isDrawerOpen() {
        return getDrawer().getVisibility() == VISIBLE;
    }

    /** Sets the shadow drawn over the content beside the open drawer (start side only). */
    public void a(int shadowDrawable, int gravity) {
        shadow = getContext().getDrawable(shadowDrawable);
    }

    /** Opens the drawer. */
    public void h(View drawer) {
        if (drawer.getVisibility() != VISIBLE) {
            drawer.setVisibility(VISIBLE);
            post(() -> {
                if (listener != null) listener.a(drawer);
            });
        }
    }

    /** Closes the drawer. */
    public void i(View drawer) {
        if (drawer.getVisibility() == VISIBLE) {
            drawer.setVisibility(GONE);
            post(() -> {
                if (listener != null) listener.b(drawer);
            });
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == getDrawer() && shadow != null) {
            shadow.setBounds(child.getRight(), 0, getWidth(), getHeight());
            shadow.draw(canvas);
        }
        return super.drawChild(canvas, child, drawingTime);
    }
}

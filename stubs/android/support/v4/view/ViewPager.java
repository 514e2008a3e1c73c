package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in: the support library's view pager. It shows one page of its adapter at a time, filling
 * itself; a horizontal swipe of a quarter of its width, or setCurrentItem, changes the page.
 */
public class ViewPager extends FrameLayout {

    /** Gives a page its look as it moves: position is 0 at rest and -1 or 1 off either side. */
    public interface PageTransformer {

        void transformPage(View page, float position);
    }

    public interface OnPageChangeListener {

        void onPageSelected(int position);
    }

    private final int touchSlop;
    private PagerAdapter adapter;
    private PageTransformer transformer;
    private OnPageChangeListener pageChangeListener;
    private int currentItem;
    private int pagePosition = -1;
    private Object page;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        removePage();
        this.adapter = adapter;
        adapter.setViewPager(this);
        currentItem = 0;
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        currentItem = Math.max(0, Math.min(item, adapter.a() - 1));
        populate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(currentItem);
        }
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.transformer = transformer;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** Shows the current page, once the adapter has it. */
    void populate() {
        if (page != null && pagePosition == currentItem) {
            return;
        }
        removePage();
        if (currentItem < adapter.a()) {
            page = adapter.instantiateItem(this, currentItem);
            pagePosition = currentItem;
            settle(pageView());
        }
    }

    private void removePage() {
        if (page != null) {
            adapter.a(this, pagePosition, page);
            page = null;
            pagePosition = -1;
        }
    }

    private View pageView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (page != null && adapter.isViewFromObject(getChildAt(i), page)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void settle(View view) {
        if (view != null) {
            view.setTranslationX(0);
            if (transformer != null) {
                transformer.transformPage(view, 0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View view = pageView();
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (view != null && getWidth() > 0) {
                    view.setTranslationX(dx);
                    if (transformer != null) {
                        transformer.transformPage(view, dx / getWidth());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle(view);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 4f) {
                    setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
                }
                break;
        }
        return true;
    }
}

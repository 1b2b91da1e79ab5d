/*
 * Turns raw RecyclerView touches into per-item callbacks. Every intercepted event goes to a
 * GestureDetectorCompat, and its GestureHandler finds the child view under the touch point and
 * reports that child's ViewHolder to the abstract onItemDown, onItemLongPress or onItemClick. A
 * tap that lands on no child goes to onEmptyAreaClick. A tap on an item reports onItemDown and
 * then onItemClick; a held press reports onItemDown and then onItemLongPress. A press or long
 * press over empty space reports nothing.
 */
package h.a.a.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public RecyclerView recyclerView;
    public GestureDetectorCompat gestureDetector;

    public RecyclerTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureHandler());
    }

    public abstract void onItemDown(RecyclerView.ViewHolder viewHolder);
    
    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    public abstract void onItemLongPress(RecyclerView.ViewHolder viewHolder);
    
    public abstract void onEmptyAreaClick(MotionEvent e);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Every event is fed to the detector, but returning false never claims the gesture, so
        // RecyclerView scrolling and child clicks keep working.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        //do nothing
    }

    public class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // findChildViewUnder takes coordinates in the RecyclerView's own space, which is the
            // space of the event it receives here.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                onItemDown(holder);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                onItemLongPress(holder);
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                onItemClick(holder);
            } else {
               // The raw event is passed on, so subclasses can use its coordinates.
               onEmptyAreaClick(e);
            }
            return true;
        }
    }
}

/*
 * Keeps one inflated view that can follow the app from activity to activity. attach records an
 * activity's content frame as the container and moves the existing view into it. detach takes the
 * view off and forgets the container. add inflates the configured layout fresh into the current
 * container. Call setCustomView and setLayoutParams before add, and add does nothing until attach
 * has supplied a container. Dragging adds the raw-coordinate movement of each touch event to the
 * view's translation.
 */
package com.lorneria.jzkd.fview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One floating view over the content of the activity it is attached to. While dragging is enabled
 * a touch moves it.
 */
public class AdFloatView {
    /**
     * Created eagerly, and all state lives in this one instance, so the view can outlive any
     * single activity.
     */
    private static final AdFloatView instance = new AdFloatView();
    private FrameLayout container;
    private View view;
    private int layoutId;
    /**
     * -2 is WRAP_CONTENT in both directions; the same params are used by add and by attach.
     */
    private FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
    private boolean dragEnabled = true;
    /**
     * Raw screen coordinates of the previous touch event. They are updated on every event, DOWN
     * included, so the first MOVE measures from the press point.
     */
    private float lastX, lastY;

    public static AdFloatView getInstance() {
        return instance;
    }

    public void setCustomView(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void add() {
        if (container == null) {
            return;
        }
        // Drops any earlier view first, so a second add replaces the view instead of stacking
        // another one.
        remove();
        view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        view.setOnTouchListener((v, event) -> {
            if (!dragEnabled) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Worked example: translation 10, lastX 100 and rawX 130 give a new translation of
                // 40.
                v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
                v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
            }
            lastX = event.getRawX();
            lastY = event.getRawY();
            // Returning true keeps the MOVE events coming to this listener. With dragging off, it
            // returns false and the view's own touch handling runs instead.
            return true;
        });
        container.addView(view, layoutParams);
    }

    public View getView() {
        return view;
    }

    public void remove() {
        takeOff();
        view = null;
    }

    /** Takes the view off whatever content it is on, keeping it for a later attach. */
    private void takeOff() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void attach(Activity activity) {
        if (activity == null) {
            return;
        }
        container = activity.findViewById(android.R.id.content);
        // Does nothing when the view already sits in this container. Otherwise it moves the kept
        // view over, for example into a newly created activity.
        if (view != null && view.getParent() != container) {
            takeOff();
            container.addView(view, layoutParams);
        }
    }

    public void detach(Activity activity) {
        // Takes the view off only if it sits in this activity's content, so a late detach from an
        // older activity cannot pull it from a newer one. The container is cleared in every case.
        if (activity != null && view != null && view.getParent() == activity.findViewById(android.R.id.content)) {
            takeOff();
        }
        container = null;
    }
}

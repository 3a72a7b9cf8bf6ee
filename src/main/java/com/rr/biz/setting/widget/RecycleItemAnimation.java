/*
 * Replaces only the add animation of DefaultItemAnimator. animateAdd hides each new row and queues
 * it in pendingAdds. runPendingAnimations first starts the default animations, then moves the
 * queued rows to runningAdds and starts them staggered. Each add is reported finished once, either
 * when its animation ends or when endAnimation or endAnimations cuts it short. isRunning counts
 * both lists, so the last finished add reports all animations done.
 */
package com.rr.biz.setting.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator of the country and language lists: inserted rows slide in from the right and
 * fade in one after another; removals, moves and changes are DefaultItemAnimator's.
 */
public class RecycleItemAnimation extends DefaultItemAnimator {
    private static final long ADD_STAGGER_MS = 40;

    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> runningAdds = new ArrayList<>();

    public RecycleItemAnimation() {
        setAddDuration(250);
        setRemoveDuration(150);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.animate().cancel();
        view.setAlpha(0f);
        // Before layout the width is 0, so the screen width is used instead. The row starts a
        // third of that width to the right.
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        view.setTranslationX(width / 3f);
        pendingAdds.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations later.
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        List<RecyclerView.ViewHolder> adds = new ArrayList<>(pendingAdds);
        pendingAdds.clear();
        for (int i = 0; i < adds.size(); i++) {
            // The first add waits for the remove duration (150 ms), then each later add waits 40
            // ms more. Example: the third queued row starts after 150 + 2 * 40 = 230 ms.
            startAdd(adds.get(i), getRemoveDuration() + i * ADD_STAGGER_MS);
        }
    }

    private void startAdd(final RecyclerView.ViewHolder holder, long delay) {
        final View view = holder.itemView;
        runningAdds.add(holder);
        dispatchAddStarting(holder);
        view.animate().alpha(1f).translationX(0f).setDuration(getAddDuration()).setStartDelay(delay)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view's ViewPropertyAnimator is shared, so the listener is cleared
                        // before the view is reused.
                        view.animate().setListener(null);
                        reset(view);
                        // Cancelling a running add also lands here; the remove check reports each
                        // holder's finish once.
                        if (runningAdds.remove(holder)) {
                            dispatchAddFinished(holder);
                            if (!isRunning()) {
                                dispatchAnimationsFinished();
                            }
                        }
                    }
                }).start();
    }

    private static void reset(View view) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // Cancelling a started add ends it through its listener. An add still queued is reset and
        // reported here instead.
        item.itemView.animate().cancel();
        if (pendingAdds.remove(item)) {
            reset(item.itemView);
            dispatchAddFinished(item);
        }
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdds)) {
            reset(holder.itemView);
            dispatchAddFinished(holder);
        }
        pendingAdds.clear();
        // Each cancel runs onAnimationEnd, which edits runningAdds, so a copy is iterated.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningAdds)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdds.isEmpty() || !runningAdds.isEmpty() || super.isRunning();
    }
}

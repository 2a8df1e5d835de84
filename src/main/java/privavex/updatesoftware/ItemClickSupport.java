/*
 * Forwards taps on a RecyclerView's item views to one listener, with each view's adapter position.
 * addTo registers a child-attach listener that puts one shared click handler on every item view as
 * it attaches. setOnItemClickListener can be called before or after addTo, and a later call
 * replaces the listener.
 */
package privavex.updatesoftware;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reports taps on the items of a RecyclerView with their adapter position.
 */
public class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener may be null; taps are then dropped.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(recyclerView, recyclerView.getChildAdapterPosition(v), v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Runs each time a child attaches, recycled views included, so every item ends up
                // with the same handler.
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        return new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}

package app.drama.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ActivityCallback;

/**
 * Kind 0 expects an EpisodeIndexAdapter, and any other kind an EpisodeNumberAdapter. `position` is
 * fixed when the listener is built, not re-read at click time.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public AdapterClickListener(RecyclerView.Adapter<?> adapter, int i, int i2) {
        this.kind = i2;
        this.adapter = adapter;
        this.position = i;
    }

    // Selects which adapter type this listener serves.
    public final int kind;
    public final RecyclerView.Adapter<?> adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ActivityCallback listener = ((EpisodeIndexAdapter) adapter).getListener();
                if (listener != null) {
                    listener.invoke(position);
                }
                return;
            default:
                ActivityCallback listener2 = ((EpisodeNumberAdapter) adapter).getListener();
                if (listener2 != null) {
                    listener2.invoke(position);
                }
                return;
        }
    }
}

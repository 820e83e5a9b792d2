// Stands in for the kwad ad SDK (com.kwad, no registry serves it): the base of the history list's
// item holders. The host creates a holder once over an item view, then binds it to each model it
// shows and unbinds it before the next.
package com.kwad.components.ct.tube.history.list.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public abstract class HistoryItemBase {
    protected Object itemModel;
    private View rootView;

    public final void create(View rootView) {
        this.rootView = rootView;
        onCreate();
    }

    public final void bind(Object itemModel) {
        this.itemModel = itemModel;
        onBind();
    }

    public final void unbind() {
        onUnbind();
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return rootView.getContext();
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }
}

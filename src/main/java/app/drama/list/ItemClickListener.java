/*
 * Turns a row click into a callback for one of several list owners, with kind picking the branch
 * in onClick. Each branch casts owner and payload to the types its kind expects, so a mismatched
 * kind fails with a ClassCastException at click time. position and payload are fixed when the
 * listener is built and passed to the callback unchanged. The language and sort branches also
 * rewrite selection state across their adapter's items before calling out, and the collect-button
 * branch toggles the button and plays an animation.
 */
package app.drama.list;

import android.view.View;

import app.ui.callbacks.ListenerAction;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.sysaro.rapid.drama.show.data.CollectData;
import com.sysaro.rapid.drama.show.data.LanguageData;
import com.sysaro.rapid.drama.show.data.SearchResultData;
import com.sysaro.rapid.drama.show.data.SortData;

import widget.CollectAction;
import widget.CollectButton;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ItemClickListener implements View.OnClickListener {
    public ItemClickListener(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.owner = obj;
        this.position = i;
        this.payload = obj2;
    }

    /**
     * The argument order differs from the other constructor: here the adapter goes into payload,
     * which is where kinds 2 and 3 read it.
     */
    public ItemClickListener(Object obj, BaseQuickAdapter adapter, int i, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.payload = adapter;
        this.position = i;
    }

    // Selects which owner type and click behaviour this listener serves.
    public final int kind;
    /**
     * For kinds 2 and 3 this holds the clicked item, not the adapter; for the other kinds it is
     * the adapter or widget.
     */
    public final Object owner;
    public final int position;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ListenerAction listener = ((CollectAdapter) owner).getSelectListener();
                if (listener != null) {
                    listener.invoke(position, (CollectData) payload);
                }
                return;
            case 1:
                LanguageAdapter languageAdapter = (LanguageAdapter) owner;
                // Mark only the clicked language as selected.
                for (LanguageData item : languageAdapter.getItems()) {
                    // Matching is by id, so every item sharing the clicked id is selected; for
                    // example, clicking id 3 among ids 1, 3, 5 leaves only the middle item
                    // selected.
                    item.setSelected(item.getId() == ((LanguageData) payload).getId());
                }
                // Every row is notified with payload 1, because any row's selection may have
                // changed, and bindings can receive that payload to update in part.
                languageAdapter.notifyItemRangeChanged(0, languageAdapter.getItems().size(), 1);
                ListenerAction selectListener = languageAdapter.getSelectListener();
                if (selectListener != null) {
                    selectListener.invoke(position, (LanguageData) payload);
                }
                return;
            case 2:
                SearchResultData searchResultData = (SearchResultData) owner;
                // A null item makes the click do nothing, and the adapter's listener is never
                // read.
                if (searchResultData != null) {
                    ListenerAction listener2 = ((SearchResultAdapter) payload).getListener();
                    if (listener2 != null) {
                        listener2.invoke(position, searchResultData);
                    }
                }
                return;
            case 3:
                ShortPlay shortPlay = (ShortPlay) owner;
                if (shortPlay != null) {
                    ListenerAction listener3 = ((PlayListAdapter) payload).getListener();
                    if (listener3 != null) {
                        listener3.invoke(position, shortPlay);
                    }
                }
                return;
            case 4:
                SortAdapter sortAdapter = (SortAdapter) owner;
                // Mark only the clicked sort option as checked.
                for (SortData sortData : sortAdapter.getItems()) {
                    sortData.setCheck(sortData.getId() == ((SortData) payload).getId());
                }
                sortAdapter.notifyItemRangeChanged(0, sortAdapter.getItems().size(), 1);
                ListenerAction listener4 = sortAdapter.getListener();
                if (listener4 != null) {
                    listener4.invoke(position, (SortData) payload);
                    return;
                }
                return;
            case 5:
                Function2 listener5 = ((HotTagAdapter) owner).getListener();
                if (listener5 != null) {
                    listener5.invoke(position, (SortData) payload);
                }
                return;
            case 6:
                CollectButton collectButton = (CollectButton) owner;
                // The flag flips before the callback, so the callback gets the new state: clicking
                // a collected button passes false and plays un_collect.json.
                collectButton.collected ^= true;
                Function3 callback = collectButton.callback;
                if (callback != null) {
                    callback.invoke(Integer.valueOf(position), (ShortPlay) payload, collectButton.collected);
                }
                if (collectButton.collected) {
                    collectButton.animationView.setAnimation("collect.json");
                    collectButton.animationView.setImageAssetsFolder("images/");
                } else {
                    collectButton.animationView.setAnimation("un_collect.json");
                    collectButton.animationView.setImageAssetsFolder("images/");
                }
                collectButton.animationView.playAnimation();
                return;
            default:
                // Any kind other than 0 to 6 lands here and expects a CollectAction owner.
                Function2 listener6 = ((CollectAction) owner).listener;
                if (listener6 != null) {
                    listener6.invoke(position, (ShortPlay) payload);
                }
                return;
        }
    }
}

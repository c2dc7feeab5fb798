/*
 * Comparator over HistoryData objects, comparing their creation times through compareValues.
 */
package app.notice;

import com.sysaro.rapid.drama.show.data.HistoryData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Sorts history entries by creation time, newest first.
public final class HistoryTimeComparator implements Comparator {
    public final int variant;

    public HistoryTimeComparator(int i) {
        variant = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both branches are identical, so the variant passed to the constructor never changes the
        // ordering.
        switch (variant) {
            case 0:
                // The arguments are swapped (obj2 before obj), which reverses compareValues and
                // gives descending order: a later createTime sorts earlier.
                return ComparisonsKt.compareValues(((HistoryData) obj2).getCreateTime(), ((HistoryData) obj).getCreateTime());
            default:
                return ComparisonsKt.compareValues(((HistoryData) obj2).getCreateTime(), ((HistoryData) obj).getCreateTime());
        }
    }
}

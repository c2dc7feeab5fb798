/*
 * Accepts directory entries whose names start with the given prefix, case-sensitively, ignoring
 * the parent directory argument.
 */
package app.compare;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilter(String str) {
        this.prefix = str;
    }

    @Override // java.io.FilenameFilter
    public boolean accept(File file, String str) {
        return str.startsWith(this.prefix);
    }
}

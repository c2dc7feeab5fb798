/* Stand-in for the Facebook SDK's report file filters (facebook-core, merged lambda): kind 4 keeps crash-shield reports, kind 5 error reports, both saved as .json. */
package app.compare;

import java.io.File;
import java.io.FilenameFilter;

public final class ExtensionFileFilter implements FilenameFilter {
    public final int kind;

    public ExtensionFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".json") && name.startsWith(kind == 4 ? "crash_shield" : "error");
    }
}

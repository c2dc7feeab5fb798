/*
 * Turns a campaign's HTML source into a readable local file and hands it to the loader by posting
 * through TaskScheduler. If the source string is already the path of an existing file, that file
 * is used as is. Otherwise the HTML is written to a file in the template HTML directory, named
 * from the normalized source, with a script from ScriptSource prepended inside a script tag. A
 * readable file leads to ResourceReadyRunnable being posted; every other outcome marks the load
 * failed and reports AdError 880013.
 */
package com.torvolia.expressad.splash.render;

import android.text.TextUtils;

import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.support.ScriptSource;
import com.torvolia.expressad.foundation.errors.AdError;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.foundation.setup.FileNameUtils;
import com.torvolia.expressad.foundation.setup.UrlUtils;
import com.torvolia.expressad.foundation.template.DirType;
import com.torvolia.expressad.foundation.template.TemplateDirManager;

import java.io.File;
import java.io.FileOutputStream;

final class ResourcePreparer implements Runnable {
    final SplashLoader loader;
    final AdUnitInfo campaign;
    final int resourceType;

    public ResourcePreparer(SplashLoader loader2, AdUnitInfo campaignEx, int i) {
        loader = loader2;
        campaign = campaignEx;
        resourceType = i;
    }

    @Override
    public final void run() {
        FileOutputStream fileOutputStream = null;
        File file = null;
        try {
            try {
                String source = campaign.getHtmlSource();
                // The source is first treated as a file path; when nothing exists at that path,
                // the branch below writes a file.
                file = new File(source);
                if (!file.exists()) {
                    String dir = TemplateDirManager.getDirPath(DirType.TORVOLIA_700_HTML);
                    String unitId = FileNameUtils.toFileName(UrlUtils.normalize(campaign.getHtmlSource()));
                    // An empty derived name falls back to the current time in milliseconds, so the
                    // file is never named just ".html".
                    if (TextUtils.isEmpty(unitId)) {
                        unitId = String.valueOf(System.currentTimeMillis());
                    }
                    file = new File(dir, unitId + ".html");
                    // An existing file with the same derived name is reused without rewriting, so
                    // equal sources share one file.
                    if (!file.exists()) {
                        fileOutputStream = new FileOutputStream(file);
                        String sb = "<script>" + ScriptSource.getInstance().getScript() + "</script>" + campaign.getHtmlSource();
                        fileOutputStream.write(sb.getBytes());
                        fileOutputStream.flush();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On a write failure the HTML data is cleared. The file is deleted only if the
                // stream was opened, which is when a partial file can exist.
                campaign.setHtmlData("");
                if (fileOutputStream != null) {
                    file.delete();
                }
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
            // Whether written now or found earlier, the file must exist, be a regular file and be
            // readable before its absolute path is stored on the campaign.
            if (file.exists() && file.isFile() && file.canRead()) {
                campaign.setHtmlFilePath(file.getAbsolutePath());
                TaskScheduler.getInstance().post(new ResourceReadyRunnable(this, file));
                return;
            }
            AdError adError = new AdError(880013);
            SplashLoader.markLoadFailed(loader);
            SplashLoader.reportError(loader, adError, campaign);
            return;
        } catch (Exception e) {
            // any failure above ends in the error report below
        }
        // Reached when an exception escapes the inner block, for example from closing the stream
        // or when no File object could be created; it issues the same failure report.
        AdError adError = new AdError(880013);
        SplashLoader.markLoadFailed(loader);
        SplashLoader.reportError(loader, adError, campaign);
    }
}

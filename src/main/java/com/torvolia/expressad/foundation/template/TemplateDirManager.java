/*
 * Singleton that creates a template's directories on disk and maps each directory type to its
 * File. init stores the first template it receives. createAll walks the node tree depth first,
 * creating each directory and recording a type and file entry, and getDir looks those entries up
 * by type. getInstance triggers environment setup when no instance exists yet and a context is
 * available. Child paths are built from the root's recorded directory, so the root entry must be
 * recorded before any child is created.
 */
package com.torvolia.expressad.foundation.template;

import com.torvolia.expressad.foundation.appinfo.AppContextHolder;
import com.torvolia.expressad.foundation.setup.EnvironmentSetup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public final class TemplateDirManager
{
    private static TemplateDirManager instance;
    private DirectoryTemplate templateRoot;
    private ArrayList<DirEntry> entries;
    private static final String TAG = "TUDirManager";
    
    private TemplateDirManager(final DirectoryTemplate templateRoot) {
        this.templateRoot = templateRoot;
        this.entries = new ArrayList<DirEntry>();
    }
    
    /**
     * Returns null when no directory of that type has been recorded.
     */
    public static String getDirPath(final DirType dirType) {
        final File dir = getDir(dirType);
        if (dir != null) {
            return dir.getAbsolutePath();
        }
        return null;
    }
    
    public static synchronized TemplateDirManager getInstance() {
        // Lazily triggers setup, which is expected to register the instance
        if (TemplateDirManager.instance == null && AppContextHolder.getInstance().getContext() != null) {
            EnvironmentSetup.initialize(AppContextHolder.getInstance().getContext());
        }
        return TemplateDirManager.instance;
    }
    
    public static File getDir(final DirType dirType) {
        try {
            // Before createAll has run the entry list is empty, so the lookup yields null.
            if (getInstance() != null && getInstance().entries != null && getInstance().entries.size() > 0) {
                // The scan runs in creation order and the first match wins, so for a duplicated
                // type the earliest directory recorded is returned.
                for (final DirEntry dirEntry : getInstance().entries) {
                    if (dirEntry.type.equals(dirType)) {
                        return dirEntry.file;
                    }
                }
            }
        }
        catch (Throwable t) {
            // Any exception is swallowed, and the method falls through to return null.
            t.getMessage();
        }
        return null;
    }
    
    public static synchronized void init(final DirectoryTemplate directoryTemplate) {
        // Later calls are ignored, so the first template passed in is the one that stays.
        if (TemplateDirManager.instance == null) {
            TemplateDirManager.instance = new TemplateDirManager(directoryTemplate);
        }
    }
    
    public final boolean createAll() {
        return this.createDirTree(this.templateRoot.getRootNode());
    }
    
    /**
     * Returns false at the first directory that cannot be created; entries already recorded stay,
     * and later siblings are never attempted.
     */
    private boolean createDirTree(final DirNode dirNode) {
        final DirNode parent = dirNode.getParent();
        String name;
        if (parent == null) {
            name = dirNode.getName();
        }
        else {
            // Node names are paths from the root, so children are created under the root directory
            final File dir = getDir(this.templateRoot.getRootNode().getType());
            if (dir == null) {
                return false;
            }
            name = dir.getAbsolutePath() + File.separator + dirNode.getName();
        }
        final File file = new File(name);
        // An existing directory counts as success, and mkdirs also creates any missing
        // intermediate directories.
        if (!file.exists() && !file.mkdirs()) {
            return false;
        }
        // Each run records new entries, so calling createAll twice leaves duplicates; lookups
        // still return the first match.
        this.entries.add(new DirEntry(dirNode.getType(), file));
        final Collection<DirNode> children = dirNode.getChildren();
        if (children != null) {
            for (final DirNode dirNode2 : children) {
                if (!this.createDirTree(dirNode2)) {
                    return false;
                }
            }
        }
        return true;
    }
    
    public static final class DirEntry
    {
        public DirType type;
        public File file;
        
        public DirEntry(final DirType type, final File file) {
            this.type = type;
            this.file = file;
        }
    }
}

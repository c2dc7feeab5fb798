/*
 * Base class for directory templates. The constructor creates an AD_ROOT node named by the
 * argument and attaches the nodes returned by the subclass's buildNodes.
 */
package com.torvolia.expressad.foundation.template;

import java.util.ArrayList;
import java.util.List;

public abstract class DirectoryTemplate
{
    protected DirNode rootNode;
    
    public abstract List<DirNode> buildNodes();
    
    public DirectoryTemplate(final String s) {
        final DirNode dirNode = new DirNode();
        dirNode.setName(s);
        dirNode.setType(DirType.AD_ROOT);
        // This runs inside the constructor, so a subclass's instance fields are not yet
        // initialised when buildNodes executes. A null return would throw here.
        final List<DirNode> buildNodes = this.buildNodes();
        if (buildNodes.size() > 0) {
            dirNode.addChildren(buildNodes);
        }
        this.rootNode = dirNode;
    }
    
    /**
     * Appends the node to the list and returns it, so callers can attach children to it.
     */
    public static DirNode addNode(final ArrayList<DirNode> list, final DirType type, final String name) {
        final DirNode dirNode = new DirNode();
        dirNode.setType(type);
        dirNode.setName(name);
        list.add(dirNode);
        return dirNode;
    }
    
    public final DirNode getRootNode() {
        return this.rootNode;
    }
}

/*
 * A node in a directory tree that holds a type, a name and an optional child list. Each attached
 * child's parent pointer is set to the node it is added to. The child list is created on the first
 * attach, so getChildren returns null for a leaf.
 */
package com.torvolia.expressad.foundation.template;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DirNode
{
    private List<DirNode> children;
    private DirNode parent;
    private DirType type;
    private String name;
    
    private void attachChild(final DirNode child) {
        if (this.children == null) {
            this.children = new ArrayList<DirNode>();
        }
        // The parent is set before the child is added, and a node is not detached from any earlier
        // parent it had.
        child.setParent(this);
        this.children.add(child);
    }
    
    private void setParent(final DirNode parent) {
        this.parent = parent;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final DirNode getParent() {
        return this.parent;
    }
    
    public final DirType getType() {
        return this.type;
    }
    
    public final void setType(final DirType type) {
        this.type = type;
    }
    
    public final void addChild(final DirType type, final String name) {
        final DirNode dirNode = new DirNode();
        dirNode.type = type;
        dirNode.name = name;
        this.attachChild(dirNode);
    }
    
    public final void setName(final String name) {
        this.name = name;
    }
    
    public final void addChildren(final List<DirNode> list) {
        // Null or empty input leaves the child list uncreated.
        if (list == null || list.size() == 0) {
            return;
        }
        final Iterator<DirNode> iterator = list.iterator();
        while (iterator.hasNext()) {
            this.attachChild(iterator.next());
        }
    }
    
    public final List<DirNode> getChildren() {
        return this.children;
    }
}

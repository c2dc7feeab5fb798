/*
 * A template whose root has no subdirectories, since buildNodes returns an empty list. The
 * constructor changes the root's type to AD_ROOT_INTERNAL after the base class has built the root.
 */
package com.torvolia.expressad.foundation.template;

import java.util.ArrayList;
import java.util.List;

public final class InternalTemplate extends DirectoryTemplate
{
    private static final String ROOT_DIR = "torvolia_template/";
    private static final String TORVOLIA700_DIR = "torvolia_template/res/.torvolia700";
    private static final String RES_DIR = "torvolia_template/res/res";
    private static final String HTML_DIR = "torvolia_template/res/html";
    
    private InternalTemplate(final String s) {
        super(s);
        // Because the root is retyped, TemplateDirManager records it under AD_ROOT_INTERNAL
        // instead of AD_ROOT.
        this.rootNode.setType(DirType.AD_ROOT_INTERNAL);
    }
    
    @Override
    public final List<DirNode> buildNodes() {
        final ArrayList<DirNode> list = new ArrayList<DirNode>();
        return list;
    }
}

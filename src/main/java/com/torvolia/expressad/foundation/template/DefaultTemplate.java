/*
 * Describes the default directory layout as a list of nodes built by buildNodes, which
 * DirectoryTemplate's constructor calls before this subclass finishes constructing. Every name,
 * including a child's, is a path relative to the template root, so where a child is created does
 * not depend on its parent's name. The Movies node carries one child and the .torvolia700 node
 * carries five.
 */
package com.torvolia.expressad.foundation.template;

import java.util.ArrayList;
import java.util.List;

public final class DefaultTemplate extends DirectoryTemplate
{
    /**
     * buildNodes repeats these values as literals, so editing a constant alone changes no
     * directory.
     */
    private static final String ROOT_PREFIX = "torvolia_template/";
    private static final String RES_ROOT_DIR  = "torvolia_template/res";
    private static final String VC_DIR  = "torvolia_template/res/.TU_VC";
    private static final String MOVIES_DIR  = "torvolia_template/res/Movies";
    private static final String TORVOLIA700_DIR  = "torvolia_template/res/.torvolia700";
    private static final String IMG_DIR  = "torvolia_template/res/img";
    private static final String RES_RES_DIR  = "torvolia_template/res/res";
    private static final String HTML_DIR  = "torvolia_template/res/html";
    public static final String OTHER_DIR  = "torvolia_template/other";
    private static final String CRASH_DIR  = "torvolia_template/crashinfo";
    private static final String XML_DIR  = "torvolia_template/res/xml";
    private static final String CONFIG_DIR  = "torvolia_template/torvolia/config";
    
    public DefaultTemplate(final String s) {
        super(s);
    }
    
    @Override
    public final List<DirNode> buildNodes() {
        final ArrayList<DirNode> list = new ArrayList<DirNode>();
        // The resource root is a top-level node with no children of its own.
        addNode(list, DirType.TORVOLIA_RES_MANAGER_DIR, "torvolia_template/res");
        addNode(list, DirType.AD_MOVIES, "torvolia_template/res/Movies").addChild(DirType.TORVOLIA_VC, "torvolia_template/res/.TU_VC");
        final DirNode node = addNode(list, DirType.AD_TORVOLIA_700, "torvolia_template/res/.torvolia700");
        node.addChild(DirType.TORVOLIA_700_IMG, "torvolia_template/res/img");
        node.addChild(DirType.TORVOLIA_700_XML, "torvolia_template/res/xml");
        // This path lies outside .torvolia700 even though the node is attached under it;
        // TemplateDirManager resolves every name from the root, so the nesting shapes only the
        // tree.
        node.addChild(DirType.TORVOLIA_700_CONFIG, "torvolia_template/torvolia/config");
        node.addChild(DirType.TORVOLIA_700_RES, "torvolia_template/res/res");
        node.addChild(DirType.TORVOLIA_700_HTML, "torvolia_template/res/html");
        addNode(list, DirType.TORVOLIA_OTHER, "torvolia_template/other");
        addNode(list, DirType.TORVOLIA_CRASH_INFO, "torvolia_template/crashinfo");
        // This node has the same type and path as an earlier one, so the list holds two such
        // entries, and TemplateDirManager.getDir returns the first one recorded.
        addNode(list, DirType.TORVOLIA_OTHER, "torvolia_template/other");
        return list;
    }
}

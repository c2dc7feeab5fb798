package com.torvolia.expressad.foundation.settings;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class ResourceLists implements Serializable {

    /**
     * @return the labels
     */
    private String[] getLabels() {
        return labels;
    }

    /**
     * @param labels the labels to set
     */
    public final void setLabels(String[] labels) {
        this.labels = labels;
    }

    /**
     * @return the values
     */
    private String[] getValues() {
        return values;
    }

    /**
     * @param values the values to set
     */
    public final void setValues(String[] values) {
        this.values = values;
    }

    /**
     * @return the keys
     */
    public final String[] getKeys() {
        return keys;
    }

    /**
     * @param keys the keys to set
     */
    public final void setKeys(String[] keys) {
        this.keys = keys;
    }

    /**
     * @param sources the sources to set
     */
    public final void setSources(String[] sources) {
        this.sources = sources;
    }

    /**
     * @return the links
     */
    private String[] getLinks() {
        return links;
    }

    /**
     * @return the sources
     */
    public final String[] getSources() {
        return sources;
    }

    /**
     * @param links the links to set
     */
    public final void setLinks(String[] links) {
        this.links = links;
    }

    /**
     * @return the ids
     */
    private String[] getIds() {
        return ids;
    }

    /**
     * @return the texts
     */
    private String[] getTexts() {
        return texts;
    }

    /**
     * @param ids the ids to set
     */
    public final void setIds(String[] ids) {
        this.ids = ids;
    }

    /**
     * @param texts the texts to set
     */
    public final void setTexts(String[] texts) {
        this.texts = texts;
    }

    /**
     * @param extras the extras to set
     */
    public final void setExtras(String[] extras) {
        this.extras = extras;
    }

    /**
     * @return the extras
     */
    private String[] getExtras() {
        return extras;
    }

    /**
     * @param codes the codes to set
     */
    public final void setCodes(String[] codes) {
        this.codes = codes;
    }

    /**
     * @return the names
     */
    public final String[] getNames() {
        return names;
    }

    /**
     * @param urls the urls to set
     */
    public final void setUrls(String[] urls) {
        this.urls = urls;
    }

    /**
     * @return the codes
     */
    public final String[] getCodes() {
        return codes;
    }

    /**
     * @param names the names to set
     */
    public final void setNames(String[] names) {
        this.names = names;
    }

    /**
     * @return the tags
     */
    public final String[] getTags() {
        return tags;
    }

    /**
     * @return the urls
     */
    public final String[] getUrls() {
        return urls;
    }

    /**
     * @param tags the tags to set
     */
    public final void setTags(String[] tags) {
        this.tags = tags;
    }

    /**
     * @return the images
     */
    public final String[] getImages() {
        return images;
    }

    /**
     * @param groups the groups to set
     */
    public final void setGroups(String[] groups) {
        this.groups = groups;
    }

    /**
     * @return the icons
     */
    public final String[] getIcons() {
        return icons;
    }

    /**
     * @param icons the icons to set
     */
    public final void setIcons(String[] icons) {
        this.icons = icons;
    }

    /**
     * @return the groups
     */
    public final String[] getGroups() {
        return groups;
    }

    /**
     * @param images the images to set
     */
    public final void setImages(String[] images) {
        this.images = images;
    }

    /**
     * @return the descriptions
     */
    public final String[] getDescriptions() {
        return descriptions;
    }

    /**
     * @return the headers
     */
    public final String[] getHeaders() {
        return headers;
    }

    /**
     * @return the titles
     */
    public final String[] getTitles() {
        return titles;
    }

    /**
     * @return the hints
     */
    public final String[] getHints() {
        return hints;
    }

    /**
     * @return the notes
     */
    public final String[] getNotes() {
        return notes;
    }

    /**
     * @return the lines
     */
    public final String[] getLines() {
        return lines;
    }

    /**
     * @return the paths
     */
    public final String[] getPaths() {
        return paths;
    }
    
    /**
     * @param titles the titles to set
     */
    public final void setTitles(String[] titles) {
        this.titles = titles;
    }

    /**
     * @param descriptions the descriptions to set
     */
    public final void setDescriptions(String[] descriptions) {
        this.descriptions = descriptions;
    }

    /**
     * @param headers the headers to set
     */
    public final void setHeaders(String[] headers) {
        this.headers = headers;
    }

    /**
     * @param hints the hints to set
     */
    public final void setHints(String[] hints) {
        this.hints = hints;
    }

    /**
     * @param paths the paths to set
     */
    public final void setPaths(String[] paths) {
        this.paths = paths;
    }

    /**
     * @param notes the notes to set
     */
    public final void setNotes(String[] notes) {
        this.notes = notes;
    }

    /**
     * @param mappings the mappings to set
     */
    public final void setMappings(List<Map<Integer, String>> mappings) {
        this.mappings = mappings;
    }

    /**
     * @param lines the lines to set
     */
    public final void setLines(String[] lines) {
        this.lines = lines;
    }

    /**
     * @return the mappings
     */
    public final List<Map<Integer, String>> getMappings() {
        return mappings;
    }

    private String[] paths;

    private String[] lines;

    private String[] headers;

    private String[] texts;

    private String[] ids;

    private String[] keys;

    private String[] sources;

    private List<Map<Integer, String>> mappings;

    private String[] codes;

    private String[] values;

    private String[] urls;
    private String[] tags;
    private String[] icons;
    private String[] names;
    private String[] descriptions;
    private String[] images;
    private String[] titles;
    private String[] labels;
    private String[] notes;
    private String[] hints;
    private String[] links;
    private String[] groups;

    private String[] extras;
}

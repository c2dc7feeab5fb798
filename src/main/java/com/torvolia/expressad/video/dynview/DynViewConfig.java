/*
 * Holds the settings for building a dynamic ad view: size and ratios, gravity, layout, animation,
 * context, template, columns, root view, page index, clickability, ad items, keywords, flags and a
 * cache key. Values are collected on ConfigBuilderImpl through chained setters, and build() copies
 * them one by one into a new DynViewConfig. The built object has only getters, so it changes only
 * through objects it shares by reference with the caller, such as the items list or root view.
 * Other code reads getColumns() to choose a binding path: DynViewController.bind and
 * ViewTypeDispatcher.bindView both switch on it.
 */
package com.torvolia.expressad.video.dynview;

import android.content.Context;
import android.view.View;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

import java.util.List;

/**
 * Fields are private and have no setters. The object is filled once, in the private constructor,
 * from a ConfigBuilderImpl.
 */
public final class DynViewConfig {
    private String description;
    private int sizeType;
    private float heightRatio;
    private float widthRatio;
    private int gravity;
    private int layoutType;
    private int animationType;
    private Context context;
    private String templateName;
    private int columns;
    private View rootView;
    private int pageIndex;
    private boolean clickable;
    private List<AdUnitInfo> items;
    private List<String> keywords;
    private int flags;
    private String cacheKey;

    /**
     * Config builder interface
     */
    public interface ConfigBuilder {
        /**
         * Every setter returns the builder, so calls can be chained. build() ends the chain.
         */
        ConfigBuilder setDescription(String description);
        ConfigBuilder setSizeType(int sizeType);
        ConfigBuilder setHeightRatio(float heightRatio);
        ConfigBuilder setWidthRatio(float widthRatio);
        ConfigBuilder setGravity(int gravity);
        ConfigBuilder setLayoutType(int layoutType);
        ConfigBuilder setAnimationType(int animationType);
        ConfigBuilder setContext(Context context);
        ConfigBuilder setTemplateName(String templateName);
        ConfigBuilder setColumns(int columns);
        ConfigBuilder setRootView(View rootView);
        ConfigBuilder setPageIndex(int pageIndex);
        ConfigBuilder setClickable(boolean clickable);
        ConfigBuilder setItems(List<AdUnitInfo> items);
        ConfigBuilder setKeywords(List<String> keywords);
        ConfigBuilder setFlags(int flags);
        ConfigBuilder setCacheKey(String cacheKey);
        DynViewConfig build();
    }

    /**
     * Config builder implementation
     */
    public static final class ConfigBuilderImpl implements ConfigBuilder {
        /**
         * Any field left unset keeps its Java default: false, 0, 0.0f or null.
         */
        private boolean clickable;
        private int animationType;
        private int layoutType;
        /**
         * This is the only field with a non-zero default. A config built without calling
         * setSizeType reports getSizeType() == 1.
         */
        private int sizeType = 1;
        private int pageIndex;
        private float heightRatio;
        private float widthRatio;
        private String description;
        private int gravity;
        private Context context;
        private String templateName;
        private int columns;
        private View rootView;
        private List<AdUnitInfo> items;
        private List<String> keywords;
        private int flags;
        private String cacheKey;

        /**
         * These static accessors take the builder as an argument and return its field unchanged.
         * The DynViewConfig constructor reads most values through them, but it reads description,
         * sizeType and gravity directly.
         */
        public static float getHeightRatio(ConfigBuilderImpl builder) {
            return builder.heightRatio;
        }

        public static View getRootView(ConfigBuilderImpl builder) {
            return builder.rootView;
        }

        public static int getPageIndex(ConfigBuilderImpl builder) {
            return builder.pageIndex;
        }

        public static boolean isClickable(ConfigBuilderImpl builder) {
            return builder.clickable;
        }

        /**
         * Returns a raw List, so the constructor's assignment to List<AdUnitInfo> is an unchecked
         * conversion. The same list object is passed on; it is not copied.
         */
        public static List getItems(ConfigBuilderImpl builder) {
            return builder.items;
        }

        public static int getAnimationType(ConfigBuilderImpl builder) {
            return builder.animationType;
        }

        public static List getKeywords(ConfigBuilderImpl builder) {
            return builder.keywords;
        }

        public static String getCacheKey(ConfigBuilderImpl builder) {
            return builder.cacheKey;
        }

        public static int getFlags(ConfigBuilderImpl builder) {
            return builder.flags;
        }

        public static float getWidthRatio(ConfigBuilderImpl builder) {
            return builder.widthRatio;
        }

        public static int getLayoutType(ConfigBuilderImpl builder) {
            return builder.layoutType;
        }

        public static String getTemplateName(ConfigBuilderImpl builder) {
            return builder.templateName;
        }

        public static int getColumns(ConfigBuilderImpl builder) {
            return builder.columns;
        }

        public static Context getContext(ConfigBuilderImpl builder) {
            return builder.context;
        }

        /**
         * The setters only store the value. Nothing is validated, so a negative column count or
         * ratio reaches build() unchanged.
         */
        @Override
        public ConfigBuilder setKeywords(List<String> keywords) {
            this.keywords = keywords;
            return this;
        }

        @Override
        public ConfigBuilder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        @Override
        public ConfigBuilder setCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        @Override
        public ConfigBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        @Override
        public ConfigBuilder setSizeType(int sizeType) {
            this.sizeType = sizeType;
            return this;
        }

        @Override
        public ConfigBuilder setHeightRatio(float heightRatio) {
            this.heightRatio = heightRatio;
            return this;
        }

        @Override
        public ConfigBuilder setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        @Override
        public ConfigBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        @Override
        public ConfigBuilder setLayoutType(int layoutType) {
            this.layoutType = layoutType;
            return this;
        }

        @Override
        public ConfigBuilder setAnimationType(int animationType) {
            this.animationType = animationType;
            return this;
        }

        @Override
        public ConfigBuilder setContext(Context context) {
            // Keeps only the application context, so the config never holds the passed-in Activity
            // or other short-lived context. A null argument throws NullPointerException here,
            // because getApplicationContext is called on it.
            this.context = context.getApplicationContext();
            return this;
        }

        @Override
        public ConfigBuilder setTemplateName(String templateName) {
            this.templateName = templateName;
            return this;
        }

        @Override
        public ConfigBuilder setColumns(int columns) {
            this.columns = columns;
            return this;
        }

        @Override
        public ConfigBuilder setRootView(View rootView) {
            this.rootView = rootView;
            return this;
        }

        @Override
        public ConfigBuilder setPageIndex(int index) {
            this.pageIndex = index;
            return this;
        }

        @Override
        public ConfigBuilder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        @Override
        public ConfigBuilder setItems(List<AdUnitInfo> items) {
            // Stores the caller's list reference. Later changes to that list are visible in every
            // config already built from this builder.
            this.items = items;
            return this;
        }

        @Override
        public DynViewConfig build() {
            // Each call creates a new DynViewConfig from the builder's current state. One builder
            // can therefore produce several configs, and scalar changes made after build() do not
            // affect configs built earlier.
            return new DynViewConfig(this);
        }
    }

    /**
     * Reads every builder field, so a field added to ConfigBuilderImpl must also be copied here,
     * or the built config will keep that field's Java default.
     */
    private DynViewConfig(ConfigBuilderImpl builder) {
        this.description = builder.description;
        this.sizeType = builder.sizeType;
        this.gravity = builder.gravity;
        this.widthRatio = ConfigBuilderImpl.getWidthRatio(builder);
        this.heightRatio = ConfigBuilderImpl.getHeightRatio(builder);
        this.animationType = ConfigBuilderImpl.getAnimationType(builder);
        this.layoutType = ConfigBuilderImpl.getLayoutType(builder);
        this.context = ConfigBuilderImpl.getContext(builder);
        this.templateName = ConfigBuilderImpl.getTemplateName(builder);
        this.columns = ConfigBuilderImpl.getColumns(builder);
        this.rootView = ConfigBuilderImpl.getRootView(builder);
        this.items = ConfigBuilderImpl.getItems(builder);
        this.pageIndex = ConfigBuilderImpl.getPageIndex(builder);
        this.clickable = ConfigBuilderImpl.isClickable(builder);
        this.keywords = ConfigBuilderImpl.getKeywords(builder);
        this.flags = ConfigBuilderImpl.getFlags(builder);
        this.cacheKey = ConfigBuilderImpl.getCacheKey(builder);
    }

    /**
     * This factory is private. Outside code creates builders directly through ConfigBuilderImpl's
     * implicit public constructor.
     */
    private static ConfigBuilderImpl newBuilder() {
        return new ConfigBuilderImpl();
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getSizeType() {
        return this.sizeType;
    }

    public final float getHeightRatio() {
        return this.heightRatio;
    }

    public final float getWidthRatio() {
        return this.widthRatio;
    }

    public final int getGravity() {
        return this.gravity;
    }

    public final int getLayoutType() {
        return this.layoutType;
    }

    public final int getAnimationType() {
        return this.animationType;
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getTemplateName() {
        return this.templateName;
    }

    /**
     * Both controllers use this value as the binding type. For example, columns 2 leads to
     * applyTypeTwo in both. A value such as 3 falls to the default in DynViewController.bind,
     * which calls bindViews with an empty list.
     */
    public final int getColumns() {
        return this.columns;
    }

    public final View getRootView() {
        return this.rootView;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    /**
     * Returns the stored list itself, not a copy. It is null if setItems was never called.
     */
    public final List<AdUnitInfo> getItems() {
        return this.items;
    }

    private List<String> getKeywords() {
        return this.keywords;
    }

    private int getFlags() {
        return this.flags;
    }

    private String getCacheKey() {
        return this.cacheKey;
    }
}

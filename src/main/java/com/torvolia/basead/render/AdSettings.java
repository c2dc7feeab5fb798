/*
 * Holds display options for an ad, such as size, duration, style, layout, label, spacing, user id
 * and autoplay, and exposes them only through getters. Values are gathered on the nested Builder
 * and copied across in one step by build(), and the class has no setters of its own.
 */
package com.torvolia.basead.render;

public final class AdSettings {
  protected int width;
  protected int height;
  protected int duration;
  protected int style;
  protected int layout;
  protected String label;
  protected int padding;
  protected int gravity;
  protected int margin;

  private String userId;
  private boolean autoPlay;

  public final int getWidth() {
    return width;
  }

  public final int getHeight() {
    return height;
  }

  public final String getUserId() {
    return userId;
  }

  public final boolean isAutoPlay() {
    return autoPlay;
  }

  public final int getDuration() {
    return duration;
  }

  public final int getStyle() {
    return style;
  }

  public final int getLayout() {
    return layout;
  }

  public final String getLabel() {
    return label;
  }

  public final int getPadding() {
    return padding;
  }

  public final int getGravity() {
    return gravity;
  }

  public final int getMargin() {
    return margin;
  }

  /**
   * Mutable collector of the same eleven values. Each setter stores its argument with no checks
   * and returns this so calls can chain. Any value that is never set stays at the Java default of
   * 0, false or null.
   */
  public static final class Builder {
    protected int width;
    protected int height;
    protected int duration;
    protected int style;
    protected int layout;
    protected String label;
    protected int padding;
    protected int gravity;
    protected int margin;

    protected String userId;
    protected boolean autoPlay;

    public final Builder width(int width) {
      this.width = width;
      return this;
    }

    public final Builder label(String label) {
      this.label = label;
      return this;
    }

    public final Builder duration(int duration) {
      this.duration = duration;
      return this;
    }

    public final Builder style(int style) {
      this.style = style;
      return this;
    }

    public final Builder layout(int layout) {
      this.layout = layout;
      return this;
    }

    public final Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public final Builder autoPlay(boolean autoPlay) {
      this.autoPlay = autoPlay;
      return this;
    }

    public final Builder margin(int margin) {
      this.margin = margin;
      return this;
    }

    public final Builder height(int height) {
      this.height = height;
      return this;
    }

    public final Builder gravity(int gravity) {
      this.gravity = gravity;
      return this;
    }

    public final Builder padding(int padding) {
      this.padding = padding;
      return this;
    }

    /**
     * Copies every builder field onto a fresh AdSettings, so later builder calls do not alter
     * settings already built. For example width(320).height(50).autoPlay(true).build() yields
     * getWidth 320, getHeight 50, isAutoPlay true, getDuration 0 and getLabel null. One builder
     * can call build() repeatedly to produce independent instances.
     */
    public final AdSettings build() {
      AdSettings adSettings = new AdSettings();

      adSettings.style = style;
      adSettings.layout = layout;

      adSettings.label = label;
      adSettings.duration = duration;
      adSettings.width = width;
      adSettings.height = height;
      adSettings.userId = userId;
      adSettings.autoPlay = autoPlay;

      adSettings.padding = padding;
      adSettings.margin = margin;
      adSettings.gravity = gravity;

      return adSettings;
    }
  }
}

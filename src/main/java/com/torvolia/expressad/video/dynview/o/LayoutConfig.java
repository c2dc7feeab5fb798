/*
 * Keeps one shared set of layout values in public static fields; setLayout writes all five
 * together.
 */
package com.torvolia.expressad.video.dynview.o;

public final class LayoutConfig {
   public static int width;
   public static int height;
   public static int left;
   public static int top;
   public static int gap;

   private static void setLayout(int l, int t, int w, int h, int g) {
      left = l;
      top = t;
      width = w;
      height = h;
      gap = g;
   }
}

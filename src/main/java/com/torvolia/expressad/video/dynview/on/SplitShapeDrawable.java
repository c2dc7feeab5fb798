/*
 * Paints a rectangle cut into two halves along a slanted seam with a gap between them, filling
 * each half with its own bitmap or, when mirrored, with one translucent color. Every instance is
 * made from a Builder, whose values the private constructor copies through Builder's static
 * accessors; the builder's offset, alpha and cornerRadius land in style, offset and spacing. draw
 * first lets ShapeDrawable paint its RectShape, then builds two Paths from width, height, offset
 * and spacing, top and bottom when style is 1, left and right otherwise, and fills both through
 * one shared Paint.
 */
package com.torvolia.expressad.video.dynview.on;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

public final class SplitShapeDrawable extends ShapeDrawable {
   /**
    * Holds the builder's alpha value, default 100; it moves the seam's two ends in opposite
    * directions, so it sets the slant.
    */
   private int offset;
   private Bitmap leftBitmap;
   private Bitmap rightBitmap;
   /**
    * Holds the builder's offset value; 1 selects the top and bottom split in draw, any other value
    * the left and right split.
    */
   private int style;
   /**
    * Width and height come only from the builder, not from getBounds, so they must match the drawn
    * area; left unset they stay 0 and both halves enclose no area.
    */
   private float width;
   private float height;
   private Paint paint;
   /**
    * Holds the builder's cornerRadius, default 10; each half is pushed this far off the seam,
    * leaving a gap twice as wide.
    */
   private int spacing;
   /**
    * When true both halves get the flat translucent fill and the bitmaps are never drawn.
    */
   private boolean mirrored;

   private SplitShapeDrawable(Builder builder) {
      super(Builder.getShape(builder));
      mirrored = false;
      leftBitmap = Builder.getLeftBitmap(builder);
      rightBitmap = Builder.getRightBitmap(builder);
      mirrored = Builder.isMirrored(builder);
      style = Builder.getOffset(builder);
      offset = Builder.getAlpha(builder);
      spacing = Builder.getCornerRadius(builder);
      width = Builder.getWidth(builder);
      height = Builder.getHeight(builder);
      // One Paint serves both halves and every draw call, so a shader set for one fill stays on it
      // afterwards.
      paint = new Paint();
      paint.setStyle(Paint.Style.FILL);
      paint.setAntiAlias(true);
   }

   public SplitShapeDrawable(Builder builder, byte ignored) {
      this(builder);
   }

   /**
    * Left half runs down the left edge and back along the seam; with width 200, height 100, offset
    * 100, spacing 10, centerX is 100 and the seam points are (-10,100) at the bottom and (190,0)
    * at the top.
    */
   private void drawHorizontalHalves(Canvas canvas) {
      float centerX = this.width / 2.0F;
      Path leftPath = new Path();
      leftPath.moveTo(0.0F, 0.0F);
      leftPath.lineTo(0.0F, this.height);
      leftPath.lineTo(centerX - (float) this.offset - (float) this.spacing, this.height);
      leftPath.lineTo(centerX + (float) this.offset - (float) this.spacing, 0.0F);
      float bottom;
      float right;
      // A null or recycled bitmap leaves that half unfilled, showing only what super.draw painted.
      if (this.mirrored) {
         // Each fill has its own try so an exception in one half still lets the other half draw.
         try {
            this.fillPath(canvas, leftPath);
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else if ((Bitmap) this.leftBitmap != null && !((Bitmap) this.leftBitmap).isRecycled()) {
         try {
            this.fillPathWithBitmap(canvas, leftPath, (Bitmap) this.leftBitmap);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      Path rightPath = new Path();
      ((Path) rightPath).moveTo(centerX + (float) this.offset + (float) this.spacing, 0.0F);
      right = this.width;
      ((Path) rightPath).lineTo(right, 0.0F);
      bottom = this.height;
      ((Path) rightPath).lineTo(right, bottom);
      ((Path) rightPath).lineTo(centerX - (float) this.offset + (float) this.spacing, bottom);
      if (this.mirrored) {
         try {
            this.fillPath(canvas, (Path) rightPath);
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else if ((Bitmap) this.rightBitmap != null && !((Bitmap) this.rightBitmap).isRecycled()) {
         try {
            this.fillPathWithBitmap(canvas, (Path) rightPath, (Bitmap) this.rightBitmap);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * The byte argument only reaches the public Builder constructor, which delegates to the private
    * one.
    */
   public static Builder newBuilder() {
      return new Builder((byte) 0);
   }

   /**
    * Top half takes leftBitmap and bottom half rightBitmap; with width 100, height 200, offset
    * 100, spacing 10, centerY is 100 and the top seam runs from (0,190) to (100,-10).
    */
   private void drawVerticalHalves(Canvas canvas) {
      float centerY = this.height / 2.0F;
      Path topPath = new Path();
      topPath.moveTo(0.0F, 0.0F);
      topPath.lineTo(0.0F, centerY + (float) this.offset - (float) this.spacing);
      topPath.lineTo(this.width, centerY - (float) this.offset - (float) this.spacing);
      topPath.lineTo(this.width, 0.0F);
      float bottom;
      float right;
      if (this.mirrored) {
         try {
            this.fillPath(canvas, topPath);
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else if ((Bitmap) this.leftBitmap != null && !((Bitmap) this.leftBitmap).isRecycled()) {
         try {
            this.fillPathWithBitmap(canvas, topPath, (Bitmap) this.leftBitmap);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      Path bottomPath = new Path();
      // The bottom half's seam is shifted down by spacing, from (0,210) to (100,10) in the
      // example, leaving a vertical gap of 20.
      bottomPath.moveTo(0.0F, centerY + (float) this.offset + (float) this.spacing);
      bottomPath.lineTo(0.0F, this.height);
      right = this.width;
      bottom = this.height;
      bottomPath.lineTo(right, bottom);
      bottomPath.lineTo(this.width, centerY - (float) this.offset + (float) this.spacing);
      if (this.mirrored) {
         try {
            this.fillPath(canvas, bottomPath);
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else if ((Bitmap) this.rightBitmap != null && !((Bitmap) this.rightBitmap).isRecycled()) {
         try {
            this.fillPathWithBitmap(canvas, bottomPath, (Bitmap) this.rightBitmap);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   // 填充Path 使用 颜色：0x40EAEAEA
   private void fillPath(Canvas canvas, Path path) {
      // Mirrored and bitmap fills are exclusive for an instance, so the shared paint never carries
      // a shader while this color is used.
      this.paint.setColor(Color.parseColor("#40EAEAEA"));
      canvas.drawPath(path, this.paint);
   }

   private void fillPathWithBitmap(Canvas canvas, Path path, Bitmap bitmap) {
      if (canvas != null && bitmap != null && !bitmap.isRecycled()) {
         // CLAMP draws the bitmap at its own pixel size from the canvas origin and stretches its
         // edge pixels past its bounds; it is not scaled to the path.
         BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
         this.paint.setShader(bitmapShader);
         canvas.drawPath(path, this.paint);
      }
   }

   @Override
   public final void draw(Canvas canvas) {
      // ShapeDrawable paints its RectShape over the bounds with its own paint first, so both
      // halves sit on top of it.
      super.draw(canvas);
      // 当style属性为1时，绘制垂直的背景
      // 不为1时，绘制左右拆分
      if (this.style == 1) {
         float centerY = this.height / 2.0F;
         Path topPath = new Path();
         topPath.moveTo(0.0F, 0.0F);
         topPath.lineTo(0.0F, centerY + (float) this.offset - (float) this.spacing);
         topPath.lineTo(this.width, centerY - (float) this.offset - (float) this.spacing);
         topPath.lineTo(this.width, 0.0F);
         float bottom;
         float right;
         if (this.mirrored) {
            try {
               this.fillPath(canvas, topPath);
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else if ((Bitmap) this.leftBitmap != null && !((Bitmap) this.leftBitmap).isRecycled()) {
            try {
               this.fillPathWithBitmap(canvas, topPath, (Bitmap) this.leftBitmap);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         Path bottomPath = new Path();
         bottomPath.moveTo(0.0F, centerY + (float) this.offset + (float) this.spacing);
         bottomPath.lineTo(0.0F, this.height);
         right = this.width;
         bottom = this.height;
         bottomPath.lineTo(right, bottom);
         bottomPath.lineTo(this.width, centerY - (float) this.offset + (float) this.spacing);
         if (this.mirrored) {
            try {
               this.fillPath(canvas, bottomPath);
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else if ((Bitmap) this.rightBitmap != null && !((Bitmap) this.rightBitmap).isRecycled()) {
            try {
               this.fillPathWithBitmap(canvas, bottomPath, (Bitmap) this.rightBitmap);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } else {
         // This branch builds the same left and right paths as drawHorizontalHalves.
         float centerX = this.width / 2.0F;
         Path leftPath = new Path();
         leftPath.moveTo(0.0F, 0.0F);
         leftPath.lineTo(0.0F, this.height);
         leftPath.lineTo(centerX - (float) this.offset - (float) this.spacing, this.height);
         leftPath.lineTo(centerX + (float) this.offset - (float) this.spacing, 0.0F);
         float bottom;
         float right;
         if (this.mirrored) {
            try {
               this.fillPath(canvas, leftPath);
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else if ((Bitmap) this.leftBitmap != null && !((Bitmap) this.leftBitmap).isRecycled()) {
            try {
               this.fillPathWithBitmap(canvas, leftPath, (Bitmap) this.leftBitmap);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         Path rightPath = new Path();
         rightPath.moveTo(centerX + (float) this.offset + (float) this.spacing, 0.0F);
         right = this.width;
         rightPath.lineTo(right, 0.0F);
         bottom = this.height;
         rightPath.lineTo(right, bottom);
         rightPath.lineTo(centerX - (float) this.offset + (float) this.spacing, bottom);
         if (this.mirrored) {
            try {
               this.fillPath(canvas, rightPath);
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else if ((Bitmap) this.rightBitmap != null && !((Bitmap) this.rightBitmap).isRecycled()) {
            try {
               this.fillPathWithBitmap(canvas, rightPath, (Bitmap) this.rightBitmap);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }

   @Override
   public final int getOpacity() {
      // -3 is PixelFormat.TRANSLUCENT, matching the translucent fill and the gaps between the
      // halves.
      return -3;
   }

   /**
    * Each setter returns this interface so calls chain, ending with build.
    */
   public interface ShapeBuilderApi {
      ShapeBuilderApi setHeight(float height);

      ShapeBuilderApi setAlpha(int alpha);

      ShapeBuilderApi setRightBitmap(Bitmap bitmap);

      SplitShapeDrawable build();

      ShapeBuilderApi setCornerRadius(int cornerRadius);

      ShapeBuilderApi setMirrored();

      ShapeBuilderApi setWidth(float width);

      ShapeBuilderApi setOffset(int offset);

      ShapeBuilderApi setLeftBitmap(Bitmap bitmap);
   }

   public static final class Builder implements ShapeBuilderApi {
      private Bitmap leftBitmap;
      private float width;
      private float height;
      private Bitmap rightBitmap;
      private RectShape shape;
      private boolean mirrored;
      /**
       * These defaults reach the drawable as a slant of 100 and a half-gap of 10 when the setters
       * are not called.
       */
      private int alpha = 100;
      private int cornerRadius = 10;
      private int offset;

      private Builder() {
         // This RectShape is handed to ShapeDrawable by every drawable this builder builds, so
         // they all share it.
         this.shape = new RectShape();
      }

      public Builder(byte ignored) {
         this();
      }

      /**
       * These static accessors let the drawable's private constructor read the builder's private
       * fields; each returns the raw field.
       */
      public static Bitmap getLeftBitmap(SplitShapeDrawable.Builder builder) {
         return builder.leftBitmap;
      }

      public static float getWidth(SplitShapeDrawable.Builder builder) {
         return builder.width;
      }

      public static float getHeight(SplitShapeDrawable.Builder builder) {
         return builder.height;
      }

      public static Bitmap getRightBitmap(SplitShapeDrawable.Builder builder) {
         return builder.rightBitmap;
      }

      public static RectShape getShape(SplitShapeDrawable.Builder builder) {
         return builder.shape;
      }

      public static boolean isMirrored(SplitShapeDrawable.Builder builder) {
         return builder.mirrored;
      }

      public static int getAlpha(SplitShapeDrawable.Builder builder) {
         return builder.alpha;
      }

      public static int getCornerRadius(SplitShapeDrawable.Builder builder) {
         return builder.cornerRadius;
      }

      public static int getOffset(SplitShapeDrawable.Builder builder) {
         return builder.offset;
      }

      // Builder 模式
      @Override
      public final ShapeBuilderApi setHeight(float height) {
         this.height = height;
         return this;
      }

      @Override
      public final ShapeBuilderApi setAlpha(int alpha) {
         // The value becomes the drawable's seam slant, not the alpha of any paint.
         this.alpha = alpha;
         return this;
      }

      @Override
      public final ShapeBuilderApi setRightBitmap(Bitmap bitmap) {
         this.rightBitmap = bitmap;
         return this;
      }

      @Override
      public final SplitShapeDrawable build() {
         // Each call makes a new drawable from the builder's current values, so later setter calls
         // do not change drawables already built.
         return new SplitShapeDrawable(this, (byte) 0);
      }

      @Override
      public final ShapeBuilderApi setCornerRadius(int cornerRadius) {
         // The value becomes the gap between halves; RectShape keeps square corners.
         this.cornerRadius = cornerRadius;
         return this;
      }

      @Override
      public final ShapeBuilderApi setMirrored() {
         // No setter clears the flag once it is set.
         this.mirrored = true;
         return this;
      }

      @Override
      public final ShapeBuilderApi setWidth(float width) {
         this.width = width;
         return this;
      }

      @Override
      public final ShapeBuilderApi setOffset(int offset) {
         // The value becomes the drawable's style selector, where 1 means a top and bottom split.
         this.offset = offset;
         return this;
      }

      @Override
      public final ShapeBuilderApi setLeftBitmap(Bitmap bitmap) {
         this.leftBitmap = bitmap;
         return this;
      }
   }
}

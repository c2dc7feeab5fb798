/*
 * Bitmap helpers that crop a centered square and mask it to a circle, choose a decode sample size,
 * decode resources or files with memory fallbacks, wrap bitmaps as drawables and re-encode them as
 * JPEG. Failures are caught: decodeFile and toJpegStream return null, while decodeResourceSafely
 * substitutes a 1x1 bitmap. On OutOfMemoryError, decodeFile calls MemoryCache.clear() and retries
 * once at a lower color depth.
 */
package com.torvolia.expressad.foundation.on.bitmap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.torvolia.expressad.SdkConfig;
import com.torvolia.expressad.foundation.setup.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 位图工具类
 *
 */
public final class BitmapUtils {

	/**
	 * Example: a 200x100 bitmap gives clip 50, source rect (50,0,150,100), a 100x100 output and
	 * radius 50, so the center square becomes a circle; null input returns null.
	 */
	private static Bitmap makeRoundBitmap(Bitmap b) {
		if (b == null) {
			return null;
		}
		int width = b.getWidth();
		int height = b.getHeight();
		float roundPx; // corner radius: half of the shorter side
		float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
		if (width <= height) {
			roundPx = width / 2;

			left = 0;
			top = 0;
			right = width;
			bottom = width;

			height = width;

			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = width;
		} else {
			roundPx = height / 2;

			float clip = (width - height) / 2;

			left = clip;
			right = width - clip;
			top = 0;
			bottom = height;
			width = height;

			dst_left = 0;
			dst_top = 0;
			dst_right = height;
			dst_bottom = height;
		}

		try {
			Bitmap outBitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(outBitmap);

			final Paint paint = new Paint();
			final Rect src = new Rect((int) left, (int) top, (int) right,
					(int) bottom);
			final Rect dst = new Rect((int) dst_left, (int) dst_top,
					(int) dst_right, (int) dst_bottom);
			final RectF rectF = new RectF(dst);

			paint.setAntiAlias(true);

			// The canvas starts transparent, then an opaque rounded mask is drawn. SRC_IN below
			// keeps bitmap pixels only where that mask exists, so the mask must be drawn first.
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xff424242);
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(b, src, dst, paint);
			return outBitmap;
		} catch (Throwable e) {
		}

		return null;
	}


	/**
	 * A target of -1 is ignored. With both targets set the larger ratio wins, and with both at -1
	 * the result is 1.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options opts, int targetWidth, int targetHeight) {
		final double height = opts.outHeight;
		final double width = opts.outWidth;
		final double targetH = targetHeight;

		final int heightRatio;
		if (targetH == -1) {
			heightRatio = 1;
		} else {
			// Example: a 1000x800 image with target height 20000 gives ceil(sqrt(40)) = 7; with
			// target width 200, widthRatio is min(5, 4) = 4, so 7 is returned.
			heightRatio = (int) Math.ceil(Math.sqrt((width * height) / (targetH)));
		}

		final int widthRatio;
		if (targetWidth == -1) {
			widthRatio = 128;
		} else {
			final double targetW = targetWidth;
			// A target wider than the image gives 0 here; with no height target set, heightRatio 1
			// is returned instead.
			widthRatio = (int) Math.min(Math.floor(width / targetW), Math.floor(height / targetW));
		}

		if (widthRatio < heightRatio) {
			return heightRatio;
		} else {
			if (targetH != -1 || targetWidth != -1) {
				if (targetWidth == -1) {
					return heightRatio;
				}
				return widthRatio;
			}
		}
		return 1;
	}

	/**
	 * Never returns null: any decode failure, including a null context, yields a 1x1 ALPHA_8
	 * bitmap, and OutOfMemoryError first requests garbage collection.
	 */
	private static Bitmap decodeResourceSafely(final Context context, final int resourceId) {
		Bitmap bm = null;
		try {
			bm = BitmapFactory.decodeResource(context.getResources(), resourceId);
		} catch (OutOfMemoryError e) {
			System.gc();
		} catch (Exception e) {
		}
		if (bm == null) {
			bm = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
		}
		return bm;
	}

	/**
	 * 从文件解码bitmap
	 * 
	 * @param pathName
	 * @return
	 */
	public static Bitmap decodeFile(String pathName) {
		Bitmap tempBitmap = null;
		if(FileUtils.exists(pathName)) {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			try {
				// The bounds pass fills only outWidth and outHeight. The flag must be cleared
				// before the real decode, which would otherwise return no bitmap.
				opt.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(pathName, opt);
				opt.inJustDecodeBounds = false;
				opt.inPurgeable = true;
				opt.inInputShareable = true;
				opt.inDither = true;
				tempBitmap = BitmapFactory.decodeFile(pathName, opt);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				System.gc();
				MemoryCache.clear();
				try {
					// ARGB_4444 uses 2 bytes per pixel instead of 4, halving the memory of the
					// retry. The config is restored afterwards only if the retry does not throw.
					opt.inPreferredConfig = Bitmap.Config.ARGB_4444;
					tempBitmap = BitmapFactory.decodeFile(pathName, opt);
					opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
				} catch (OutOfMemoryError e1) {
					e1.printStackTrace();
				}
			} catch (Throwable e){
				e.printStackTrace();
			}
		}
		return tempBitmap;
	}

	@SuppressLint("NewApi")
	private static Drawable createDrawable(final Resources resource, final Bitmap bm) {
		return  new BitmapDrawable(resource, bm);
	}

	// The decoded bitmap held in the memory cache under the given key, or null
	public static Bitmap getBitmap(String key) {
		return MemoryCache.get(key);
	}

	/**
	 * Encodes at JPEG quality 100 into memory and returns a stream over a copy of the bytes; a
	 * null bitmap or an encode error returns null.
	 */
	public static InputStream toJpegStream(Bitmap bitmap) {
		ByteArrayOutputStream baos = null;
		InputStream imageStream = null;
		try {

			baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			imageStream = new ByteArrayInputStream(baos.toByteArray());
		} catch (Exception e) {
			if (SdkConfig.DEBUG) {
				e.printStackTrace();
			}
		} finally {
			try {
				if (baos != null) {
					baos.close();
				}
			} catch (Exception e2) {
				if (SdkConfig.DEBUG) {
					e2.printStackTrace();
				}
			}

		}
		return imageStream;
	}

}

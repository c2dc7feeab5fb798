/*
 * Makes ReferenceCache hold bitmaps through weak references, so the garbage collector may reclaim
 * an entry once nothing else strongly reaches it.
 */
package com.torvolia.expressad.foundation.cache;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 弱引用缓存类
 */
public final class WeakReferenceCache extends ReferenceCache {

	private static Reference<Bitmap> createWeakRef(Bitmap bitmap) {
		return new WeakReference<>(bitmap);
	}

	@Override
	public Reference createReference(Object object) {
		return new WeakReference<>((Bitmap) object);
	}

}

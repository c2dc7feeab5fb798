/*
 * Produces the document for a text keyframe at a given progress, either by picking one of the
 * keyframe's two documents or by deferring to the value callback held in e. m can install a
 * callback that swaps only the string while keeping the chosen document's other fields. It wraps a
 * string-valued callback and passes the wrapper to k.
 */
package com.airbnb.lottie.animation.keyframe;

import android.graphics.PointF;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class TextKeyframeAnimation extends KeyframeAnimation<DocumentData> {
    public TextKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final DocumentData g(Keyframe keyframe, float f) {
        LottieValueCallback lottieValueCallback = this.e;
        if (lottieValueCallback != null) {
            Float f2 = keyframe.h;
            DocumentData startData = (DocumentData) keyframe.b;
            // A missing end value falls back to the start value.
            DocumentData endData = keyframe.c == null ? startData : (DocumentData) keyframe.c;
            return (DocumentData) lottieValueCallback.b(keyframe.g, f2 == null ? Float.MAX_VALUE : f2.floatValue(), startData, endData, f, d(), this.d);
        }
        // No blending happens here: the end document is used only at exactly f == 1.0 with a
        // non-null end, so f = 0.99 still yields the start document.
        return (f != 1.0f || keyframe.c == null) ? (DocumentData) keyframe.b : (DocumentData) keyframe.c;
    }

    public final void m(LottieValueCallback lottieValueCallback) {
        // Both objects are allocated once here and reused by every call of the wrapper, so each
        // returned document is the same instance and is overwritten on the next call.
        final LottieFrameInfo stringFrameInfo = new LottieFrameInfo<>();
        final DocumentData resultData = new DocumentData();
        // Replaces only the text of the current document with the callback's string value.
        k(new LottieValueCallback<DocumentData>() {
            @Override
            public final DocumentData a(LottieFrameInfo lottieFrameInfo2) {
                float f = lottieFrameInfo2.a;
                float f2 = lottieFrameInfo2.b;
                String str = ((DocumentData) lottieFrameInfo2.c).a;
                String str2 = ((DocumentData) lottieFrameInfo2.d).a;
                float f3 = lottieFrameInfo2.e;
                float f4 = lottieFrameInfo2.f;
                float f5 = lottieFrameInfo2.g;
                // Timing fields are copied through unchanged, while c and d become the start and
                // end documents' text, so the wrapped callback sees strings instead of documents.
                LottieFrameInfo lottieFrameInfo = stringFrameInfo;
                lottieFrameInfo.a = f;
                lottieFrameInfo.b = f2;
                lottieFrameInfo.c = str;
                lottieFrameInfo.d = str2;
                lottieFrameInfo.e = f3;
                lottieFrameInfo.f = f4;
                lottieFrameInfo.g = f5;
                // The replacement text comes from a of the wrapped callback, given the string frame info.
                String str3 = (String) lottieValueCallback.a(lottieFrameInfo);
                // The other fields come from the end document only when f of the incoming frame
                // info is exactly 1.0, and from the start document otherwise; for example, f = 0.5
                // keeps the start document's fields.
                DocumentData documentData = lottieFrameInfo2.f == 1.0f ? (DocumentData) lottieFrameInfo2.d : (DocumentData) lottieFrameInfo2.c;
                String str4 = documentData.b;
                float f6 = documentData.c;
                DocumentData.Justification justification = documentData.d;
                int i = documentData.e;
                float f7 = documentData.f;
                float f8 = documentData.g;
                int i2 = documentData.h;
                int i3 = documentData.i_3;
                float f9 = documentData.j;
                boolean z = documentData.k;
                PointF pointF = documentData.l;
                PointF pointF2 = documentData.m;
                DocumentData documentData2 = resultData;
                // Only a is replaced with the callback's string; every other field is copied from
                // the chosen document.
                documentData2.a = str3;
                documentData2.b = str4;
                documentData2.c = f6;
                documentData2.d = justification;
                documentData2.e = i;
                documentData2.f = f7;
                documentData2.g = f8;
                documentData2.h = i2;
                documentData2.i_3 = i3;
                documentData2.j = f9;
                documentData2.k = z;
                documentData2.l = pointF;
                documentData2.m = pointF2;
                return documentData2;
            }
        });
    }
}

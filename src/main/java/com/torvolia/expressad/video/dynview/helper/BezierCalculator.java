/*
 * Evaluates points on quadratic and cubic Bézier curves at parameter t. Each method weights the
 * given points by Bernstein polynomials in t and u = 1 − t and returns a new PointF on every call.
 */
package com.torvolia.expressad.video.dynview.helper;

import android.graphics.PointF;

public final class BezierCalculator {
    private static PointF quadraticBezier(float t, PointF start, PointF control, PointF end) {
        PointF point = new PointF();
        float u = 1.0f - t;
        // At t = 0.5 the weights are 0.25, 0.5 and 0.25, so x values 0, 10 and 0 give 5.
        point.x = (start.x * (u * u)) + (control.x * (2.0f * t * u)) + (end.x * (t * t));
        point.y = (u * u * start.y) + (2.0f * t * u * control.y) + (t * t * end.y);
        return point;
    }

    private static PointF cubicBezier(float t, PointF start, PointF control1, PointF control2, PointF end) {
        PointF point = new PointF();
        float u = 1.0f - t;
        point.x = (start.x * u * u * u) + (control1.x * 3.0f * t * u * u) + (control2.x * 3.0f * t * t * u) + (end.x * t * t * t);
        point.y = (start.y * u * u * u) + (control1.y * 3.0f * t * u * u) + (control2.y * 3.0f * t * t * u) + (end.y * t * t * t);
        return point;
    }
}

/*
 * Each frame, a Camera writes a Y-axis rotation plus a Z push-back into the transformation matrix.
 * The matrix is then shifted so the turn pivots on (centerX, centerY) rather than on the view's
 * top-left corner. initialize must run before applyTransformation, because it creates the camera.
 */
package promo.ads.core.base;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its vertical axis through (centerX, centerY), from fromDegrees to toDegrees,
 * moving it back by depthZ at the end (reverse) or bringing it forward from there.
 */
public class CardRotateAnimation extends Animation {
    public final float fromDegrees;
    public final float toDegrees;
    public final float centerX;
    public final float centerY;
    public final float depthZ;
    public final boolean reverse;
    public Camera camera;

    public CardRotateAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ,
                               boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The angle moves linearly with interpolated time: from 270 to 360, time 0.5 gives 315.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        // With reverse set, depth grows from 0 to depthZ; otherwise it falls from depthZ to 0, for
        // example from 310 at the start to 155 halfway.
        camera.translate(0.0f, 0.0f, reverse ? depthZ * interpolatedTime : depthZ * (1.0f - interpolatedTime));
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        // save and restore keep this frame's translate and rotate from building up on the camera.
        camera.restore();
        // The pre-translate moves the pivot to the origin before the camera transform and the
        // post-translate moves it back, so the turn happens about the centre.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}

/*
 * Base class for loader drawables whose frames are driven by a list of ValueAnimators. Subclasses
 * supply the animators through createAnimators and paint each frame in drawFrame with a white,
 * filled, anti-aliased Paint. start builds the animators once, attaches any listeners stored in
 * updateListeners and runs them all. stop ends them and removes their listeners, so start attaches
 * them again from the map.
 */
package app.animation.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class AnimatedLoaderDrawable extends Drawable implements Animatable {

  public static final Rect EMPTY_RECT = new Rect();
  public Paint paint;
  public ArrayList<ValueAnimator> animators;
  public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
  public int alpha = 255;
  /**
   * All instances share this empty rect until onBoundsChange gives an instance its own copy.
   */
  public Rect bounds = EMPTY_RECT;
  /**
   * Makes createAnimators run at most once, even when it returns null.
   */
  public boolean animatorsCreated;

  public AnimatedLoaderDrawable() {
    paint = new Paint();
    paint.setColor(0xffffffff);
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
  }

  public abstract ArrayList<ValueAnimator> createAnimators();

  @Override
  public void draw(Canvas canvas) {
    drawFrame(canvas, paint);
  }

  public abstract void drawFrame(Canvas canvas, Paint paint);

  @Override
  public int getOpacity() {
    return PixelFormat.OPAQUE;
  }

  @Override
  public boolean isRunning() {
    if (animators == null) {
      return false;
    }
    // Returns inside the first iteration, so only the first animator's state counts; an empty list
    // gives false.
    for (ValueAnimator a : animators) {
      return a.isRunning();
    }
    return false;
  }

  @Override
  public void onBoundsChange(Rect rect) {
    super.onBoundsChange(rect);
    // Keeps a copy rather than holding the caller's Rect.
    bounds = new Rect(rect.left, rect.top, rect.right, rect.bottom);
  }

  @Override
  public void setAlpha(int value) {
    alpha = value;
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }

  @Override
  public void start() {
    if (!animatorsCreated) {
      animators = createAnimators();
      animatorsCreated = true;
    }
    if (animators == null) {
      return;
    }
    // only the first animator tells whether the set is already running
    Iterator<ValueAnimator> iterator = animators.iterator();
    if (iterator.hasNext() && iterator.next().isStarted()) {
      return;
    }
    for (int i = 0; i < animators.size(); i++) {
      ValueAnimator a = animators.get(i);
      // Subclasses register listeners here keyed by animator; animators without an entry run with
      // no listener.
      ValueAnimator.AnimatorUpdateListener u = updateListeners.get(a);
      if (u != null) {
        a.addUpdateListener(u);
      }
      a.start();
    }
    invalidateSelf();
  }

  @Override
  public void stop() {
    if (animators != null) {
      for (ValueAnimator a : animators) {
        if (a != null && a.isStarted()) {
          // Listeners are removed here, which is why start attaches them again from
          // updateListeners.
          a.removeAllUpdateListeners();
          a.end();
        }
      }
    }
  }

  @Override
  public int getAlpha() {
    return alpha;
  }
}

/*
 * Static helpers that build rotation and floating animations for views, plus a way to stop a
 * view's property animators when that view leaves its window. attachViewAndAnimator stores each
 * animator in an ArraySet kept in the view's R.id.view_animator tag and registers one shared
 * attach-state listener on the view. On detach, that listener strips listeners from each stored
 * animator, cancels the running ones, empties the set, unregisters itself and clears the tag. The
 * ObjectAnimator helpers start their animator before returning it, so a caller can pass it
 * straight to attachViewAndAnimator, while addRotationAnimation returns an unstarted view
 * Animation.
 */
package com.jalvelix.baselib.utils.animateUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.collection.ArraySet;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.LOG;

import java.util.Iterator;

public class ObjectAnimatorUtils {

    /**
     * One listener object serves every view; it keeps no per-view state and reads the animator set
     * from the detaching view's own tag, so the same instance can be registered on many views.
     */
    private static View.OnAttachStateChangeListener sOnAttachStateChangeListener = new View.OnAttachStateChangeListener() {

        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Runs when the view is detached, so no animator saved for it keeps running against a
            // view that is no longer shown.
            LOG.i("HW","移除OBJECT对象");
            ArraySet<Animator> animators =
                    (ArraySet<Animator>) v.getTag(R.id.view_animator);
            if (animators == null) {
                return;
            }
            // An explicit Iterator is used because entries are dropped during the walk through
            // iterator.remove().
            Iterator<Animator> iterator = animators.iterator();
            while (iterator.hasNext()) {
                Animator next = iterator.next();
                if (next == null) {
                    continue;
                }

                // Listeners are removed before cancel, so the cancel and end callbacks that
                // cancel() fires reach no caller code after the view is gone.
                next.removeAllListeners();
                if (next.isRunning()) {
                    next.cancel();
                }
                iterator.remove();//移除动画对象
            }
            // Unregistering and clearing the tag lets the view start clean if it is attached
            // again: the next attachViewAndAnimator call creates a new set and registers the
            // listener again.
            v.removeOnAttachStateChangeListener(this);//解除自身监听
            v.setTag(R.id.view_animator, null);
        }
    };

    /**
     * View 跟属性动画 监听
     *
     * @param view
     * @param animator
     */
    public static void attachViewAndAnimator(View view, final Animator animator) {
        // A null view or animator is ignored, so nothing is stored and no listener is added.
        if (view == null || animator == null) {
            return;
        }
        // The set is created the first time a view gets an animator; an ArraySet keeps one copy,
        // so attaching the same animator twice stores it once.
        ArraySet<Animator> tag = (ArraySet<Animator>) view.getTag(R.id.view_animator);
        if (tag == null) {
            tag = new ArraySet<>();
            view.setTag(R.id.view_animator, tag);
        }

        tag.add(animator);//保存需要取消的对象
        // Removing before adding leaves the shared listener registered only once per view, even
        // after several animators are attached to it.
        view.removeOnAttachStateChangeListener(sOnAttachStateChangeListener);
        view.addOnAttachStateChangeListener(sOnAttachStateChangeListener);//添加监听
    }

    /**
     * 旋转动画
     *
     * @param target
     * @param begin
     * @param end
     * @param repeatCount
     * @return
     */
    public static ObjectAnimator addRotationAnimator(View target, float begin, float end, int repeatCount) {
        // Uses a default of 10 * 1000 ms, which is 10 seconds per cycle.
        return addRotationAnimator(target, begin, end, repeatCount, 10 * 1000);
    }

    public static ObjectAnimator addRotationAnimator(View target, float begin, float end, int repeatCount, long duration) {
        ObjectAnimator objectAnimator;
        // Rotation is in degrees; for example, 0 to 360 with ValueAnimator.INFINITE as repeatCount
        // spins without stopping, and the linear interpolator keeps the speed constant, so the
        // cycles join without slowing down.
        objectAnimator = ObjectAnimator.ofFloat(target,"rotation",begin,end);
        objectAnimator.setRepeatCount(repeatCount);
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new LinearInterpolator());//线性的插值器
        objectAnimator.start();
        return objectAnimator;
    }
    /**
     * 上下浮动
     *
     * @param target
     * @param repeatCount
     * @param duration
     * @return
     */
    public static ObjectAnimator floatAnimate(View target,float margin, int repeatCount,int duration) {
        ObjectAnimator objectAnimator;
        // Moves from -margin to +margin; with REVERSE each repeat plays backwards, so margin 10,
        // duration 1000 and repeatCount 1 go from 10 px up to 10 px down in one second and then
        // back.
        objectAnimator = ObjectAnimator.ofFloat(target, "translationY", -margin, margin);
        objectAnimator.setRepeatCount(repeatCount);
        objectAnimator.setDuration(duration);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.start();
        return objectAnimator;
    }

    public static Animation addRotationAnimation(float begin, float end,int repeatCount, long duration) {
        // Pivots on the view's own centre (0.5 of its width and height); the result is not
        // started, and setFillAfter keeps the final angle once it ends.
        Animation operatingAnim = new RotateAnimation(begin, end,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        operatingAnim.setFillAfter(true);
        operatingAnim.setDuration(duration);
        operatingAnim.setRepeatCount(repeatCount);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        return operatingAnim;
    }
}

/*
 * Plays a short burst animation driven entirely by onDraw. playAnim records a start time. Each
 * frame then fires any rounds whose scheduled time has passed, advances every live particle to the
 * current uptime, drops expired ones and requests another frame. Once all three rounds are out and
 * no particle is alive, playing turns false and drawing stops until playAnim is called again.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi.yanhua;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import com.android.scjkgj.activitys.healthmanage.yanshi.particle.Particle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 礼炮烟花：从底部中间向上喷出一组粒子，受重力下落并淡出
 */
public class FireWorkView extends View {

    /**
     * 每一轮喷出的粒子数
     */
    private static final int PARTICLE_COUNT = 40;
    /**
     * 每个粒子的寿命
     */
    private static final long TIME_TO_LIVE = 2500;
    /**
     * 喷发的轮数
     */
    private static final int ROUNDS = 3;
    /**
     * 两轮之间的间隔
     */
    private static final long ROUND_INTERVAL = 600;

    private Bitmap bitmap;
    private final List<Particle> particles = new ArrayList<>();
    private final Random random = new Random();
    private boolean playing;
    private long startTime;
    private int roundsFired;

    public FireWorkView(Context context, int drawableRes) {
        super(context);
        bitmap = BitmapFactory.decodeResource(getResources(), drawableRes);
    }

    /**
     * 开始播放
     */
    public void playAnim() {
        playing = true;
        startTime = SystemClock.uptimeMillis();
        roundsFired = 0;
        particles.clear();
        invalidate();
    }

    /**
     * 停止播放并清空粒子
     */
    public void stopAnim() {
        playing = false;
        particles.clear();
        invalidate();
    }

    private void fireRound(long now) {
        float x = getWidth() / 2f;
        float y = getHeight();
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            Particle particle = new Particle(bitmap);
            // 向上偏左右随机的方向喷出
            double angle = Math.toRadians(200 + random.nextInt(140));
            float speed = 0.6f + random.nextFloat() * 0.8f;
            particle.setSpeed((float) (Math.cos(angle) * speed), (float) (Math.sin(angle) * speed));
            // A downward pull of 0.0006 px/ms² bends each path back toward the bottom.
            particle.setAcceleration(0, 0.0006f);
            // Gives a spin of -180 to 179 degrees per second.
            particle.setRotationSpeed(random.nextInt(360) - 180);
            particle.mScale = 0.3f + random.nextFloat() * 0.5f;
            particle.activate(x, y, now, TIME_TO_LIVE);
            particles.add(particle);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!playing) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Rounds are due at 0, 600 and 1200 ms and are stamped with their scheduled time, not with
        // now. If the first frame arrives 1300 ms late, all three fire at once, and their
        // particles start already aged.
        while (roundsFired < ROUNDS && now - startTime >= roundsFired * ROUND_INTERVAL) {
            fireRound(startTime + roundsFired * ROUND_INTERVAL);
            roundsFired++;
        }
        Iterator<Particle> it = particles.iterator();
        while (it.hasNext()) {
            Particle particle = it.next();
            if (particle.update(now)) {
                particle.draw(canvas);
            } else {
                it.remove();
            }
        }
        if (roundsFired < ROUNDS || !particles.isEmpty()) {
            postInvalidateOnAnimation();
        } else {
            playing = false;
        }
    }
}

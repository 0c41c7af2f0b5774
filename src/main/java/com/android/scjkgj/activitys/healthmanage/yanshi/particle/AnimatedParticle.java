/*
 * A particle whose bitmap follows the frames of an AnimationDrawable instead of staying fixed. The
 * constructor sums all frame durations. update picks the frame for the time elapsed since the
 * particle started, and either loops the animation or ends the particle when the animation is
 * one-shot.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi.particle;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

public class AnimatedParticle extends Particle {
	
	private AnimationDrawable mAnimationDrawable;
	private int mTotalTime;
	
	public AnimatedParticle(AnimationDrawable animationDrawable)
	{
		mAnimationDrawable = animationDrawable;
		mImage = ((BitmapDrawable)mAnimationDrawable.getFrame(0)).getBitmap();
		mTotalTime = 0;
		for(int i=0;i < mAnimationDrawable.getNumberOfFrames();i++)
		{
			mTotalTime += mAnimationDrawable.getDuration(i);
		}
	}

	@Override
	public boolean update(long currentMilisecond) {
		boolean res = super.update(currentMilisecond);
		if(res)
		{
			long temp;
			temp = currentMilisecond - mStartingMilisecond;
			if(temp > mTotalTime)
			{
				if(mAnimationDrawable.isOneShot())
				{
					return false;
				}
				else
				{
					// Frames of 100 and 200 ms give a 300 ms cycle, so 450 ms elapsed wraps to
					// 150, which falls in the second frame.
					temp = temp % mTotalTime;
				}
			}
			// pick the frame whose end time first exceeds the elapsed time
			long frameTime = 0;
			for(int i=0;i < mAnimationDrawable.getNumberOfFrames();i++)
			{
				frameTime += mAnimationDrawable.getDuration(i);
				if(frameTime > temp)
				{
					mImage = ((BitmapDrawable)mAnimationDrawable.getFrame(i)).getBitmap();
					return res;
				}
			}
		}
		return res;
	}
}

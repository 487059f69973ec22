/*
 * Shrinks the view from double size to normal while fading it in; the fade takes 1.5 times
 * mDuration, so 700 gives 1050 ms.
 */
package com.normelor.yzy.frame.view.dialog;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class Fall extends BaseEffects {

	@Override
	protected void setupAnimation(View view) 
	{
		
		getAnimatorSet()
				.playTogether(

				ObjectAnimator.ofFloat(view, "scaleX", 2f,1.5f,1.0f).setDuration(mDuration),
				ObjectAnimator.ofFloat(view, "scaleY", 2f,1.5f,1.0f).setDuration(mDuration),
				ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(
						mDuration * 3/2)
				

		);

	}
}

/*
 * Shakes the view sideways by passing translationX through the listed values, swinging between -25
 * and 25 and ending at 0 over mDuration.
 */
package com.normelor.yzy.frame.view.dialog;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class Shake extends BaseEffects {

	@Override
	protected void setupAnimation(View view) 
	{
		getAnimatorSet()
				.playTogether(

				ObjectAnimator.ofFloat(view,
						"translationX", 
						0f,0.1f,-25f,
						0.26f,25f,
						0.42f,-25f,
						0.58f,25f,
						0.74f,-25f,
						0.9f,1f,
						0f).setDuration(mDuration)

		);

	}
}

/*
 * Exposes a custom permission name as a constant inside a nested permission class.
 */
package com.alsavo.user.home;

/**
 * Mainifest中配置的一些常量
 */
public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE="com.alsavo.user.home.permission.JPUSH_MESSAGE";

	}
}

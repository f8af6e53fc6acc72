package net.robotmedia.billing;

/**
 * The fields are non-final, so callers read the current value at run time rather than an inlined
 * copy.
 */
public final class AnimationResources {
	/**
     * Id entry for the animation resource {@code fade_in}
     */
	public static int fade_in = 0x7f040000;

	/**
     * Id entry for the animation resource {@code slide}
     */
	public static int slide = 0x7f040001;
}

/*
 * Names the integer resource ids of two animations, fade_in and slide.
 */
package com.galdetix;

public final class AnimResources {
    public static final int fade_in = 0x7f040000;
    public static final int slide = 0x7f040001;
}

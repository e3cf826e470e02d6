/*
 * Stand-in for ReturnMode of the esafirm image picker, which no registry here serves. ALL: the
 * pick and the camera both return their images at once, which is what the platform's own pick and
 * capture screens (see ImagePicker) do.
 */
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    ALL
}

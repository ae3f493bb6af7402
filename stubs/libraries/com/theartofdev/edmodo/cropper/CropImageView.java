/*
 * Stand-in for the Android-Image-Cropper library's CropImageView, written for this project: only
 * the Guidelines option the app passes to CropImage.activity(..).setGuidelines(..).
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    /** Whether crop guidelines are drawn. This stand-in's crop is a fixed centre crop. */
    public enum Guidelines {
        ON
    }
}

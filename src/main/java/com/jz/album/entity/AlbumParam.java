package com.jz.album.entity;

import java.io.Serializable;

/**
 * Options for one album pick, handed to the album page.
 */
public class AlbumParam implements Serializable {
    /** Shooting action the album offers (callers: 2 when picking images, 0 when picking videos). */
    public int cameraOrVideoAction;
    /** Media the album lists (callers: 1 for images, 2 for videos). */
    public int loadCameraOrVideo;
    /** Most items the user may pick. */
    public int canSelectMediaCount = 1;
}

/*
 * A plain record of one audio file and its role flags; CropActivity fills one for each new cut and
 * sends it to receivers.
 */
package com.media.music.ringtone.cutter.entity;

import java.io.Serializable;

/**
 * One audio file of the media store, with the roles it holds on the device. Travels in
 * broadcasts as a Serializable extra ("newCrop", "media").
 */
public class Media implements Serializable {
    public String id;
    public String title;
    public String artist;
    public String displayName;
    public String path;
    /* length in milliseconds */
    public int duration;

    public boolean isMusic;
    /**
     * CropActivity sets these four from its mode, and more than one can be true at once.
     */
    public boolean isRingtone;
    public boolean isAlarm;
    public boolean isNotification;
    public boolean isContactRingtone;
    public boolean isDefault;
    public boolean isUnassigned;
    public boolean isChecked;
    public boolean isCleared;
}

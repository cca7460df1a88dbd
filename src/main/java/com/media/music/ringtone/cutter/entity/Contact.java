/*
 * A plain data holder for one contact: its identity, its list section, a photo reference and the
 * ringtone assigned to it, both as the stored Uri and as a resolved title and id.
 */
package com.media.music.ringtone.cutter.entity;

/**
 * One row of the contacts provider, with the title of its custom ringtone.
 */
public class Contact {
    /** Contacts._ID as a decimal string. */
    public String id;
    public String name;
    /** First letter of the phonebook label in upper case, or "#". */
    public String section;
    public long photoId;
    /** CUSTOM_RINGTONE as stored by the provider. */
    public String ringtoneUri;
    /** Title of the audio ringtoneUri points to. */
    public String ringtoneTitle;
    /** Media id of the ringtone, 0 when none is known. */
    public int ringtoneId;
}

/*
 * Mutable holder that pairs a note's text with a video file path, both read and set through plain
 * accessors.
 */
package com.braravio.datafactory.bean;

public class TaskNoteBean  {

    private String noteText;
    private String videoPath;

    public String getNoteText() {
        return noteText;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}

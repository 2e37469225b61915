package com.evletra.princessdohtoys.Device;

/**
 * One video: name is its YouTube id, tag its title and path its thumbnail URL; id orders the list.
 */
public class videoInfo {
    /**
     * Kept as text; getUpdateFromServer reads it as an integer before storing it.
     */
    public String id;
    public String name;
    public String tag;
    public String path;

    public videoInfo(String id, String name, String tag, String path) {
        this.id = id;
        this.name = name;
        this.tag = tag;
        this.path = path;
    }

    /**
     * id stays null with this constructor.
     */
    public videoInfo(String name, String tag, String path) {
        this.name = name;
        this.tag = tag;
        this.path = path;
    }
}

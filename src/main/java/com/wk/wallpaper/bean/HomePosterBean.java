/*
 * Holds one poster's fields: image and mark URLs, an order, a protocol string, text, title, type
 * and an int id. The accessors only store and return values, and toString prints every field.
 */
package com.wk.wallpaper.bean;

import java.io.Serializable;

import unnamed.StringDecoder;

public class HomePosterBean implements Serializable{

    private String backGround;
    /**
     * The only non-String field, so an instance whose id is never set reports 0 rather than null.
     */
    private int id;
    private String markUrl;
    /**
     * Orders and type are Strings, so comparing or sorting them is textual: "10" sorts before "9".
     */
    private String orders;
    private String protocol;
    private String text;
    private String title;
    private String type;

    public String getBackGround() {
        return backGround;
    }

    public int getId() {
        return id;
    }

    public String getMarkUrl() {
        return markUrl;
    }

    public String getOrders() {
        return orders;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarkUrl(String markUrl) {
        this.markUrl = markUrl;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // A label from StringDecoder comes before each field and a closing apostrophe after each
        // String, with a final '}'; id is the only unquoted value.
        return StringDecoder.decode("") + backGround + '\'' +
                StringDecoder.decode("") + id +
                StringDecoder.decode("") + markUrl + '\'' +
                StringDecoder.decode("") + orders + '\'' +
                StringDecoder.decode("") + protocol + '\'' +
                StringDecoder.decode("") + text + '\'' +
                StringDecoder.decode("") + title + '\'' +
                StringDecoder.decode("") + type + '\'' +
                '}';
    }
}

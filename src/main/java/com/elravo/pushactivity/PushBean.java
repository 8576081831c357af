package com.elravo.pushactivity;

import java.io.Serializable;

/**
 * One local push of the push list the server sends (PushQueryCallback stores the list as JSON,
 * PushNotifier shows one): its id, the picture of the notification and the route it opens.
 */
public class PushBean implements Serializable {
    public String id;
    public String imageUrl;
    public String jumpConfig;
}

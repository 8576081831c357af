package com.wk.ai.model.bean;

import java.io.Serializable;

/** The AI server's answer to a text or image request: the generated image, base64-encoded. */
public class AiResultBean implements Serializable {

    private String imageBase64;

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }
}

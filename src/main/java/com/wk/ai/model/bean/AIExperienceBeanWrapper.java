/*
 * Serializable holder for a list of AI image examples. Each example pairs a source image and a
 * result image with the prompt, negative prompt, style, output resolution and strength that
 * describe it. Both classes are plain fields with getters and setters and do no checking.
 */
package com.wk.ai.model.bean;

import java.io.Serializable;
import java.util.List;

public class AIExperienceBeanWrapper implements Serializable {

    /**
     * Null until setInfoList is called. The setter stores the caller's list by reference, so later
     * changes to it show through getInfoList.
     */
    private List<AIExperienceBean> infoList;

    public List<AIExperienceBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<AIExperienceBean> infoList) {
        this.infoList = infoList;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing wrapper instance.
     */
    public static class AIExperienceBean implements Serializable {
        private String originImg;
        private String resultImg;
        private String prompt;
        private String negativePrompt;
        private String style;
        private String resultResolution;
        /**
         * Primitive float, so an unset strength reads as 0 rather than null, unlike the String
         * fields.
         */
        private float strength;

        public String getOriginImg() {
            return originImg;
        }

        public void setOriginImg(String originImg) {
            this.originImg = originImg;
        }

        public String getResultImg() {
            return resultImg;
        }

        public void setResultImg(String resultImg) {
            this.resultImg = resultImg;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public String getNegativePrompt() {
            return negativePrompt;
        }

        public void setNegativePrompt(String negativePrompt) {
            this.negativePrompt = negativePrompt;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getResultResolution() {
            return resultResolution;
        }

        public void setResultResolution(String resultResolution) {
            this.resultResolution = resultResolution;
        }

        public float getStrength() {
            return strength;
        }

        public void setStrength(float strength) {
            this.strength = strength;
        }
    }
}

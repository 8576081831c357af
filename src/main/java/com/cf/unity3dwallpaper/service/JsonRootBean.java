/*
 * Describes a wallpaper scene: a root path, scene identifiers, a 3D type code, a list of path key
 * names and a nested Config of asset paths with audio and vibration switches. FallConfig extends
 * Config with icon settings and fits in the config field, which is declared as Config. Each class
 * is a plain Serializable bean whose accessors only read or assign fields, so lists are kept by
 * reference and no value is checked.
 */
package com.cf.unity3dwallpaper.service;

import java.io.Serializable;
import java.util.List;

public class JsonRootBean implements Serializable {
    /**
     * Declared as the base type, so a caller that stored a FallConfig here must cast the result of
     * getConfig to reach the icon settings.
     */
    private Config config;
    private List<String> pathKeyNameList;
    private String root_path;
    private String scene;
    private String scene_name;
    private int type3d;

    /**
     * The fields are public as well as exposed through accessors, so code can change them without
     * going through the setters.
     */
    public static class Config implements Serializable {


        public String backgroundPath;


        public String collideAudioPath;


        public String dragImagePath;


        public String idleImagePath;


        public boolean isOpenAudio;


        public boolean isOpenVibration;


        public String scareAudioPath;
        public int sceneType;

        public String getBackgroundPath() {
            return this.backgroundPath;
        }

        public String getCollideAudioPath() {
            return this.collideAudioPath;
        }

        public String getDragImagePath() {
            return this.dragImagePath;
        }

        public String getIdleImagePath() {
            return this.idleImagePath;
        }

        /**
         * Named getIsOpenAudio rather than isOpenAudio, so JavaBeans-style tools see a property
         * called isOpenAudio that matches the field name.
         */
        public boolean getIsOpenAudio() {
            return this.isOpenAudio;
        }

        public boolean getIsOpenVibration() {
            return this.isOpenVibration;
        }

        public String getScareAudioPath() {
            return this.scareAudioPath;
        }

        public int getSceneType() {
            return this.sceneType;
        }

        public void setBackgroundPath(String str) {
            this.backgroundPath = str;
        }

        public void setCollideAudioPath(String str) {
            this.collideAudioPath = str;
        }

        public void setDragImagePath(String str) {
            this.dragImagePath = str;
        }

        public void setIdleImagePath(String str) {
            this.idleImagePath = str;
        }

        public void setIsOpenAudio(boolean z) {
            this.isOpenAudio = z;
        }

        public void setIsOpenVibration(boolean z) {
            this.isOpenVibration = z;
        }

        public void setScareAudioPath(String str) {
            this.scareAudioPath = str;
        }

        public void setSceneType(int i) {
            this.sceneType = i;
        }
    }

    /**
     * All four added fields are private, unlike the public fields it inherits from Config.
     */
    public static class FallConfig extends Config implements Serializable {
        private int colliderType;
        private List<String> iconPaths;
        private int iconPrefabGravityScale;
        private boolean isIconDrag;

        public int getColliderType() {
            return this.colliderType;
        }

        public List<String> getIconPaths() {
            return this.iconPaths;
        }

        public int getIconPrefabGravityScale() {
            return this.iconPrefabGravityScale;
        }

        /**
         * The isIconDrag/setIconDrag pair makes bean tooling name this property iconDrag, while
         * the field itself is named isIconDrag.
         */
        public boolean isIconDrag() {
            return this.isIconDrag;
        }

        public void setColliderType(int i) {
            this.colliderType = i;
        }

        public void setIconDrag(boolean z) {
            this.isIconDrag = z;
        }

        /**
         * Keeps the caller's list itself, so later changes to that list show through getIconPaths.
         * Java serialization also requires the list implementation to be serializable.
         */
        public void setIconPaths(List<String> list) {
            this.iconPaths = list;
        }

        public void setIconPrefabGravityScale(int i) {
            this.iconPrefabGravityScale = i;
        }
    }

    public Config getConfig() {
        return this.config;
    }

    public List<String> getPathKeyNameList() {
        return this.pathKeyNameList;
    }

    public String getRoot_path() {
        return this.root_path;
    }

    public String getScene() {
        return this.scene;
    }

    public String getScene_name() {
        return this.scene_name;
    }

    public int getType3d() {
        return this.type3d;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setPathKeyNameList(List<String> list) {
        this.pathKeyNameList = list;
    }

    public void setRoot_path(String str) {
        this.root_path = str;
    }

    public void setScene(String str) {
        this.scene = str;
    }

    public void setScene_name(String str) {
        this.scene_name = str;
    }

    public void setType3d(int i) {
        this.type3d = i;
    }
}

package com.xm.interaction.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

@Keep
public class Wp3DItemData
        implements Serializable, Cloneable {

    private AssetBean asset;

    private CategoryBean category;

    private String client_style_id;

    private CompositeDataBean composite_data;

    private int downloads;

    private int flag_type;

    private int hot;

    private int id;

    private String long_preview_img;

    private String name;

    private String preview_img;

    private String preview_video;

    private int price;

    private int ptype;

    private int size_type;

    private int status;

    private int union_id;


    @Keep
    public static class AssetBean implements Serializable, Cloneable {

        private String client_style_id;

        private int id;

        private String url;

        public int getId() {
            return id;
        }

        public String getClient_style_id() {
            return client_style_id;
        }

        public String getUrl() {
            return url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setClient_style_id(String client_style_id) {
            this.client_style_id = client_style_id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @NonNull
        @Override
        public AssetBean clone() throws CloneNotSupportedException {
            return (AssetBean) super.clone();
        }
    }

    @Keep
    public static class CategoryBean implements Serializable, Cloneable {

        private int id;

        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @NonNull
        @Override
        public CategoryBean clone() throws CloneNotSupportedException {
            return (CategoryBean) super.clone();
        }
    }

    @Keep
    public static class CompositeDataBean implements Serializable, Cloneable {

        private ConfigBean config;

        private String root_path;

        private String scene;

        private String scene_name;

        private int type3d;

        public ConfigBean getConfig() {
            return config;
        }

        public String getRoot_path() {
            return root_path;
        }

        public String getScene() {
            return scene;
        }

        public String getScene_name() {
            return scene_name;
        }

        public int getType3d() {
            return type3d;
        }

        public void setConfig(ConfigBean configBean) {
            this.config = configBean;
        }

        public void setRoot_path(String root_path) {
            this.root_path = root_path;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public void setScene_name(String scene_name) {
            this.scene_name = scene_name;
        }

        public void setType3d(int type3d) {
            this.type3d = type3d;
        }

        @NonNull
        @Override
        public CompositeDataBean clone() throws CloneNotSupportedException {
            CompositeDataBean c = (CompositeDataBean) super.clone();
            if (this.config != null) {
                c.setConfig(this.config.clone());
            }
            return c;
        }
    }

    @Keep
    public static class ConfigBean implements Serializable, Cloneable {

        private boolean isIconDrag;

        private String backgroundPath;

        private String collideAudioPath;

        private int colliderType;

        private String dragImagePath;

        private List<String> iconPaths;

        private int iconPrefabGravityScale;

        private String idleImagePath;

        private boolean isOpenAudio;

        private boolean isOpenVibration;

        private String scareAudioPath;

        private int sceneType;

        public boolean getOpenAudio() {
            return isOpenAudio;
        }

        public String getBackgroundPath() {
            return backgroundPath;
        }

        public String getCollideAudioPath() {
            return collideAudioPath;
        }

        public int getColliderType() {
            return colliderType;
        }

        public String getDragImagePath() {
            return dragImagePath;
        }

        public List<String> getIconPaths() {
            return iconPaths;
        }

        public int getIconPrefabGravityScale() {
            return iconPrefabGravityScale;
        }

        public String getIdleImagePath() {
            return idleImagePath;
        }

        public boolean getOpenVibration() {
            return isOpenVibration;
        }

        public String getScareAudioPath() {
            return scareAudioPath;
        }

        public int getSceneType() {
            return sceneType;
        }

        public boolean isIconDrag() {
            return isIconDrag;
        }

        public void setOpenAudio(boolean isOpen) {
            this.isOpenAudio = isOpen;
        }

        public void setBackgroundPath(String backgroundPath) {
            this.backgroundPath = backgroundPath;
        }

        public void setCollideAudioPath(String collideAudioPath) {
            this.collideAudioPath = collideAudioPath;
        }

        public void setColliderType(int colliderType) {
            this.colliderType = colliderType;
        }

        public void setDragImagePath(String dragImagePath) {
            this.dragImagePath = dragImagePath;
        }

        public void setIconDrag(boolean iconDrag) {
            isIconDrag = iconDrag;
        }

        public void setIconPaths(List<String> iconPaths) {
            this.iconPaths = iconPaths;
        }

        public void setIconPrefabGravityScale(int iconPrefabGravityScale) {
            this.iconPrefabGravityScale = iconPrefabGravityScale;
        }

        public void setIdleImagePath(String idleImagePath) {
            this.idleImagePath = idleImagePath;
        }

        public void setOpenVibration(boolean openVibration) {
            isOpenVibration = openVibration;
        }

        public void setScareAudioPath(String scareAudioPath) {
            this.scareAudioPath = scareAudioPath;
        }

        public void setSceneType(int sceneType) {
            this.sceneType = sceneType;
        }

        @NonNull
        @Override
        public ConfigBean clone() throws CloneNotSupportedException {
            return (ConfigBean) super.clone();
        }
    }

    public AssetBean getAsset() {
        return asset;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public String getClient_style_id() {
        return client_style_id;
    }

    public CompositeDataBean getComposite_data() {
        return composite_data;
    }

    public int getDownloads() {
        return downloads;
    }

    public int getFlag_type() {
        return flag_type;
    }

    public int getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    public String getLong_preview_img() {
        return long_preview_img;
    }

    public String getName() {
        return name;
    }

    public String getPreview_img() {
        return preview_img;
    }

    public String getPreview_video() {
        return preview_video;
    }

    public int getPrice() {
        return price;
    }

    public int getPtype() {
        return ptype;
    }

    public int getSize_type() {
        return size_type;
    }

    public int getStatus() {
        return status;
    }

    public int getUnion_id() {
        return union_id;
    }

    public void setAsset(AssetBean asset) {
        this.asset = asset;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public void setClient_style_id(String client_style_id) {
        this.client_style_id = client_style_id;
    }

    public void setComposite_data(CompositeDataBean composite_data) {
        this.composite_data = composite_data;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public void setFlag_type(int flag_type) {
        this.flag_type = flag_type;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLong_preview_img(String long_preview_img) {
        this.long_preview_img = long_preview_img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreview_img(String preview_img) {
        this.preview_img = preview_img;
    }

    public void setPreview_video(String preview_video) {
        this.preview_video = preview_video;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public void setSize_type(int size_type) {
        this.size_type = size_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnion_id(int union_id) {
        this.union_id = union_id;
    }

    @NonNull
    @Override
    public Wp3DItemData clone() throws CloneNotSupportedException {
        Wp3DItemData c = (Wp3DItemData) super.clone();
        if (this.asset != null) {
            c.setAsset(this.asset.clone());
        }
        if (this.category != null) {
            c.setCategory(this.category.clone());
        }
        if (this.composite_data != null) {
            c.setComposite_data(this.composite_data.clone());
        }
        return c;
    }
}

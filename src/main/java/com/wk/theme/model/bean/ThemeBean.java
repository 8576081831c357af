/*
 * Holds one theme record as a tree of mutable beans. ThemeBean at the root refers to an IconBean,
 * a BackgroundWallpaperBean, a CategoryBean, an AuthorBean and a list of WidgetsBean, and IconBean
 * and WidgetsBean in turn refer to AssetBean, AuthorBean and CategoryBean. Every type here only
 * stores and returns values through its accessors, with no validation, no defaults beyond Java's
 * and no derived state, so an unset value stays null until a caller checks it. Every type
 * implements Serializable, so a whole tree can be written with Java serialization only while each
 * value held in an Object-typed field is serializable too.
 */
package com.wk.theme.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Each reference field starts null and each Integer may be null, so unboxing a getter result such
 * as getPrice() into an int throws NullPointerException when the value was never set. Equality is
 * inherited from Object and is therefore identity: two instances with the same id are different
 * map keys and fail equals(). No serialVersionUID is declared, so Java serialization computes one
 * from the class shape, and adding or removing a field changes it.
 */
public class ThemeBean implements Serializable {

    private String name;
    private String client_style_id;
    /**
     * Boxed, so it can hold null as well as a number; comparing two ids with == compares Integer
     * objects, not numbers, so use equals().
     */
    private Integer id;
    private Integer size_type;
    private Integer ptype;
    private Integer union_id;
    private String composite_data_multi_asset;
    /**
     * Typed as IconBean here, while IconBean's own icon field and WidgetsBean's icon are plain
     * Object, so code that walks the tree can rely on a concrete type only at this level.
     */
    private IconBean icon;
    /**
     * Declared as Object, so it holds whatever was assigned, from a String to a map or nested
     * bean; cast only after an instanceof check, because WidgetsBean declares the same-named field
     * as String and the two are not interchangeable.
     */
    private Object composite_data;
    private Object lockscreen_wallpaper;
    /**
     * A list of strings here and in IconBean, but WidgetsBean stores preview_imgs and
     * small_preview_imgs as Object, so helpers that accept List<String> cannot take the widget
     * values without a check and cast.
     */
    private List<String> preview_imgs;
    private String preview_video;
    private String preview_img;
    private String long_preview_img;
    private List<String> small_preview_imgs;
    private Object tags;
    /**
     * asset and assets are Object here but AssetBean and List<AssetBean> in IconBean and
     * WidgetsBean, so values cannot be copied across without a cast.
     */
    private Object asset;
    private Object assets;
    /**
     * Each element is a WidgetsBean; the list starts null, which differs from an empty list for
     * callers that iterate without a check.
     */
    private List<WidgetsBean> widgets;
    /**
     * Typed as BackgroundWallpaperBean only at this level; IconBean and WidgetsBean keep their
     * background_wallpaper fields as Object.
     */
    private BackgroundWallpaperBean background_wallpaper;
    private Object background_wallpaper_cycle;
    private CategoryBean category;
    private Integer flag_type;
    private Integer hot;
    private Integer downloads;
    private Integer price;
    private AuthorBean author;
    private Integer status;

    /**
     * Primitive int rather than Integer, so it is never null and reads 0 until setViewType is
     * called; it is the only field of ThemeBean that is not boxed or a reference type.
     */
    private int viewType;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getClient_style_id() {
        return client_style_id;
    }

    public Object getAsset() {
        return asset;
    }

    public Object getAssets() {
        return assets;
    }

    public BackgroundWallpaperBean getBackground_wallpaper() {
        return background_wallpaper;
    }

    public Object getBackground_wallpaper_cycle() {
        return background_wallpaper_cycle;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public Object getComposite_data() {
        return composite_data;
    }

    public String getComposite_data_multi_asset() {
        return composite_data_multi_asset;
    }

    public Integer getDownloads() {
        return downloads;
    }

    public Integer getFlag_type() {
        return flag_type;
    }

    public Integer getHot() {
        return hot;
    }

    public IconBean getIcon() {
        return icon;
    }

    public Object getLockscreen_wallpaper() {
        return lockscreen_wallpaper;
    }

    public String getLong_preview_img() {
        return long_preview_img;
    }

    public String getPreview_img() {
        return preview_img;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this bean's state.
     */
    public List<String> getPreview_imgs() {
        return preview_imgs;
    }

    public String getPreview_video() {
        return preview_video;
    }

    public Integer getPrice() {
        return price;
    }

    /**
     * Returns null when status was never set; compare with equals or check for null before
     * unboxing.
     */
    public Integer getStatus() {
        return status;
    }

    public Integer getPtype() {
        return ptype;
    }

    public Integer getSize_type() {
        return size_type;
    }

    public List<String> getSmall_preview_imgs() {
        return small_preview_imgs;
    }

    public Object getTags() {
        return tags;
    }

    public Integer getUnion_id() {
        return union_id;
    }

    /**
     * Hands out the same list object that setWidgets stored, so a caller that changes a
     * WidgetsBean from it, for example through setCheck, changes it for every holder of this
     * ThemeBean.
     */
    public List<WidgetsBean> getWidgets() {
        return widgets;
    }


    /**
     * Callers that branch on this value see 0, not null, when it was never set, so 0 cannot signal
     * an absent value.
     */
    public int getViewType() {
        return viewType;
    }

    public void setAsset(Object asset) {
        this.asset = asset;
    }

    public void setAssets(Object assets) {
        this.assets = assets;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public void setBackground_wallpaper(BackgroundWallpaperBean background_wallpaper) {
        this.background_wallpaper = background_wallpaper;
    }

    public void setBackground_wallpaper_cycle(Object background_wallpaper_cycle) {
        this.background_wallpaper_cycle = background_wallpaper_cycle;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public void setClient_style_id(String client_style_id) {
        this.client_style_id = client_style_id;
    }

    public void setComposite_data(Object composite_data) {
        this.composite_data = composite_data;
    }

    public void setComposite_data_multi_asset(String composite_data_multi_asset) {
        this.composite_data_multi_asset = composite_data_multi_asset;
    }

    public void setDownloads(Integer downloads) {
        this.downloads = downloads;
    }

    public void setFlag_type(Integer flag_type) {
        this.flag_type = flag_type;
    }

    public void setHot(Integer hot) {
        this.hot = hot;
    }

    public void setIcon(IconBean icon) {
        this.icon = icon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLockscreen_wallpaper(Object lockscreen_wallpaper) {
        this.lockscreen_wallpaper = lockscreen_wallpaper;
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

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show through getPreview_imgs; passing null clears the field.
     */
    public void setPreview_imgs(List<String> preview_imgs) {
        this.preview_imgs = preview_imgs;
    }

    public void setPreview_video(String preview_video) {
        this.preview_video = preview_video;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setPtype(Integer ptype) {
        this.ptype = ptype;
    }

    public void setSize_type(Integer size_type) {
        this.size_type = size_type;
    }

    public void setSmall_preview_imgs(List<String> small_preview_imgs) {
        this.small_preview_imgs = small_preview_imgs;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTags(Object tags) {
        this.tags = tags;
    }

    public void setUnion_id(Integer union_id) {
        this.union_id = union_id;
    }

    /**
     * The only method that changes the view type; nothing else reads or adjusts it, so it carries
     * whatever value the caller last stored.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Stores the list reference as given; the elements are not copied, so each WidgetsBean
     * instance stays shared between the caller and this bean.
     */
    public void setWidgets(List<WidgetsBean> widgets) {
        this.widgets = widgets;
    }

    /**
     * Static nested, so instances need no enclosing ThemeBean and can be built on their own;
     * IconBean and WidgetsBean use it both singly through asset and in lists through assets.
     */
    public static class AssetBean implements Serializable {

        private String client_style_id;
        private String config;
        private Integer id;
        private String url;
        /**
         * Boxed like the other numbers, so a missing value is null rather than 0 and must be
         * checked before arithmetic or a comparison with <.
         */
        private Integer ver;

        public String getClient_style_id() {
            return client_style_id;
        }

        public String getConfig() {
            return config;
        }

        public Integer getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public Integer getVer() {
            return ver;
        }

        public void setClient_style_id(String client_style_id) {
            this.client_style_id = client_style_id;
        }

        public void setConfig(String config) {
            this.config = config;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVer(Integer ver) {
            this.ver = ver;
        }
    }

    /**
     * The same type serves ThemeBean, IconBean and WidgetsBean, so a change to its fields changes
     * the author data of all three.
     */
    public static class AuthorBean implements Serializable {

        private String avatar;
        private String nickname;
        private Integer uid;
        /**
         * Integer, so it may be null; switching on it directly unboxes it and throws
         * NullPointerException for null.
         */
        private Integer user_type;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public Integer getUid() {
            return uid;
        }

        public Integer getUser_type() {
            return user_type;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public void setUser_type(Integer user_type) {
            this.user_type = user_type;
        }
    }

    /**
     * Shared by ThemeBean, IconBean and WidgetsBean; it carries only an id and a name, with no
     * link back to the record that holds it.
     */
    public static class CategoryBean implements Serializable {

        private Integer id;
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Repeats most of ThemeBean's fields for a nested record, but with its own typing: asset and
     * assets are AssetBean types here while ThemeBean keeps them as Object, and icon, widgets and
     * background_wallpaper are Object here while ThemeBean types them. Code that copies values
     * between the two levels must convert each field rather than assign it straight across.
     */
    public static class IconBean implements Serializable {

        private Object composite_data;
        private String composite_data_multi_asset;
        private Object lockscreen_wallpaper;
        private String preview_video;
        private String long_preview_img;
        /**
         * A single asset kept apart from the assets list; nothing here relates the two, so one may
         * be set while the other is null or empty.
         */
        private AssetBean asset;
        private Object widgets;
        /**
         * Object, not IconBean, so icons do not nest by type; a value here needs an instanceof
         * check before use.
         */
        private Object icon;
        private List<String> small_preview_imgs;
        private Integer flag_type;
        private Integer hot;
        private Integer id;
        private String name;
        private String client_style_id;
        private String preview_img;
        private Integer size_type;
        private Integer ptype;
        private Integer union_id;
        /**
         * Holds AssetBean elements, the same element type WidgetsBean's assets uses, so AssetBean
         * values can move between the two lists directly.
         */
        private List<AssetBean> assets;
        private Object background_wallpaper;
        private Object background_wallpaper_cycle;
        private Integer downloads;
        private Integer price;
        private Object tags;
        private List<String> preview_imgs;
        private Integer status;
        private AuthorBean author;
        private CategoryBean category;

        public AssetBean getAsset() {
            return asset;
        }

        /**
         * Returns the stored list reference, so the caller sees, and makes changes to, the same
         * AssetBean list this bean holds.
         */
        public List<AssetBean> getAssets() {
            return assets;
        }

        public AuthorBean getAuthor() {
            return author;
        }

        public Object getBackground_wallpaper() {
            return background_wallpaper;
        }

        public Object getBackground_wallpaper_cycle() {
            return background_wallpaper_cycle;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public Object getComposite_data() {
            return composite_data;
        }

        public String getComposite_data_multi_asset() {
            return composite_data_multi_asset;
        }

        public Integer getDownloads() {
            return downloads;
        }

        public Integer getFlag_type() {
            return flag_type;
        }

        public Integer getHot() {
            return hot;
        }

        public Object getIcon() {
            return icon;
        }

        public Integer getId() {
            return id;
        }

        public Object getLockscreen_wallpaper() {
            return lockscreen_wallpaper;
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

        public List<String> getPreview_imgs() {
            return preview_imgs;
        }

        public String getPreview_video() {
            return preview_video;
        }

        public Integer getPrice() {
            return price;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getPtype() {
            return ptype;
        }

        public Integer getSize_type() {
            return size_type;
        }

        public List<String> getSmall_preview_imgs() {
            return small_preview_imgs;
        }


        public String getClient_style_id() {
            return client_style_id;
        }

        public Object getTags() {
            return tags;
        }

        public Integer getUnion_id() {
            return union_id;
        }

        public Object getWidgets() {
            return widgets;
        }

        public void setAsset(AssetBean asset) {
            this.asset = asset;
        }

        /**
         * Replaces the whole list reference; null is accepted, and getAssets() then returns null,
         * not an empty list.
         */
        public void setAssets(List<AssetBean> assets) {
            this.assets = assets;
        }

        public void setAuthor(AuthorBean author) {
            this.author = author;
        }

        public void setBackground_wallpaper(Object background_wallpaper) {
            this.background_wallpaper = background_wallpaper;
        }

        public void setBackground_wallpaper_cycle(Object background_wallpaper_cycle) {
            this.background_wallpaper_cycle = background_wallpaper_cycle;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        public void setClient_style_id(String client_style_id) {
            this.client_style_id = client_style_id;
        }

        public void setComposite_data(Object composite_data) {
            this.composite_data = composite_data;
        }

        public void setComposite_data_multi_asset(String composite_data_multi_asset) {
            this.composite_data_multi_asset = composite_data_multi_asset;
        }

        public void setDownloads(Integer downloads) {
            this.downloads = downloads;
        }

        public void setFlag_type(Integer flag_type) {
            this.flag_type = flag_type;
        }

        public void setHot(Integer hot) {
            this.hot = hot;
        }

        public void setIcon(Object icon) {
            this.icon = icon;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLockscreen_wallpaper(Object lockscreen_wallpaper) {
            this.lockscreen_wallpaper = lockscreen_wallpaper;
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

        public void setPreview_imgs(List<String> preview_imgs) {
            this.preview_imgs = preview_imgs;
        }

        public void setPreview_video(String preview_video) {
            this.preview_video = preview_video;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public void setPtype(Integer ptype) {
            this.ptype = ptype;
        }

        public void setSize_type(Integer size_type) {
            this.size_type = size_type;
        }

        public void setSmall_preview_imgs(List<String> small_preview_imgs) {
            this.small_preview_imgs = small_preview_imgs;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTags(Object tags) {
            this.tags = tags;
        }

        public void setUnion_id(Integer union_id) {
            this.union_id = union_id;
        }

        public void setWidgets(Object widgets) {
            this.widgets = widgets;
        }
    }

    /**
     * ThemeBean's background_wallpaper is the one field in this file typed with this class; each
     * URL field is an independent String, with nothing here choosing between them.
     */
    public static class BackgroundWallpaperBean implements Serializable {

        private String jpg_url;
        private String mov_url;
        private String preview_jpg_url;
        private String video_url;
        /**
         * wid and wtype are boxed and start null, unlike primitive fields, which would default to
         * 0.
         */
        private Integer wid;
        private Integer wtype;

        public String getJpg_url() {
            return jpg_url;
        }

        public String getMov_url() {
            return mov_url;
        }

        public String getPreview_jpg_url() {
            return preview_jpg_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public Integer getWid() {
            return wid;
        }

        public Integer getWtype() {
            return wtype;
        }

        public void setJpg_url(String jpg_url) {
            this.jpg_url = jpg_url;
        }

        public void setMov_url(String mov_url) {
            this.mov_url = mov_url;
        }

        public void setPreview_jpg_url(String preview_jpg_url) {
            this.preview_jpg_url = preview_jpg_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setWid(Integer wid) {
            this.wid = wid;
        }

        public void setWtype(Integer wtype) {
            this.wtype = wtype;
        }
    }

    /**
     * Describes one entry of ThemeBean's widgets list and holds its one primitive field, the
     * isCheck flag, which starts false. Several fields share names with ThemeBean yet differ in
     * type: composite_data is String, composite_data_multi_asset is a CompositeDataMultiAssetBean,
     * and preview_imgs and small_preview_imgs are Object.
     */
    public static class WidgetsBean implements Serializable {

        private String preview_video;
        private String long_preview_img;
        private List<AssetBean> assets;
        private Integer flag_type;
        private Integer hot;
        private Integer id;
        private String name;
        private String client_style_id;
        private String preview_img;
        private Integer size_type;
        private Integer ptype;
        private Integer union_id;
        private Integer downloads;
        private Integer price;
        /**
         * Object here, though ThemeBean and IconBean declare preview_imgs as List<String>; check
         * the runtime type before casting.
         */
        private Object preview_imgs;
        /**
         * Typed as the nested CompositeDataMultiAssetBean, whereas ThemeBean and IconBean keep the
         * same-named field as a String.
         */
        private CompositeDataMultiAssetBean composite_data_multi_asset;
        private Integer status;
        private AssetBean asset;
        /**
         * Named isCheck, but its accessors are isCheck() and setCheck(), so under JavaBeans naming
         * the property is check rather than isCheck.
         */
        private boolean isCheck;
        private Object small_preview_imgs;
        private Object tags;
        private Object widgets;
        private Object icon;
        private Object background_wallpaper;
        /**
         * String in this class, while ThemeBean and IconBean hold composite_data as Object.
         */
        private String composite_data;
        private Object lockscreen_wallpaper;
        private Object background_wallpaper_cycle;
        private CategoryBean category;
        private AuthorBean author;

        public AssetBean getAsset() {
            return asset;
        }

        public List<AssetBean> getAssets() {
            return assets;
        }

        public Object getBackground_wallpaper() {
            return background_wallpaper;
        }

        public Object getBackground_wallpaper_cycle() {
            return background_wallpaper_cycle;
        }


        public AuthorBean getAuthor() {
            return author;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public String getComposite_data() {
            return composite_data;
        }

        /**
         * Returns the stored nested bean itself, so setting a color on the result changes this
         * widget.
         */
        public CompositeDataMultiAssetBean getComposite_data_multi_asset() {
            return composite_data_multi_asset;
        }

        public Integer getDownloads() {
            return downloads;
        }

        public Integer getFlag_type() {
            return flag_type;
        }

        public Integer getHot() {
            return hot;
        }

        public Object getIcon() {
            return icon;
        }

        public Integer getId() {
            return id;
        }

        public Object getLockscreen_wallpaper() {
            return lockscreen_wallpaper;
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

        public Object getPreview_imgs() {
            return preview_imgs;
        }

        public String getPreview_video() {
            return preview_video;
        }

        public Integer getPrice() {
            return price;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getPtype() {
            return ptype;
        }

        public Integer getSize_type() {
            return size_type;
        }

        public Object getSmall_preview_imgs() {
            return small_preview_imgs;
        }


        public String getClient_style_id() {
            return client_style_id;
        }

        public Object getTags() {
            return tags;
        }

        public Integer getUnion_id() {
            return union_id;
        }

        public Object getWidgets() {
            return widgets;
        }

        /**
         * Reports the flag stored by setCheck, false for a newly constructed widget.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setAsset(AssetBean asset) {
            this.asset = asset;
        }

        public void setAssets(List<AssetBean> assets) {
            this.assets = assets;
        }

        public void setAuthor(AuthorBean author) {
            this.author = author;
        }

        public void setBackground_wallpaper(Object background_wallpaper) {
            this.background_wallpaper = background_wallpaper;
        }

        public void setBackground_wallpaper_cycle(Object background_wallpaper_cycle) {
            this.background_wallpaper_cycle = background_wallpaper_cycle;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        /**
         * The only writer of the flag; the value stays on this instance, so every list that holds
         * the same WidgetsBean sees the change.
         */
        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public void setComposite_data(String composite_data) {
            this.composite_data = composite_data;
        }

        public void setComposite_data_multi_asset(CompositeDataMultiAssetBean composite_data_multi_asset) {
            this.composite_data_multi_asset = composite_data_multi_asset;
        }

        public void setDownloads(Integer downloads) {
            this.downloads = downloads;
        }

        public void setFlag_type(Integer flag_type) {
            this.flag_type = flag_type;
        }

        public void setHot(Integer hot) {
            this.hot = hot;
        }

        public void setIcon(Object icon) {
            this.icon = icon;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLockscreen_wallpaper(Object lockscreen_wallpaper) {
            this.lockscreen_wallpaper = lockscreen_wallpaper;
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

        public void setPreview_imgs(Object preview_imgs) {
            this.preview_imgs = preview_imgs;
        }

        public void setPreview_video(String preview_video) {
            this.preview_video = preview_video;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public void setPtype(Integer ptype) {
            this.ptype = ptype;
        }

        public void setSize_type(Integer size_type) {
            this.size_type = size_type;
        }

        public void setSmall_preview_imgs(Object small_preview_imgs) {
            this.small_preview_imgs = small_preview_imgs;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTags(Object tags) {
            this.tags = tags;
        }

        public void setUnion_id(Integer union_id) {
            this.union_id = union_id;
        }

        public void setWidgets(Object widgets) {
            this.widgets = widgets;
        }

        public void setClient_style_id(String client_style_id) {
            this.client_style_id = client_style_id;
        }

        /**
         * Eight style values for a widget: colors, images and font paths as Strings, and
         * dayOfHours as an Integer. Nothing here parses or checks the Strings, so any format
         * expected for a color or path is up to the code that reads them.
         */
        public static class CompositeDataMultiAssetBean implements Serializable {
            private String backgroundColor;
            private String backgroundImage;
            private String borderImage;
            /**
             * The only non-String field; it is boxed and null until set, so unboxing it before a
             * check throws NullPointerException.
             */
            private Integer dayOfHours;
            private String fontFamilyDefaultPath;
            private String fontFamilyPath;
            private String textColor;
            private String backgroundImage2;

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public String getBackgroundImage() {
                return backgroundImage;
            }

            public void setBackgroundImage(String backgroundImage) {
                this.backgroundImage = backgroundImage;
            }

            public String getBorderImage() {
                return borderImage;
            }

            public void setBorderImage(String borderImage) {
                this.borderImage = borderImage;
            }

            public Integer getDayOfHours() {
                return dayOfHours;
            }

            /**
             * Accepts null and any int, with no range check.
             */
            public void setDayOfHours(Integer dayOfHours) {
                this.dayOfHours = dayOfHours;
            }

            public String getFontFamilyDefaultPath() {
                return fontFamilyDefaultPath;
            }

            public void setFontFamilyDefaultPath(String fontFamilyDefaultPath) {
                this.fontFamilyDefaultPath = fontFamilyDefaultPath;
            }

            public String getFontFamilyPath() {
                return fontFamilyPath;
            }

            public void setFontFamilyPath(String fontFamilyPath) {
                this.fontFamilyPath = fontFamilyPath;
            }

            public String getTextColor() {
                return textColor;
            }

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }

            public String getBackgroundImage2() {
                return backgroundImage2;
            }

            public void setBackgroundImage2(String backgroundImage2) {
                this.backgroundImage2 = backgroundImage2;
            }
        }

        /**
         * Has the same eight fields, with the same names and types, as CompositeDataMultiAssetBean
         * but is a separate class, so a value of one cannot be assigned or cast to the other;
         * moving data between them means copying each field.
         */
        public static class CompositeDataBean implements Serializable {

            private String backgroundColor;
            private String backgroundImage;
            private String borderImage;
            private Integer dayOfHours;
            private String fontFamilyDefaultPath;
            private String fontFamilyPath;
            private String textColor;
            private String backgroundImage2;

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public String getBackgroundImage() {
                return backgroundImage;
            }

            public String getBackgroundImage2() {
                return backgroundImage2;
            }

            public String getBorderImage() {
                return borderImage;
            }

            public Integer getDayOfHours() {
                return dayOfHours;
            }

            public String getFontFamilyDefaultPath() {
                return fontFamilyDefaultPath;
            }

            public String getFontFamilyPath() {
                return fontFamilyPath;
            }

            public String getTextColor() {
                return textColor;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setBackgroundImage(String backgroundImage) {
                this.backgroundImage = backgroundImage;
            }

            public void setBackgroundImage2(String backgroundImage2) {
                this.backgroundImage2 = backgroundImage2;
            }

            public void setBorderImage(String borderImage) {
                this.borderImage = borderImage;
            }

            /**
             * Stores the value as given; negative or out-of-range numbers are kept unchanged.
             */
            public void setDayOfHours(Integer dayOfHours) {
                this.dayOfHours = dayOfHours;
            }

            public void setFontFamilyDefaultPath(String fontFamilyDefaultPath) {
                this.fontFamilyDefaultPath = fontFamilyDefaultPath;
            }

            public void setFontFamilyPath(String fontFamilyPath) {
                this.fontFamilyPath = fontFamilyPath;
            }

            /**
             * Keeps the given String, null included, without trimming it or checking its format.
             */
            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }
        }
    }
}

package com.calderio.zenlerex.widget.provider;

import java.io.Serializable;

public final class WidgetConfig implements Serializable {
    private final Boolean autoRender;
    private final Integer appWidgetId;
    private final boolean isWidgetRemote;
    private final String jsonString;
    private final WidgetType type;

    public WidgetConfig(String jsonString, boolean isWidgetRemote, Integer appWidgetId, WidgetType type, Boolean autoRender) {
        this.jsonString = jsonString;
        this.isWidgetRemote = isWidgetRemote;
        this.appWidgetId = appWidgetId;
        this.type = type;
        this.autoRender = autoRender;
    }

    public final WidgetType getType() {
        return this.type;
    }

    public final Boolean getAutoRender() {
        return this.autoRender;
    }

    // Bits of defaultsMask select default values: 4 appWidgetId, 8 type, 0x10 autoRender.
    public WidgetConfig(String jsonString, boolean isWidgetRemote, Integer appWidgetId, WidgetType type, Boolean autoRender, int defaultsMask) {
        this(jsonString, isWidgetRemote, (defaultsMask & 4) != 0 ? null : appWidgetId, (defaultsMask & 8) != 0 ? null : type, Boolean.valueOf((defaultsMask & 16) != 0 ? false : autoRender.booleanValue()));
    }

    public final Integer getAppWidgetId() {
        return this.appWidgetId;
    }

    public final boolean isWidgetRemote() {
        return this.isWidgetRemote;
    }

    public final String getJsonString() {
        return this.jsonString;
    }

    public String toString() {
        return "WidgetRenderData(jsonString=" + ((Object) this.jsonString) + ", isWidgetRemote=" + this.isWidgetRemote + ", appWidgetId=" + this.appWidgetId + ", type=" + this.type + ", isAutoRender=" + this.autoRender + ')';
    }
}

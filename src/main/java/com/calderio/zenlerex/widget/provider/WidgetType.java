package com.calderio.zenlerex.widget.provider;

public enum WidgetType {
    LITTE,
    MEDIUM,
    LARGE;

    public static WidgetType[] valuesCustom() {
        WidgetType[] valuesCustom = values();
        WidgetType[] widgetTypeArr = new WidgetType[valuesCustom.length];
        System.arraycopy(valuesCustom, 0, widgetTypeArr, 0, valuesCustom.length);
        return widgetTypeArr;
    }
}

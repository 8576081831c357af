package com.calderio.zenlerex.widget.provider;

public final class PaperAppWidgetMediumProvider extends WidgetProvider {
    public PaperAppWidgetMediumProvider() {
        super(WidgetType.MEDIUM);
    }
}

package com.calderio.zenlerex.widget.provider;

public final class PaperAppWidgetMediumProvider3 extends WidgetProvider {
    public PaperAppWidgetMediumProvider3() {
        super(WidgetType.MEDIUM);
    }
}

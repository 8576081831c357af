/*
 * Names five kinds of calendar cells and rows; valuesCustom returns a separate copy of the values
 * array.
 */
package com.calderio.zenlerex.widget.widgets.calendar.data;

import java.io.Serializable;
import java.util.Arrays;

public enum CalendarConfig implements Serializable {
    CELL_HEADER,
    CELL_TODAY,
    CELL_DAY_IN_MONTH,
    CELL_DAY,
    ROW_HEADER;

    public static CalendarConfig[] valuesCustom() {
        CalendarConfig[] configs = values();
        return Arrays.copyOf(configs, configs.length);
    }

}

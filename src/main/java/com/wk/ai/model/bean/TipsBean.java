/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.wk.ai.model.bean;

import java.io.Serializable;

public class TipsBean implements Serializable {
}

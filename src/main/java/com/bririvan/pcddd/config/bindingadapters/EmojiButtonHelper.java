package com.bririvan.pcddd.config.bindingadapters;

/**
 * 按钮的启用状态, 同 ViewHelper.
 */
public class EmojiButtonHelper extends ViewHelper {
}

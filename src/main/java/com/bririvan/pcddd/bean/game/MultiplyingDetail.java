package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * 房间赔率说明: rules separated by full-width semicolons.
 */
public class MultiplyingDetail extends BaseJson {
    private String description;

    public String getDescription() {
        // Split on the full-width "；", not the ASCII ";", to get one rule a line.
        return description;
    }
}

// Stand-in for the LiteAV SDK's TXBeautyManager: keeps the chosen beauty settings.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    public int style;
    public float beautyLevel;
    public float whitenessLevel;

    /**
     * Only stored here; the real manager applies the filter to the camera video.
     */
    public void setBeautyStyle(int style) { this.style = style; }
    public void setBeautyLevel(float level) { beautyLevel = level; }
    public void setWhitenessLevel(float level) { whitenessLevel = level; }
}
